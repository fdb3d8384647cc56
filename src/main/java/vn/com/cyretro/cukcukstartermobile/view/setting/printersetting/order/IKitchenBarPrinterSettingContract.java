package vn.com.cyretro.cukcukstartermobile.view.setting.printersetting.order;

import java.util.List;

import vn.com.cyretro.cukcukstartermobile.entity.PrintInfo;
import vn.com.cyretro.cukcukstartermobile.enums.EPageType;
import vn.com.cyretro.cukcukstartermobile.printer.PrinterBusinessWrap;
import vn.com.cyretro.printerlib.interfaces.IConnectCallback;

/**
 * Contract tying the kitchen/bar printer settings screen, its presenter and its model together.
 */
public interface IKitchenBarPrinterSettingContract {
    interface IView extends vn.com.cyretro.cukcukstartermobile.base.IView {
        void connectPrintSuccess();

        void connectPrintFailed();

        void showPrintDraftError();

        void showNoticePrintInfoNotNull();

        void showNoticePrintInfoInCorrectPattern();

        void showLoadingDialog();

        void hideLoadingDialog();
    }

    interface IPresenter extends vn.com.cyretro.cukcukstartermobile.base.IPresenter {

        /**
         * Get danh sách địa chỉ mac máy in hoặc ip máy in
         *
         * @return danh sách địa chỉ mac máy in hoặc ip máy in
         */
        List<String> getListPrinterIP(PrintInfo printInfo);

        /**
         * In thử
         *
         * @param printInfo thông tin máy in
         */
        void printTest(PrintInfo printInfo);

        /**
         * Lấy danh sách kích thước khổ giấy của máy in
         *
         * @return Danh sách khổ giấy của máy in
         */
        List<EPageType> getListPageSize();

        /**
         * Kết nối tới máy in
         *
         * @param printInfo thông tin máy in
         */
        void connectPrint(PrintInfo printInfo);

        /**
         * Persists the option and also writes it into the in-memory print options, so fieldName
         * must match a declared field of PrintOptionValues.
         */
        void updatePrintOption(String fieldName, String value);
    }

    /**
     * Data side of the screen: connects to and prints on the printer and stores print options.
     */
    interface IModel {
        /**
         * Kết nối tới máy in
         *
         * @param printInfo thông tin kết nối máy in
         * @param callback  interface trả về các trạng thái kết nối
         */
        void connectToPrinter(PrintInfo printInfo, IConnectCallback callback);

        /**
         * In thử
         *
         * @param printInfo thông tin máy in
         * @param callback  interface trả về trạng thái in
         */
        void printTest(PrintInfo printInfo, PrinterBusinessWrap.IPrintCallback callback);

        /**
         * Stores one print option value by field name; failures are handled inside rather than
         * thrown.
         */
        void updatePrintOption(String fieldName, String value);

        /**
         * Sets the field of the shared PrintOptionValues named fieldName from its string value;
         * throws if no such field exists.
         */
        void updatePrintOptionValuesStatic(String fieldName, String value) throws NoSuchFieldException, IllegalAccessException;
    }
}
