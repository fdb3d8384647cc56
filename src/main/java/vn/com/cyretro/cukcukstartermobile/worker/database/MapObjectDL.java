/*
 * Data access for the MapObject table, shared as one lazily created instance on EntityDAO. Inserts
 * accept base rows or convert MapObject entities with ObjectGeneric.convertObject and batch them.
 * Reads either return an Observable of MapObject for one area, passing three table names, or
 * return a plain list of every base row. Catching reads report errors through
 * MISACommon.handleException and return null, while inserts propagate exceptions.
 */
package vn.com.cyretro.cukcukstartermobile.worker.database;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import vn.com.cyretro.cukcukstartermobile.entity.MapObject;
import vn.com.cyretro.cukcukstartermobile.entity.entitybase.MapObjectBase;
import vn.com.cyretro.cukcukstartermobile.worker.database.base.EntityDAO;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;
import vn.com.cyretro.cukcukstartermobile.worker.util.ObjectGeneric;

/**
 * Xử lý dữ liệu MapObject
 */
public class MapObjectDL extends EntityDAO<MapObjectBase> implements IMapObjectDL {
    private static MapObjectDL INSTANCE;

    private MapObjectDL() {
    }

    /**
     * Creates the single instance on first call and reuses it for every later call.
     */
    public static MapObjectDL getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new MapObjectDL();
        }
        return INSTANCE;
    }

    @Override
    public boolean insertMapObjectBase(MapObjectBase mapObjectBase) throws Exception {
        return super.insert("MapObject", mapObjectBase);
    }

    @Override
    public boolean insertMapObjectBase(List<MapObjectBase> mapObjectBases) throws Exception {
        return super.insert("MapObject", mapObjectBases);
    }

    @Override
    public boolean insertMapObject(List<MapObject> mapObjects) throws Exception {
        // A null or empty list returns true without a database call, so an empty batch counts as
        // success.
        if (mapObjects != null && !mapObjects.isEmpty()) {
            List<MapObjectBase> mapObjectBases = new ArrayList<>();
            for (MapObject mapObject : mapObjects) {
                MapObjectBase objectBase = new MapObjectBase();
                // One MapObjectBase is built per entity; five objects in become five rows passed
                // to a single list insert.
                ObjectGeneric.convertObject(objectBase, mapObject);
                mapObjectBases.add(objectBase);
            }
            return insertMapObjectBase(mapObjectBases);
        }
        return true;
    }

    @Override
    public Observable<List<MapObject>> getMapObjectByAreaID(String areaID) {
        try {
            List<String> params = new ArrayList<String>();
            params.add(areaID);
            // The name list has three entries, with "Order" wrapped to "[Order]" the same way
            // OrderDL.getTableName builds it. If building the query throws, the method falls
            // through to return null.
            return getListObject(Arrays.asList("MapObject", String.format("[%s]", "Order"), "OrderDetail"), "dbo.Proc_GetMapObjectByAreaID", params, MapObject.class);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return null;
    }

    @Override
    public List<MapObjectBase> getMapObjectBaseList() {
        List<MapObjectBase> mapObjectBases = null;
        try {
            List<String> params = new ArrayList<String>();
            // Left null if the query throws, so callers must check for null.
            mapObjectBases = getListObject("dbo.Proc_SelectMapObject", params, MapObjectBase.class);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return mapObjectBases;
    }

    @Override
    public Class<MapObjectBase[]> getClassTypeList() {
        return MapObjectBase[].class;
    }

    @Override
    public String getPrimaryKeyOfObject() {
        // Primary-key column that the base class is given for MapObject rows.
        return "MapObjectID";
    }

    @Override
    public String getTableName() {
        return "MapObject";
    }
}
