/*
 * Declares map-object data access: a synchronous read of base rows, an Observable of the map
 * objects for one area ID, and inserts of entity lists, base lists or a single base row, each able
 * to throw.
 */
package vn.com.cyretro.cukcukstartermobile.worker.database;

import io.reactivex.Observable;

import java.util.List;

import vn.com.cyretro.cukcukstartermobile.entity.MapObject;
import vn.com.cyretro.cukcukstartermobile.entity.entitybase.MapObjectBase;

public interface IMapObjectDL {
    List<MapObjectBase> getMapObjectBaseList();

    Observable<List<MapObject>> getMapObjectByAreaID(String areaID);

    boolean insertMapObject(List<MapObject> listData) throws Exception;

    boolean insertMapObjectBase(List<MapObjectBase> listMapObjectBase) throws Exception;

    boolean insertMapObjectBase(MapObjectBase mapObjectBase) throws Exception;

}
