/*
 * Stores and reads rows of the Unit table. The insert methods all end in EntityDAO.insert:
 * insertUnitList converts each Unit into a new UnitBase and hands the list to insertUnitBaseList.
 * All three insert methods let exceptions reach the caller. The two readers call different
 * procedures: getUnitList returns an Observable of Unit and getUnitBaseList returns a plain list
 * of UnitBase, and both return null after handling an exception.
 */
package vn.com.cyretro.cukcukstartermobile.worker.database;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import vn.com.cyretro.cukcukstartermobile.entity.Unit;
import vn.com.cyretro.cukcukstartermobile.entity.entitybase.UnitBase;
import vn.com.cyretro.cukcukstartermobile.worker.database.base.EntityDAO;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;
import vn.com.cyretro.cukcukstartermobile.worker.util.ObjectGeneric;

public class UnitDL extends EntityDAO<UnitBase> implements IUnitDL {
    private static UnitDL INSTANCE;

    private UnitDL() {
    }

    /**
     * Returns the shared instance, creating it on first use.
     */
    public static UnitDL getInstance(){
        if (INSTANCE == null){
            return INSTANCE = new UnitDL();
        }
        return INSTANCE;
    }

    @Override
    public boolean insertBaseUnit(UnitBase unitBase) throws Exception {
        return insert("Unit", unitBase);
    }

    @Override
    public boolean insertUnitBaseList(List<UnitBase> unitBaseList) throws Exception {
        return insert("Unit", unitBaseList);
    }

    @Override
    public boolean insertUnitList(List<Unit> unitList) throws Exception {
        // A null or empty list returns false without touching the database, so false here does not
        // always mean that an insert failed.
        if(unitList == null || unitList.isEmpty()) return false;
        List<UnitBase> lstTemp = new ArrayList<>();
        for (Unit unit :
                unitList) {
            // A fresh UnitBase is created for each item and passed to ObjectGeneric.convertObject
            // as the first argument, with the Unit as the second.
            UnitBase unitBase = new UnitBase();
            ObjectGeneric.convertObject(unitBase, unit);
            lstTemp.add(unitBase);
        }
        return insertUnitBaseList(lstTemp);
    }

    @Override
    public Observable<List<Unit>> getUnitList(){
        try {
            List<String> lstParam = new ArrayList<>();
            // Passes the Unit table list and no parameters to Proc_GetUnitList.
            return getListObject(Arrays.asList("Unit"), "dbo.Proc_GetUnitList", lstParam, Unit.class);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return null;
    }


    @Override
    public List<UnitBase> getUnitBaseList() {
        try {
            List<String> lstParam = new ArrayList<>();
            String storeName = "dbo.Proc_SelectUnit";
            // Uses the synchronous overload, so rows come back at once as a List rather than
            // through an Observable.
            return getListObject(storeName, lstParam, UnitBase.class);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return null;
    }

    /**
     * Hooks overridden from EntityDAO, naming the UnitBase array type, the key column UnitID and
     * the table Unit.
     */
    @Override
    public Class<UnitBase[]> getClassTypeList() {
        return UnitBase[].class;
    }

    @Override
    public String getPrimaryKeyOfObject() {
        return "UnitID";
    }

    @Override
    public String getTableName() {
        return "Unit";
    }
}
