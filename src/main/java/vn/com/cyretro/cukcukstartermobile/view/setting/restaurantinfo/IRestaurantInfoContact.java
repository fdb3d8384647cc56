package vn.com.cyretro.cukcukstartermobile.view.setting.restaurantinfo;

import io.reactivex.Observable;

import java.util.List;

import vn.com.cyretro.cukcukstartermobile.entity.Branch;
import vn.com.cyretro.cukcukstartermobile.entity.DBOptionValues;

/**
 * Contract between the restaurant info screen, its presenter and its model.
 */
public interface IRestaurantInfoContact {

    interface IView extends vn.com.cyretro.cukcukstartermobile.base.IView {

        /**
         * Hiển thị thông tin nhà hàng
         */
        void showRestaurantInfo(DBOptionValues dbOptionRoomTable, Branch branch);
    }

    /**
     * The presenter keeps the branch being edited and writes changes to both the in-memory copy in
     * MISACommon and the database.
     */
    interface IPresenter extends vn.com.cyretro.cukcukstartermobile.base.IPresenter {
        /**
         * Lấy thông tin chi nhánh của store
         */
        void getRestaurantInfo(String branchGUID);

        /**
         * Cập nhật thông tin db options của store - Lưu thay đổi
         */
        void updateDBOption(String columnName, String columnValue);

        /**
         * Cập nhật thông tin chi nhánh của store
         */
        void updateBranch(String restaurantName, String tel, String address);

        /**
         * Lấy về danh sách ký tự phân tách
         */
        List<String> getCharacters();
    }

    /**
     * Each update writes either to the database or to the static copy in MISACommon; callers must
     * do both to keep them in step.
     */
    interface IModel{
        /**
         * Lấy thông tin các trường trong bảng dboptions của CukCuk
         */
        Observable<DBOptionValues> getDBOptionList();

        /**
         * Lấy thông tin chi nhánh của store
         */
        Observable<List<Branch>> getBranchByID(String guid);

        /**
         * Cập nhật thông tin các trường trong bảng dboptions của CukCuk
         */
        void updateDBOption(String optionName, String value);

        /**
         * Cập nhật thông tin trong đối tượng thuộc tính DBOptionValues của static class MISACommon
         */
        void updateDBOptionValuesStatic(String optionName, String value) throws NoSuchFieldException, IllegalAccessException;

        /**
         * Cập nhật thông tin thi nhánh của store
         */
        boolean updateBranch(Branch branchInfo);

        /**
         * Cập nhật thông tin chi nhánh của store trong static class MISACommon
         */
        void updateBranchStatic(Branch oBranch);
    }
}
