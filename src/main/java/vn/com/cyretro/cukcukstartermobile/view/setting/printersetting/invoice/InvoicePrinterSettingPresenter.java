/*
 * Sits between the invoice printer settings view and its model: it lists known printer addresses
 * and page sizes, checks an address before a connection test, runs a test print while a loading
 * dialog is shown, and saves print options. Connection and print outcomes come back from the model
 * through callbacks and become view calls. Exceptions are caught and passed to
 * MISACommon.handleException instead of reaching the view.
 */
package vn.com.cyretro.cukcukstartermobile.view.setting.printersetting.invoice;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import vn.com.cyretro.cukcukstartermobile.base.BasePresenter;
import vn.com.cyretro.cukcukstartermobile.entity.PrintInfo;
import vn.com.cyretro.cukcukstartermobile.enums.ConnectType;
import vn.com.cyretro.cukcukstartermobile.enums.EPageType;
import vn.com.cyretro.cukcukstartermobile.printer.PrinterBusinessWrap;
import vn.com.cyretro.cukcukstartermobile.printer.PrinterManager;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;
import vn.com.cyretro.printerlib.interfaces.IConnectCallback;

public class InvoicePrinterSettingPresenter extends BasePresenter<IInvoicePrinterSettingContract.IView> implements IInvoicePrinterSettingContract.IPresenter {

    private IInvoicePrinterSettingContract.IModel mModel;

    public InvoicePrinterSettingPresenter(IInvoicePrinterSettingContract.IView view, IInvoicePrinterSettingContract.IModel model) {
        super(view);
        this.mModel = model;
    }

    @Override
    public List<String> getListPrinterIP(PrintInfo printInfo) {
        // Bluetooth printers are listed by MAC address and Wi-Fi printers by IP; any other connect
        // type gets a new empty list.
        if (printInfo.getConnectType() == ConnectType.BLUETOOTH.getValue()) {
            return PrinterManager.getListMACAddressPrinter();
        } else if (printInfo.getConnectType() == ConnectType.WIFI.getValue()) {
            return PrinterManager.getListIpAddressPrinter();
        } else {
            return new ArrayList<>();
        }

    }

    @Override
    public List<EPageType> getListPageSize() {
        // A new list on each call, ordered K58 then K80.
        List<EPageType> pageTypes = new ArrayList<>();
        pageTypes.add(EPageType.K58);
        pageTypes.add(EPageType.K80);
        return pageTypes;
    }

    @Override
    public void connectPrint(PrintInfo printInfo) {
        try {
            if (printInfo != null) {
                // When validation fails, the view has already shown a notice and the model is
                // never called.
                if (validateIpAndPort(printInfo)) {
                    mModel.connectToPrinter(printInfo, new IConnectCallback() {
                        // Start and cancel events are ignored; only success and failure reach the
                        // view.
                        @Override
                        public void onStartConnecting(String address) {

                        }

                        @Override
                        public void onConnectionCancelled(String address) {

                        }

                        @Override
                        public void onConnectionSuccess(String address) {
                            try {
                                getView().connectPrintSuccess();
                            } catch (Exception ex) {
                                MISACommon.handleException(ex);
                            }
                        }

                        @Override
                        public void onConnectionFailed(String address, String message) {
                            try {
                                getView().connectPrintFailed();
                            } catch (Exception ex) {
                                MISACommon.handleException(ex);
                            }
                        }
                    });
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }

    @Override
    public void printTest(PrintInfo printInfo) {
        try {
            // The dialog is shown before the model is called, and each completion callback below
            // hides it; onPrePrint does nothing.
            getView().showLoadingDialog();
            mModel.printTest(printInfo, new PrinterBusinessWrap.IPrintCallback() {
                @Override
                public void onPrePrint() {

                }

                @Override
                public void onPrintSuccess() {
                    try {
                        // Guards against a null view when the result arrives.
                        if (getView() != null) {
                            getView().hideLoadingDialog();
                        }
                    } catch (Exception ex) {
                        MISACommon.handleException(ex);
                    }

                }

                @Override
                public void onPrintError() {
                    try {
                        if (getView() != null) {
                            getView().hideLoadingDialog();
                            getView().showPrintDraftError();
                        }
                    } catch (Exception ex) {
                        MISACommon.handleException(ex);
                    }
                }

                @Override
                public void onConnectFailed() {
                    try {
                        if (getView() != null) {
                            getView().hideLoadingDialog();
                            getView().showPrintDraftError();
                        }
                    } catch (Exception ex) {
                        MISACommon.handleException(ex);
                    }
                }
            });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void updatePrintOption(String columnName, String newValue) {
        try {
            // The database is written first, so if the in-memory update then throws, for example
            // on a value that does not parse, the database keeps the new value while the in-memory
            // field keeps the old one.
            mModel.updatePrintOption(columnName, newValue);

            // thay doi du lieu luu tren bo nho
            mModel.updatePrintOptionValuesStatic(columnName, newValue);

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /*------------------------------------------------
        VALIDATE IP PRINT
    ------------------------------------------------*/
    private boolean validateIpAndPort(PrintInfo printInfo) {
        try {
            // A null or empty address is reported as missing before any format check.
            if (MISACommon.isNullOrEmpty(printInfo.getIpMac())) {
                getView().showNoticePrintInfoNotNull();
                return false;
            }
            String mIpAddress = printInfo.getIpMac();
            Pattern pattern;
            if (printInfo.getConnectType() == ConnectType.WIFI.getValue()) {
                pattern = Pattern.compile("^(([01]?\\d\\d?|2[0-4]\\d|25[0-5])\\.){3}([01]?\\d\\d?|2[0-4]\\d|25[0-5])$");
                if (!pattern.matcher(mIpAddress).matches()) {
                    getView().showNoticePrintInfoInCorrectPattern();
                    return false;
                }
                return true;
            }
            if (printInfo.getConnectType() == ConnectType.BLUETOOTH.getValue()) {
                // Requires six two-digit hex pairs separated by ':' or '-', e.g.
                // "00:11:22:AA:bb:CC"; the two separators may even be mixed.
                pattern = Pattern.compile("^([A-Fa-f0-9]{2}[:-]){5}([0-9A-Fa-f]{2})$");
                if (!pattern.matcher(mIpAddress).matches()) {
                    getView().showNoticePrintInfoInCorrectPattern();
                    return false;
                }
                return true;
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        // Connect types other than Wi-Fi and Bluetooth pass without a format check, and so does a
        // call in which an exception was caught.
        return true;
    }
}
