package vn.com.cyretro.cukcukstartermobile.worker.database;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import vn.com.cyretro.cukcukstartermobile.entity.Area;
import vn.com.cyretro.cukcukstartermobile.entity.entitybase.AreaBase;
import vn.com.cyretro.cukcukstartermobile.worker.database.base.EntityDAO;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;
import vn.com.cyretro.cukcukstartermobile.worker.util.ObjectGeneric;

/**
 * Đối tượng thao tác find database của entity Area
 */
public class AreaDL extends EntityDAO<AreaBase> implements IAreaDL {

    /**
     * One shared instance per process; getInstance creates it lazily without locking, so two
     * threads racing on first use can each build one.
     */
    private static AreaDL INSTANCE = null;

    private AreaDL() {
        super();
    }

    /**
     * Khởi tạo đối tượng AreaDL nếu chưa có.
     *
     * @return đối tượng AreaDL - nếu chưa có thì khởi tạo đối tượng mới
     */
    public static AreaDL getInstance() {
        // Lazy creation on first call; later calls return the same object.
        if (INSTANCE == null) {
            INSTANCE = new AreaDL();
        }
        return INSTANCE;
    }

    @Override
    public Class<AreaBase[]> getClassTypeList() {
        return AreaBase[].class;
    }

    @Override
    public String getPrimaryKeyOfObject() {
        // Column used by the base DAO as the primary key of the Area table.
        return "AreaID";
    }

    @Override
    public String getTableName() {
        return "Area";
    }

    @Override
    public boolean insertAreaBase(AreaBase areaBase) throws Exception {
        return insert(getTableName(), areaBase);
    }

    @Override
    public boolean insertAreaBase(List<AreaBase> obj) throws Exception {
        return insert(getTableName(), obj);
    }

    /**
     * Thêm object Area vào table Area
     *
     * @param obj object Area
     * @return kết quả thêm; true nếu danh sách rỗng
     */
    @Override
    public boolean insertArea(List<Area> obj) throws Exception {
        boolean result = true;
        // A null or empty list inserts nothing and reports true.
        if (obj != null && !obj.isEmpty()) {
            List<AreaBase> objList = new ArrayList<>();
            // Each Area is copied field by field into a fresh AreaBase so only the table's columns
            // reach the insert.
            for (Area areaBase : obj) {
                AreaBase base = new AreaBase();
                ObjectGeneric.convertObject(base, areaBase);
                objList.add(base);
            }
            // The whole converted list goes in one call, so the result covers the batch, not each
            // row.
            result = insertAreaBase(objList);
        }
        return result;
    }

    /**
     * Lấy thông tin tất cả khu vực nhà hàng
     *
     * @return Observable<List<AreaBase>> danh sách khu vực nhà hàng
     */
    @Override
    public Observable<List<AreaBase>> getAreaList() {
        try {
            List<String> pramName = new ArrayList<>();
            String sql = "dbo.Proc_GetAreaList";
            // Passing the table name lets the returned Observable be tied to the Area table; the
            // procedure takes no parameters.
            return this.getListObject(Arrays.asList(getTableName()), sql, pramName, AreaBase.class);

        } catch (Exception e) {
            // Errors are handled here and the caller gets null instead of an exception.
            MISACommon.handleException(e);
        }
        return null;
    }

    /**
     * Lấy thông tin tất cả khu vực nhà hàng
     *
     * @return List<AreaBase> danh sách khu vực nhà hàng
     */
    @Override
    public List<AreaBase> getAreaBaseList() {
        try {

            List<String> pramName = new ArrayList<>();
            String sql = "dbo.Proc_GetAreaList";
            // Synchronous variant of getAreaList; returns null on any error.
            return this.getListObject(sql, pramName, AreaBase.class);

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return null;
    }
}
