package vn.com.cyretro.cukcukstartermobile.worker.database;

import io.reactivex.Observable;

import java.util.List;

import vn.com.cyretro.cukcukstartermobile.entity.DBOption;
import vn.com.cyretro.cukcukstartermobile.entity.entitybase.DBOptionBase;

/**
 * interface giao diện đối tượng thao tác find database của entity DBOption
 */
public interface IDBOptionDL {

    /**
     * Thêm object DBOption vào table DBOption
     *
     * @param obj object DBOption
     * @return kết quả thêm thành công hay không
     */
    boolean insertDBOptionBase(DBOptionBase obj) throws Exception;

    /**
     * Thêm object list DBOption vào table DBOption
     *
     * @param obj object DBOption
     * @return kết quả thêm thành công hay không
     */
    boolean insertDBOptionBase(List<DBOptionBase> obj) throws Exception;

    /**
     * Thêm list object DBOption vào table DBOption
     *
     * @param obj object DBOption
     * @return kết quả thêm thành công hay không
     */
    boolean insertDBOption(List<DBOption> obj) throws Exception;

    /**
     * Lấy thông tin DBOption list
     *
     * @return Observable<List<DBOption>> danh sách thông tin DBOption
     */
    Observable<List<DBOption>> getDBOptionList();

    /**
     * Lấy thông tin DBOption list
     *
     * @return List<DBOptionBase> danh sách thông tin DBOption
     */
    List<DBOptionBase> getDBOptionBaseList();

    /**
     * Thay đổi giá trị option
     */
    void updateDbOptionValue(String optionID, String optionValue);

    /**
     * hàm lấy ra ItemOptionKey StarterIsCompleteActivation
     *
     * @return DBOption
     */
    DBOption getIsCompleteActivation();

    /**
     * Lấy ra dữ liệu với điều kiện StarterResetVersion
     *
     * @return DBOption
     */
    DBOption getResetVersion();

    /**
     * lấy ra dbOption từ DBOptionKey
     *
     * @param optionName là tên của optionKey
     */
    DBOption getDBOptionByName(String optionName);
}
