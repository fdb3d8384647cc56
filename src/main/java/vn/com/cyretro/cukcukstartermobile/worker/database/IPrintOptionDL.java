/*
 * Declares print-option data access: a synchronous base-row read, an Observable of full options,
 * inserts of entity lists, base lists or one base row, and a value update by option ID.
 */
package vn.com.cyretro.cukcukstartermobile.worker.database;

import io.reactivex.Observable;

import java.util.List;

import vn.com.cyretro.cukcukstartermobile.entity.PrintOption;
import vn.com.cyretro.cukcukstartermobile.entity.entitybase.PrintOptionBase;

public interface IPrintOptionDL {
    List<PrintOptionBase> getPrintOptionBaseList();

    Observable<List<PrintOption>> getPrintOptionList();

    boolean insertPrintOption(List<PrintOption> listDataPrintOption) throws Exception;

    boolean insertPrintOptionBase(List<PrintOptionBase> listPrintOptionBase) throws Exception;

    boolean insertPrintOptionBase(PrintOptionBase printOptionBase) throws Exception;

    /**
     * Takes the new value first and the option ID second; it returns nothing and declares no
     * checked exception.
     */
    void updatePrintOptionValue(String printOptionValue, String printOptionID);
}
