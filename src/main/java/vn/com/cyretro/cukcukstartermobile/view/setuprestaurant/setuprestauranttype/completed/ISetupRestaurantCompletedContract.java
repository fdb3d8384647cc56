package vn.com.cyretro.cukcukstartermobile.view.setuprestaurant.setuprestauranttype.completed;

import io.reactivex.ObservableSource;

import vn.com.cyretro.cukcukstartermobile.entity.AllDataMemory;
import vn.com.cyretro.cukcukstartermobile.enums.ERestaurantType;

/**
 * Mô tả: interface liên kết biện của {@link ISetupRestaurantCompletedContract.IView}, {@link ISetupRestaurantCompletedContract.IPresenter} và {@link ISetupRestaurantCompletedContract.IModel}
 */
public interface ISetupRestaurantCompletedContract {

    /**
     * Data access for the setup-completed step: it reads the in-memory data, switches data access
     * to the local database, then writes the data there.
     */
    interface IModel {
        /**
         * lấy toàn bộ dữ liệu đang có trên database bộ nhớ
         */
        AllDataMemory getAllDataOnMemoryDatabase();

        /**
         * chuyển db thao tác sang db local
         */
        void changeActionDLWorkWithDBLocal();

        /**
         * chuyển dữ liệu bộ nhớ vào database local
         */
        ObservableSource<Boolean> startConvertDataIntoDatabaseLocal(AllDataMemory allDataMemory);
    }

    interface IPresenter extends vn.com.cyretro.cukcukstartermobile.base.IPresenter {

        /**
         * bắt đầu chuyển dữ liệu vào csdl local
         */
        void startConvertDataIntoDatabaseLocal(ERestaurantType eRestaurantType);
    }

    interface IView extends vn.com.cyretro.cukcukstartermobile.base.IView {

        /**
         * Hiển thị quá trình loading
         */
        void showLoadingProgress();

        /**
         * tắt quá trình loading
         */
        void hideLoadingProgress();

        /**
         * thông báo quá trình khởi tạo dữ liệu OK
         *
         * @param isOK
         */
        void onConvertDataResult(boolean isOK);

        /**
         * thực hiện vào ứng dụng
         */
        void startApplication();
    }
}
