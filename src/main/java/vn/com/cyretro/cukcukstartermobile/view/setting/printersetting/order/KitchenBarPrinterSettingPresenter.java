/*
 * Mediates between the kitchen/bar printer setting view and its model. It supplies the choices the
 * screen shows (known printer addresses for the connection type and two page sizes), checks the
 * entered address before asking the model to connect, and turns connect and print results into
 * view calls such as success or failure notices and showing or hiding a loading dialog. Each
 * option change goes to the model twice: once to store it and once to update the in-memory
 * options.
 */
package vn.com.cyretro.cukcukstartermobile.view.setting.printersetting.order;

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

public class KitchenBarPrinterSettingPresenter extends BasePresenter<IKitchenBarPrinterSettingContract.IView>
        implements IKitchenBarPrinterSettingContract.IPresenter {
    private IKitchenBarPrinterSettingContract.IModel mModel;
    private Pattern pattern;

    public KitchenBarPrinterSettingPresenter(IKitchenBarPrinterSettingContract.IView view, IKitchenBarPrinterSettingContract.IModel model) {
        super(view);
        this.mModel = model;
        this.pattern = Pattern.compile("^(([01]?\\d\\d?|2[0-4]\\d|25[0-5])\\.){3}([01]?\\d\\d?|2[0-4]\\d|25[0-5])$");
    }

    @Override
    public List<String> getListPrinterIP(PrintInfo printInfo) {
        // printInfo must not be null; a connect type other than Bluetooth or Wi-Fi gets an empty
        // list.
        if (printInfo.getConnectType() == ConnectType.BLUETOOTH.getValue()) {
            return PrinterManager.getListMACAddressPrinter();
        } else if (printInfo.getConnectType() == ConnectType.WIFI.getValue()) {
            return PrinterManager.getListIpAddressPrinter();
        }
        return new ArrayList<>();
    }

    @Override
    public List<EPageType> getListPageSize() {
        // A new list each call, K58 before K80.
        List<EPageType> listPage = new ArrayList<>();
        listPage.add(EPageType.K58);
        listPage.add(EPageType.K80);
        return listPage;
    }

    @Override
    public void connectPrint(PrintInfo printInfo) {
        try {
            // Null info or a failed check skips connecting; validateIpAndPort has already shown
            // the matching notice.
            if (printInfo != null && validateIpAndPort(printInfo)) {
                mModel.connectToPrinter(printInfo, new IConnectCallback() {
                    @Override
                    public void onStartConnecting(String address) {

                    }

                    @Override
                    public void onConnectionSuccess(String address) {
                        try {
                            getView().connectPrintSuccess();
                        } catch (Exception e) {
                            // View errors are logged so they do not escape into the model's
                            // callback.
                            MISACommon.handleException(e);
                        }
                    }

                    @Override
                    public void onConnectionFailed(String deviceAddress, String errorMessage) {
                        try {
                            getView().connectPrintFailed();
                        } catch (Exception e) {
                            MISACommon.handleException(e);
                        }
                    }

                    @Override
                    public void onConnectionCancelled(String address) {

                    }
                });
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void printTest(PrintInfo printInfo) {
        try {
            // The loading dialog is shown first; success, print error and connect failure each
            // hide it, while onPrePrint leaves it up.
            getView().showLoadingDialog();
            mModel.printTest(printInfo, new PrinterBusinessWrap.IPrintCallback() {
                @Override
                public void onPrintSuccess() {
                    try {
                        // The view is checked because the printer may answer after the screen is
                        // gone.
                        if (getView() != null) {
                            getView().hideLoadingDialog();
                        }
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                    }
                }

                @Override
                public void onPrePrint() {

                }

                @Override
                public void onPrintError() {
                    try {
                        if (getView() != null) {
                            getView().hideLoadingDialog();
                            getView().showPrintDraftError();
                        }
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                    }
                }

                @Override
                public void onConnectFailed() {
                    try {
                        if (getView() != null) {
                            getView().hideLoadingDialog();
                            getView().showPrintDraftError();
                        }
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                    }
                }
            });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void updatePrintOption(String fieldName, String value) {
        try {
            // Storage is updated first; if the reflective update then throws for an unknown field
            // or unparsable value, it is logged here and the stored value stays changed while the
            // in-memory option does not.
            mModel.updatePrintOption(fieldName, value);
            mModel.updatePrintOptionValuesStatic(fieldName, value);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * validate IP và port
     *
     * @param printInfo Thông tin máy in
     * @return true. Hợp lệ
     * false. không hợp lệ
     */
    private boolean validateIpAndPort(PrintInfo printInfo) {
        try {
            // An empty address shows the required-field notice.
            if (MISACommon.isNullOrEmpty(printInfo.getIpMac())) {
                getView().showNoticePrintInfoNotNull();
                return false;
            }
            if (printInfo.getConnectType() == ConnectType.WIFI.getValue()) {
                if (!Pattern.compile("^(([01]?\\d\\d?|2[0-4]\\d|25[0-5])\\.){3}([01]?\\d\\d?|2[0-4]\\d|25[0-5])$").matcher(printInfo.getIpMac()).matches()) {
                    getView().showNoticePrintInfoInCorrectPattern();
                    return false;
                }
            } else if (printInfo.getConnectType() == ConnectType.BLUETOOTH.getValue()) {
                // Bluetooth addresses need six hex pairs joined by ':' or '-', e.g.
                // "00:11:22:AA:BB:CC"; each separator is checked alone, so mixed separators also
                // pass.
                if (!Pattern.compile("^([A-Fa-f0-9]{2}[:-]){5}([0-9A-Fa-f]{2})$").matcher(printInfo.getIpMac()).matches()) {
                    getView().showNoticePrintInfoInCorrectPattern();
                    return false;
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        // Any other connect type passes once the address is non-empty.
        return true;
    }
}
