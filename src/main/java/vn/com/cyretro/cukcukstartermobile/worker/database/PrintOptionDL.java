/*
 * Data access for the PrintOption table, shared as one lazily created instance on EntityDAO.
 * Inserts take base rows directly or convert PrintOption entities with ObjectGeneric.convertObject
 * and batch them. The same select procedure serves two reads: an Observable of PrintOption and a
 * synchronous list of base rows. updatePrintOptionValue sets the value for one option key. Apart
 * from the inserts, every method here catches errors, reports them through
 * MISACommon.handleException, and returns null or nothing.
 */
package vn.com.cyretro.cukcukstartermobile.worker.database;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import vn.com.cyretro.cukcukstartermobile.entity.PrintOption;
import vn.com.cyretro.cukcukstartermobile.entity.entitybase.PrintOptionBase;
import vn.com.cyretro.cukcukstartermobile.worker.database.base.EntityDAO;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;
import vn.com.cyretro.cukcukstartermobile.worker.util.ObjectGeneric;

/**
 * Xử lý dữ liệu PrintOption
 */
public class PrintOptionDL extends EntityDAO<PrintOptionBase> implements IPrintOptionDL {
    private static PrintOptionDL INSTANCE;

    private PrintOptionDL() {
    }

    /**
     * Creates the instance on first call only; later calls return the same object.
     */
    public static PrintOptionDL getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new PrintOptionDL();
        }
        return INSTANCE;
    }

    @Override
    public boolean insertPrintOptionBase(PrintOptionBase printOptionBase) throws Exception {
        return super.insert("PrintOption", printOptionBase);
    }

    @Override
    public boolean insertPrintOptionBase(List<PrintOptionBase> printOptionBases) throws Exception {
        return super.insert("PrintOption", printOptionBases);
    }

    @Override
    public boolean insertPrintOption(List<PrintOption> printOptions) throws Exception {
        // A null or empty list returns false without touching the database, so false also means
        // "nothing to insert".
        if (printOptions != null && !printOptions.isEmpty()) {
            List<PrintOptionBase> printOptionBases = new ArrayList<>();
            for (PrintOption option : printOptions) {
                PrintOptionBase printOptionBase = new PrintOptionBase();
                // Each option is copied into a new base row; four options in give four rows and
                // one list insert.
                ObjectGeneric.convertObject(printOptionBase, option);
                printOptionBases.add(printOptionBase);
            }
            return insertPrintOptionBase(printOptionBases);
        }
        return false;
    }

    @Override
    public Observable<List<PrintOption>> getPrintOptionList() {
        try {
            List<String> params = new ArrayList<String>();
            // The name list is null here; if building the query throws, control falls through to
            // return null.
            return getListObject(null, "dbo.Proc_SelectPrintOption", params, PrintOption.class);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return null;
    }

    @Override
    public List<PrintOptionBase> getPrintOptionBaseList() {
        List<PrintOptionBase> printOptionBases = null;
        try {
            List<String> params = new ArrayList<String>();
            // Same procedure as getPrintOptionList, but run synchronously into base rows; the
            // result is null on failure.
            printOptionBases = getListObject("dbo.Proc_SelectPrintOption", params, PrintOptionBase.class);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return printOptionBases;
    }

    @Override
    public void updatePrintOptionValue(String optionKey, String optionValue) {
        try {
            List<String> params = new ArrayList<String>();
            // The list is positional: the value goes first and the key second, so that order must
            // match the procedure's parameters.
            params.add(optionValue);
            params.add(optionKey);
            // This call also passes the table name ahead of the procedure. Errors are only
            // reported, so the caller gets no sign that the update failed.
            executeSQL("PrintOption", "dbo.Proc_UpdatePrintOption_ByOptionKey", params);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public Class<PrintOptionBase[]> getClassTypeList() {
        return PrintOptionBase[].class;
    }

    @Override
    public String getPrimaryKeyOfObject() {
        // Primary-key column that the base class is given for PrintOption rows.
        return "PrintOptionID";
    }

    @Override
    public String getTableName() {
        return "PrintOption";
    }
}
