package vn.com.cyretro.cukcukstartermobile.worker.database;

import io.reactivex.Observable;

import java.util.List;

import vn.com.cyretro.cukcukstartermobile.entity.Area;
import vn.com.cyretro.cukcukstartermobile.entity.entitybase.AreaBase;

/**
 * interface giao diện đối tượng thao tác find database của entity Area
 */
public interface IAreaDL {

    /**
     * Thêm object Area vào table Area
     *
     * @param obj object Area
     * @return kết quả thêm thành công hay không
     */
    boolean insertAreaBase(AreaBase obj) throws Exception;

    /**
     * Thêm list object Area vào table Area
     *
     * @param obj object Area
     * @return kết quả thêm thành công hay không
     */
    boolean insertAreaBase(List<AreaBase> obj) throws Exception;

    /**
     * Thêm object Area vào table Area
     *
     * @param obj object Area
     * @return kết quả thêm thành công hay không
     */
    boolean insertArea(List<Area> obj) throws Exception;

    /**
     * Lấy thông tin tất cả khu vực nhà hàng
     *
     * @return Observable<List<AreaBase>> danh sách khu vực nhà hàng
     */
    Observable<List<AreaBase>> getAreaList();

    /**
     * Lấy thông tin tất cả khu vực nhà hàng
     *
     * @return List<AreaBase> danh sách khu vực nhà hàng
     */
    List<AreaBase> getAreaBaseList();
}
