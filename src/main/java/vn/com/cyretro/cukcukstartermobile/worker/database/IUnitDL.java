/*
 * Declares unit data access: a synchronous base-row read, an Observable of full units, and inserts
 * of one base row, a base list or an entity list, each able to throw.
 */
package vn.com.cyretro.cukcukstartermobile.worker.database;

import io.reactivex.Observable;

import java.util.List;

import vn.com.cyretro.cukcukstartermobile.entity.Unit;
import vn.com.cyretro.cukcukstartermobile.entity.entitybase.UnitBase;

public interface IUnitDL {
    List<UnitBase> getUnitBaseList();

    Observable<List<Unit>> getUnitList();

    boolean insertBaseUnit(UnitBase listDataUnit) throws Exception;

    boolean insertUnitBaseList(List<UnitBase> listDataUnit) throws Exception;

    boolean insertUnitList(List<Unit> listUnit) throws Exception;
}
