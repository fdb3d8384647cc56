package vn.com.cyretro.cukcukstartermobile.view.setting.printersetting.invoice;

import java.util.List;

import vn.com.cyretro.cukcukstartermobile.entity.PrintInfo;
import vn.com.cyretro.cukcukstartermobile.enums.EPageType;
import vn.com.cyretro.cukcukstartermobile.printer.PrinterBusinessWrap;
import vn.com.cyretro.printerlib.interfaces.IConnectCallback;

/**
 * Contract tying the invoice printer setting screen's view, presenter and model together.
 */
public interface IInvoicePrinterSettingContract {

    /**
     * Callbacks from the presenter may arrive from printer connection threads, so implementations
     * should expect that.
     */
    interface IView extends vn.com.cyretro.cukcukstartermobile.base.IView {

        /**
         * implement this method  to handle when print connect success
         */
        void connectPrintSuccess();

        /**
         * implement this method  to handle when print connect fail
         */
        void connectPrintFailed();

        /**
         * show 1 dialog when print test is loading
         */
        void showLoadingDialog();

        /**
         * hide the dialog when display loading
         */
        void hideLoadingDialog();

        /**
         * implement this method  to show when show notice printer
         */
        void showNoticePrintInfoNotNull();

        /**
         * show notice print info in correct pattern
         */
        void showNoticePrintInfoInCorrectPattern();

        /**
         * show print draft error
         */

        void showPrintDraftError();
    }

    /**
     * Presenter methods catch their own exceptions and report problems through the view rather
     * than throwing.
     */
    interface IPresenter extends vn.com.cyretro.cukcukstartermobile.base.IPresenter {

        /**
         * method get list printer ip (wifi, bluetooth)
         */
        List<String> getListPrinterIP(PrintInfo printInfo);

        /**
         * get list page size
         *
         * @return list page size
         */
        List<EPageType> getListPageSize();

        /**
         * implement this method to test connect printer wifi
         * this method will validate data -> connect to printer
         */
        void connectPrint(PrintInfo printInfo);

        /**
         * implement this method  to test print
         */
        void printTest(PrintInfo printInfo);

        /**
         * update print option in database and in memory
         */
        void updatePrintOption(String key, String vale);
    }

    /**
     * The model owns printer connections, sample print data and persistence of print options.
     */
    interface IModel {

        /**
         * test connecting printer
         */
        void connectToPrinter(PrintInfo printInfo, IConnectCallback callback);

        /**
         * implement this method  to print test
         */
        void printTest(PrintInfo printInfo, PrinterBusinessWrap.IPrintCallback callback);

        /**
         * implement  this method to update print option
         */
        void updatePrintOption(String columnName, String value);

        /**
         * update the in-memory print option field named by columnName
         */
        void updatePrintOptionValuesStatic(String columnName, String newValue) throws NoSuchFieldException, IllegalAccessException;
    }
}
