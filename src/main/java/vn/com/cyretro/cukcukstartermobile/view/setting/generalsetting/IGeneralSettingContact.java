package vn.com.cyretro.cukcukstartermobile.view.setting.generalsetting;

import io.reactivex.Observable;

import vn.com.cyretro.cukcukstartermobile.entity.DBOptionValues;

/**
 * Interface dùng cho chức năng thiết lập chung
 */
public interface IGeneralSettingContact {
    interface IPresenter extends vn.com.cyretro.cukcukstartermobile.base.IPresenter {
        /**
         * Lấy thông tin tùy chọn
         */
        void getDBOptionList();

        /**
         * Hàm cập nhật tùy chọn
         *
         * @param key   key
         * @param value value
         */
        void updateDBOption(String key, String value);

        /**
         * Asks whether any order is still unpaid; the result comes straight from the model.
         */
        boolean checkExistOrderNonePayment();

    }

    interface IView extends vn.com.cyretro.cukcukstartermobile.base.IView {
        /**
         * Hiển thị cấu hình
         *
         * @param option option
         */
        void showSetting(DBOptionValues option);

        /**
         * Shown to tell the user an unpaid order must be settled first.
         */
        void showDialogRequirePayment();

    }

    interface IModel {
        /**
         * Hàm update DBOptionValues
         *
         * @param key   key
         * @param value value
         */
        void updateDBOptionValuesStatic(String key, String value)
                throws NoSuchFieldException, IllegalAccessException;

        /**
         * Lấy thông dbOptionValues
         *
         * @return danh sách tùy chọn
         */
        Observable<DBOptionValues> getDBOptionList();

        /**
         * Hàm update DBOption
         *
         * @param key   key
         * @param value value
         */
        void updateDBOption(String key, String value);

        /**
         * Reports whether any order exists without payment.
         */
        boolean checkExistOrderNonePayment();
    }
}
