/*
 * Drives the invoice printer settings screen: it loads the saved list of invoice printer
 * configurations, shows the selected one, and lets the user switch entries, pick a printer through
 * a scan dialog for its connection type, adjust paper size, template, copy count and footer, and
 * print a test page. Every handler reads and writes the shared mPrintInfo object, which the
 * spinner replaces when another entry is chosen. Scans, suggestions and selections save it at once
 * through PrinterManager and ask the presenter to connect, and connectPrintSuccess or
 * connectPrintFailed sets the status icon. onStop copies the text fields into mPrintInfo, saves
 * the whole list and writes the tag-keyed print options through the presenter. printInvoice builds
 * an invoice view inside vInvoice, waits for its layout and sends its bitmap to
 * PrinterBusinessWrap.
 */
package vn.com.cyretro.cukcukstartermobile.view.setting.printersetting.invoice;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.hardware.usb.UsbDevice;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.serialport.SerialPortFinder;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.util.Pair;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.base.BaseMVPFragment;
import vn.com.cyretro.cukcukstartermobile.customview.CCAutoCompleteTextView;
import vn.com.cyretro.cukcukstartermobile.customview.CCIconButton;
import vn.com.cyretro.cukcukstartermobile.customview.MISASpinner;
import vn.com.cyretro.cukcukstartermobile.customview.MultiStateToggleButton;
import vn.com.cyretro.cukcukstartermobile.customview.ToggleButton;
import vn.com.cyretro.cukcukstartermobile.customview.invoice.BaseViewInvoice;
import vn.com.cyretro.cukcukstartermobile.customview.invoice.ViewInvoiceK58;
import vn.com.cyretro.cukcukstartermobile.customview.invoice.ViewInvoiceK58Template2;
import vn.com.cyretro.cukcukstartermobile.customview.invoice.ViewInvoiceK80;
import vn.com.cyretro.cukcukstartermobile.customview.invoice.ViewInvoiceK80Template2;
import vn.com.cyretro.cukcukstartermobile.dialog.CCConfirmDialog;
import vn.com.cyretro.cukcukstartermobile.dialog.PrintLoadingDialog;
import vn.com.cyretro.cukcukstartermobile.entity.PrintInfo;
import vn.com.cyretro.cukcukstartermobile.entity.PrintInfoWrapper;
import vn.com.cyretro.cukcukstartermobile.enums.ConnectType;
import vn.com.cyretro.cukcukstartermobile.enums.EPageType;
import vn.com.cyretro.cukcukstartermobile.enums.EPrintTemplate;
import vn.com.cyretro.cukcukstartermobile.listener.IPrintInvoiceProvider;
import vn.com.cyretro.cukcukstartermobile.printer.BluetoothScanPrinterDialog;
import vn.com.cyretro.cukcukstartermobile.printer.COMScanPrinterDialog;
import vn.com.cyretro.cukcukstartermobile.printer.LANScanPrinterDialog;
import vn.com.cyretro.cukcukstartermobile.printer.PrinterBusinessWrap;
import vn.com.cyretro.cukcukstartermobile.printer.PrinterManager;
import vn.com.cyretro.cukcukstartermobile.printer.RetryPrintDialog;
import vn.com.cyretro.cukcukstartermobile.printer.UsbScanPrinterDialog;
import vn.com.cyretro.cukcukstartermobile.view.setting.printersetting.SuggestPrinterIPAdapter;
import vn.com.cyretro.cukcukstartermobile.view.setting.restaurantinfo.RestaurantInfoActivity;
import vn.com.cyretro.cukcukstartermobile.worker.firebase.FirebaseAnalyticUtils;
import vn.com.cyretro.cukcukstartermobile.worker.util.BluetoothUtil;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISAToastInfo;
import vn.com.cyretro.cukcukstartermobile.worker.util.ViewUtils;
import vn.com.cyretro.printerlib.UsbDriver;

public class InvoicePrinterSettingFragment extends BaseMVPFragment<IInvoicePrinterSettingContract.IPresenter> implements IInvoicePrinterSettingContract.IView, IPrintInvoiceProvider {

    /**
     * Creates the fragment with an empty argument bundle; no argument is read in this class, so
     * all state comes from PrinterManager in initData.
     */
    public static InvoicePrinterSettingFragment newInstance() {

        Bundle args = new Bundle();

        InvoicePrinterSettingFragment fragment = new InvoicePrinterSettingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    MISASpinner<PrintInfo> spnPrinterType;
    CCAutoCompleteTextView atcPrintIp;
    MultiStateToggleButton tbPageType, tbPrintTemplate;
    EditText edtFooterInvoice;
    AppCompatImageView ivConnectStatus;
    TextView tvPageNumber, tvNumberPageDescription;
    LinearLayout vInvoice;
    CCIconButton btnPrintTest;
    View btnAdd, btnSub;

    /**
     * Set only when the user accepts the dialog that turns Bluetooth on; the receiver clears it
     * and opens the scan dialog once the adapter reports turning on or on, so the scan follows
     * that request and not any other Bluetooth state change.
     */
    private boolean hasShowScanBluetooth;
    private PrintLoadingDialog mLoadingDialog;

    /**
     * All invoice printer configurations shown in the spinner; onStop saves the whole list back,
     * so edits made to any of its entries are stored then.
     */
    private List<PrintInfo> mPrintInfoList;
    /**
     * Entry being edited; it starts as the entry PrinterManager reports as selected and is
     * replaced by the spinner item on selection, so after a selection the edits made through it
     * reach the list saved in onStop.
     */
    private PrintInfo mPrintInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_invoice_printer;
    }

    @Override
    protected IInvoicePrinterSettingContract.IPresenter createPresenter() {
        // The fragment is handed to both the presenter, as its view, and the model, so either can
        // call back into it.
        return new InvoicePrinterSettingPresenter(this, new InvoicePrinterSettingModel(getContext(), this));
    }

    @Override
    protected void initView() {
        try {
            if (getActivity() != null) {
                FirebaseAnalyticUtils.getInstance().setCurrentScreenName(getActivity(),
                        "Màn hình thiết lập in hóa đơn",
                        "Màn hình thiết lập in hóa đơn");
            }
            // Created once here and reused by showLoadingDialog and hideLoadingDialog, which skip
            // the call while it is still null.
            mLoadingDialog = new PrintLoadingDialog();
            // Sự kiện thay đổi khổ giấy ở toggle button
            tbPageType.setOnValueChangedListener(new ToggleButton.OnValueChangedListener() {
                @Override
                public void onValueChanged(int value) {
                    // Toggle position 0 means K58 and any other position K80;
                    // fillPrintInfoDataToView and savePrintOption use the same mapping, so all
                    // three must change together.
                    EPageType selected = value == 0 ? EPageType.K58 : EPageType.K80;
                    // The change is only held in memory until a save call or onStop writes
                    // mPrintInfo or the list.
                    mPrintInfo.setPageType(selected.getValue());
                }
            });
            // sự kiện thay đổi kiểu in ở toggle button
            tbPrintTemplate.setOnValueChangedListener(new ToggleButton.OnValueChangedListener() {
                @Override
                public void onValueChanged(int value) {
                    // Position 0 means TEMPLATE_1 and any other position TEMPLATE_2; the template
                    // reaches storage only through the saved list, since savePrintOption writes no
                    // template option.
                    EPrintTemplate selected = value == 0 ? EPrintTemplate.TEMPLATE_1 : EPrintTemplate.TEMPLATE_2;
                    mPrintInfo.setPrintTemplate(selected.getValue());
                }
            });
            // Tags the views with option ids that savePrintOption reads back in onStop; a view
            // left without a tag makes updatePrintOption log an error and save nothing for it.
            mapKeyPrintOptionIDToView();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    protected void initData() {
        try {
            // Everything after this dereferences mPrintInfo, so if loading fails the rest of
            // initData is skipped and the exception goes to MISACommon.handleException.
            mPrintInfoList = PrinterManager.getListInvoicePrintInfo();
            mPrintInfo = PrinterManager.getPrintInfoSelected(mPrintInfoList);

            // Filling the views also starts a connection attempt when the entry already has an
            // address.
            fillPrintInfoDataToView(mPrintInfo);
            // khởi tạo auto suggest text view
            initSuggestPrintIP();
            // khởi tạo spinner
            initSpinner();
            // nhận action bluetooth
            registerBluetoothChange();

            // The text watcher is added after the field has been filled, so the initial setText
            // does not reset the status icon.
            atcPrintIp.getAct().addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Any edit to the address means the shown connection no longer matches it, so
                    // the icon drops to failed until a connect succeeds; the typed text is not
                    // stored here, only read back at test print or in onStop for WIFI.
                    ivConnectStatus.setImageDrawable(getResources().getDrawable(R.drawable.ic_connect_failed));
                }
            });
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Uses the same connect-type test as registerBluetoothChange, evaluated on the current
            // mPrintInfo.
            if (getActivity() != null && mPrintInfo.getConnectType() == ConnectType.BLUETOOTH.getValue())
                getActivity().unregisterReceiver(mReceiver);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Đăng ký sự thay đổi của trạng thái bluetooth
     */
    public void registerBluetoothChange() {
        try {
            // Five actions are registered, but onReceive acts only on ACTION_STATE_CHANGED; the
            // other broadcasts arrive and are ignored.
            IntentFilter filter = new IntentFilter();
            // khi trạng thái bật tắt bluetooth thay đổi
            filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
            // khi bluetooth device được tìm thấy
            filter.addAction(BluetoothDevice.ACTION_FOUND);
            // bắt đầu tìm máy in
            filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
            // kết thúc tìm máy in
            filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
            // thay đổi trạng thái ghép nối
            filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);

            // The receiver is registered only when the selected entry uses Bluetooth at the moment
            // this runs, which needs mPrintInfo already loaded.
            if (getActivity() != null && mPrintInfo.getConnectType() ==  ConnectType.BLUETOOTH.getValue()) {
                getActivity().registerReceiver(mReceiver, filter);
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Opens the Bluetooth scan dialog after the user has asked to enable Bluetooth from the
     * warning dialog in scanBluetoothPrinter.
     */
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
                int bluetoothState;
                // A missing EXTRA_STATE falls back to ERROR, which matches neither accepted state,
                // so nothing happens.
                bluetoothState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                // Both TURNING_ON and ON are accepted; clearing the flag first means the ON
                // broadcast that follows TURNING_ON does not open a second scan dialog.
                if ((bluetoothState == BluetoothAdapter.STATE_TURNING_ON || bluetoothState == BluetoothAdapter.STATE_ON) && hasShowScanBluetooth) {
                    hasShowScanBluetooth = false;
                    showScanBluetoothPrinter();
                }
            }
        }
    };

    private void initSpinner() {
        try {
            // Each entry is titled by its connection type display string, so the spinner lists
            // configurations by connection type.
            spnPrinterType.setData(mPrintInfoList, new MISASpinner.IMISASpinner<PrintInfo>() {

                @Override
                public String onBindTitle(PrintInfo item) {
                    ConnectType connectType = ConnectType.getConnectType(item.getConnectType());
                    return getConnectTypeDisplay(connectType);
                }

                @Override
                public void onItemSelected(PrintInfo item, int position) {
                    try {
                        // The old entry is deselected and saved before mPrintInfo is replaced, so
                        // the stored selected flag moves from the old entry to the new one.
                        mPrintInfo.setSelected(false);
                        item.setSelected(true);

                        PrinterManager.savePrintInvoiceInfoSetting(mPrintInfo);

                        mPrintInfo = item;

                        // Showing the new entry also tries to connect when it has an address.
                        fillPrintInfoDataToView(mPrintInfo);

                        // Saved again after the views are filled, so the newly selected flag is
                        // stored.
                        PrinterManager.savePrintInvoiceInfoSetting(mPrintInfo);

                    } catch (Exception ex) {
                        MISACommon.handleException(ex);
                    }
                }
            });
            // The position comes from indexOf, so an entry not contained in the list gives -1.
            spnPrinterType.setPositionSelected(mPrintInfoList.indexOf(mPrintInfo));
            spnPrinterType.setText(getConnectTypeDisplay(ConnectType.getConnectType(mPrintInfo.getConnectType())));
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Trả về chuỗi hiển thị của tên máy in theo kiểu kết nối
     * @param connectType loại kết nối
     * @return chuỗi hiển thị
     */
    private String getConnectTypeDisplay(ConnectType connectType) {
        // Delegates to PrinterManager with the fragment's context.
        return PrinterManager.getConnectTypeDisplay(connectType, getContext());
    }

    /**
     * Hiển thị thông tin máy in lên view
     * @param printInfo thông tin máy in
     */
    private void fillPrintInfoDataToView(PrintInfo printInfo) {
        try {
            // The connection attempt runs before the widgets are filled; connectPrintSuccess and
            // connectPrintFailed set the status icon.
            if (!TextUtils.isEmpty(mPrintInfo.getIpMac())) {
                mPresenter.connectPrint(mPrintInfo);
            }
            // An empty footer leaves the field as it is here, but the unconditional setText
            // further down overwrites it anyway.
            if (!MISACommon.isNullOrEmpty(printInfo.getFooter())) {
                edtFooterInvoice.setText(printInfo.getFooter());
            }
            // The copy count stays within 1 to 99: at 1 the minus button is disabled and dimmed,
            // at 99 the plus button; for values between, the buttons keep their current state.
            if (printInfo.getPageNumber() <= 1) {
                btnSub.setEnabled(false);
                btnSub.setAlpha(0.3f);
            } else if (printInfo.getPageNumber() >= 99) {
                btnAdd.setEnabled(false);
                btnAdd.setAlpha(0.3f);
            }

            // The field first shows ipMac; BLUETOOTH, USB and COM then show the printer name,
            // because their scan dialogs store an address or device name in ipMac. SUNMI and COM
            // disable and dim the field; a null connect type keeps ipMac shown and the field's
            // current enabled state.
            ConnectType connectType = ConnectType.getConnectType(printInfo.getConnectType());
            atcPrintIp.setText(mPrintInfo.getIpMac());
            if (connectType != null) {
                switch (connectType) {
                    case SUNMI:
                        atcPrintIp.setEnabled(false);
                        atcPrintIp.setAlpha(0.3f);
                        break;
                    case BLUETOOTH:
                        atcPrintIp.setText(printInfo.getPrinterName());
                        atcPrintIp.setEnabled(true);
                        atcPrintIp.setAlpha(1f);
                        break;
                    case USB:
                        atcPrintIp.setText(printInfo.getPrinterName());
                        atcPrintIp.setEnabled(true);
                        atcPrintIp.setAlpha(1f);
                        break;
                    case WIFI:
                        atcPrintIp.setEnabled(true);
                        atcPrintIp.setAlpha(1f);
                        break;
                    case COM:
                        atcPrintIp.setText(printInfo.getPrinterName());
                        atcPrintIp.setEnabled(false);
                        atcPrintIp.setAlpha(0.3f);
                        break;
                }
            }

            // Set without a check, so an empty footer clears whatever the field held.
            edtFooterInvoice.setText(printInfo.getFooter());
            // Any page type other than K58 shows position 1, and any template other than
            // TEMPLATE_1 shows position 1.
            tbPageType.setValue(mPrintInfo.getPageType() == EPageType.K58.getValue() ? 0 : 1);
            tbPrintTemplate.setValue(mPrintInfo.getPrintTemplate() == EPrintTemplate.TEMPLATE_1.getValue() ? 0 : 1);
            tvPageNumber.setText(String.valueOf(printInfo.getPageNumber()));
            // The description repeats the copy count formatted into the string resource, and
            // addNumberPager and subNumberPager update it the same way.
            tvNumberPageDescription.setText(getString(R.string.setting_printer_format_msg_number_page_description, String.valueOf(printInfo.getPageNumber())));
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    private void initSuggestPrintIP() {
        try {
            // danh sách địa chỉ máy in gợi ý
            SuggestPrinterIPAdapter adapter = new SuggestPrinterIPAdapter(getContext(), mPresenter.getListPrinterIP(mPrintInfo));
            adapter.setOnItemClick(new SuggestPrinterIPAdapter.IItemClick() {
                @Override
                public void onItemClick(String ip, int position) {
                    try {
                        // Picking a suggestion resets the icon, puts the address in both the field
                        // and mPrintInfo, saves and reconnects; the dropdown is dismissed by hand
                        // because the click comes through the adapter's own listener.
                        ivConnectStatus.setImageDrawable(getResources().getDrawable(R.drawable.ic_connect_failed));
                        atcPrintIp.setText(ip);
                        mPrintInfo.setIpMac(ip);
                        atcPrintIp.dismissDropdown();

                        PrinterManager.savePrintInvoiceInfoSetting(mPrintInfo);

                        if (!TextUtils.isEmpty(mPrintInfo.getIpMac())) {
                            mPresenter.connectPrint(mPrintInfo);
                        }
                    } catch (Exception ex) {
                        MISACommon.handleException(ex);
                    }
                }
            });
            atcPrintIp.getAct().setAdapter(adapter);
            atcPrintIp.getAct().setThreshold(0);
            atcPrintIp.setClickSearch(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        MISACommon.disableView(view);
                        // The search button opens the scan flow for the current connection type;
                        // SUNMI and unrecognised types do nothing.
                        if (mPrintInfo.getConnectType() == ConnectType.BLUETOOTH.getValue()) {
                            scanBluetoothPrinter();
                        } else if (mPrintInfo.getConnectType() == ConnectType.WIFI.getValue()) {
                            scanLANPrinter();
                        } else if (mPrintInfo.getConnectType() == ConnectType.USB.getValue()) {
                            scanUSBPrinter();
                        } else if (mPrintInfo.getConnectType() == ConnectType.COM.getValue()) {
                            scanCOMPrinter();
                        }
                    } catch (Exception ex) {
                        MISACommon.handleException(ex);
                    }
                }
            });
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Thực hiện quét máy in COM. Trước tiên cần kiểm tra xem có thiết bị COM được kết nối hay không.
     */
    private void scanCOMPrinter() {
        try {
            SerialPortFinder serialPortFinder = new SerialPortFinder();
            // The scan dialog opens only when isHasDeviceAttack returns true; otherwise a warning
            // dialog is shown whose buttons take no further action.
            if (serialPortFinder.isHasDeviceAttack()) {
                showScanCOMPrinter();
            } else {
                CCConfirmDialog confirmDialog = CCConfirmDialog.newInstance(getString(R.string.app_title_logo),
                        getString(R.string.setting_printer_msg_must_connect_com_to_use_feature),
                        CCConfirmDialog.CCConfirmType.WARNING);
                confirmDialog.setConfirmDialogListener(new CCConfirmDialog.ICCConfirmDialogListener() {
                    @Override
                    public void onClose() {
                    }

                    @Override
                    public void onOK(String value, View view) {
                    }
                });
                // The warning dialogs use getFragmentManager, while the scan dialogs use
                // getChildFragmentManager.
                confirmDialog.show(getFragmentManager());
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Hiển thị dialog quét để tìm máy in kết nối bằng cổng COM
     */
    private void showScanCOMPrinter() {
        try {
            COMScanPrinterDialog comScanPrinterDialog = new COMScanPrinterDialog();
            comScanPrinterDialog.setICompleteScanDevice(new COMScanPrinterDialog.ICompleteScanDevice() {
                @Override
                public void onSuccess(String comAddress) {
                    try {
                        // The selected port is stored as both address and printer name, so the
                        // field, which shows the name for COM, displays the port.
                        ivConnectStatus.setImageDrawable(getResources().getDrawable(R.drawable.ic_connect_failed));
                        mPrintInfo.setIpMac(comAddress);
                        mPrintInfo.setPrinterName(comAddress);

                        // Hiển thị thông tin máy in lên giao diện
                        atcPrintIp.setText(mPrintInfo.getPrinterName());
                        // Lưu thông tin máy in
                        PrinterManager.savePrintInvoiceInfoSetting(mPrintInfo);
                        if (!TextUtils.isEmpty(mPrintInfo.getIpMac())) {
                            // Kết nối đến máy in
                            mPresenter.connectPrint(mPrintInfo);
                        }
                    } catch (Exception ex) {
                        MISACommon.handleException(ex);
                    }
                }
            });
            comScanPrinterDialog.show(getChildFragmentManager());
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Thực hiện quét máy. Trước tiên cần kiểm tra xem có kết nối mạng hay không.
     */
    private void scanLANPrinter() {
        try {
            // Without a network the warning dialog's OK opens the system Wi-Fi settings; the user
            // must tap search again after coming back, as nothing reopens the scan.
            if (MISACommon.checkNetwork(getContext())) {
                showScanLANPrinter();
            } else {
                CCConfirmDialog confirmDialog =  CCConfirmDialog.newInstance(getString(R.string.app_title_logo),
                        getString(R.string.setting_printer_msg_must_connect_wifi_to_use_feature),
                        CCConfirmDialog.CCConfirmType.WARNING);
                confirmDialog.setConfirmDialogListener(new CCConfirmDialog.ICCConfirmDialogListener() {
                    @Override
                    public void onClose() {
                    }

                    @Override
                    public void onOK(String value, View view) {
                        try {
                            startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                        } catch (Exception ex) {
                            MISACommon.handleException(ex);
                        }
                    }
                });
                confirmDialog.show(getFragmentManager());
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Hiển thị dialog quét để tìm máy in kết nối bằng wifi
     */
    private void showScanLANPrinter() {
        try {
            LANScanPrinterDialog lanScanPrinterDialog = LANScanPrinterDialog.newInstance();
            lanScanPrinterDialog.setICompleteScanDevice(new LANScanPrinterDialog.ICompleteScanDevice() {
                @Override
                public void onSuccess(String data) {
                    try {
                        // Only ipMac is set from the scan result; the printer name is left
                        // unchanged, and the WIFI field shows the address.
                        ivConnectStatus.setImageDrawable(getResources().getDrawable(R.drawable.ic_connect_failed));
                        atcPrintIp.setText(data);
                        mPrintInfo.setIpMac(data);

                        PrinterManager.savePrintInvoiceInfoSetting(mPrintInfo);

                        if (!TextUtils.isEmpty(mPrintInfo.getIpMac())) {
                            mPresenter.connectPrint(mPrintInfo);
                        }
                    } catch (Exception ex) {
                        MISACommon.handleException(ex);
                    }
                }
            });
            lanScanPrinterDialog.show(getChildFragmentManager());
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    private void scanUSBPrinter() {
        try {
            UsbDriver usbDriver = new UsbDriver(getContext());
            // The scan dialog opens only when UsbDriver.hasDeviceAttack returns true; otherwise a
            // warning dialog without further action is shown.
            if (usbDriver.hasDeviceAttack()) {
                showScanUsbPrinter();
            } else {
                CCConfirmDialog confirmDialog = CCConfirmDialog.newInstance(getString(R.string.app_title_logo),
                        getString(R.string.setting_printer_msg_must_connect_usb_to_use_feature),
                        CCConfirmDialog.CCConfirmType.WARNING);
                confirmDialog.setConfirmDialogListener(new CCConfirmDialog.ICCConfirmDialogListener() {
                    @Override
                    public void onClose() {
                    }

                    @Override
                    public void onOK(String value, View view) {
                    }
                });
                confirmDialog.show(getFragmentManager());
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    private void showScanUsbPrinter() {
        try {
            UsbScanPrinterDialog dialog = UsbScanPrinterDialog.newInstance();
            dialog.setICompleteScanDevice(new UsbScanPrinterDialog.ICompleteScanDevice() {
                @Override
                public void onSuccess(UsbDevice usbDevice) {
                    try {
                        ivConnectStatus.setImageDrawable(getResources().getDrawable(R.drawable.ic_connect_failed));
                        // The USB device name serves as both the stored address and the displayed
                        // name.
                        mPrintInfo.setIpMac(usbDevice.getDeviceName());
                        mPrintInfo.setPrinterName(usbDevice.getDeviceName());

                        // Hiển thị thông tin máy in lên giao diện
                        atcPrintIp.setText(mPrintInfo.getPrinterName());
                        // Lưu thông tin máy in
                        PrinterManager.savePrintInvoiceInfoSetting(mPrintInfo);
                        if (!TextUtils.isEmpty(mPrintInfo.getIpMac())) {
                            // Kết nối đến máy in
                            mPresenter.connectPrint(mPrintInfo);
                        }
                    } catch (Exception ex) {
                        MISACommon.handleException(ex);
                    }
                }
            });
            dialog.show(getChildFragmentManager());
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Thực hiện quét máy. Trước tiên cần kiểm tra xem - Bluetooth có bật hay không.
     */
    void scanBluetoothPrinter() {
        try {
            // When Bluetooth is off, the warning dialog's OK turns it on, and the receiver opens
            // the scan once the state change arrives.
            if (BluetoothUtil.isEnabled(getActivity())) {
                showScanBluetoothPrinter();
            } else {
                CCConfirmDialog confirmDialog =
                        CCConfirmDialog.newInstance(getString(R.string.app_title_logo),
                                getString(R.string.setting_printer_msg_must_connect_bluetooth_to_use_feature),
                                CCConfirmDialog.CCConfirmType.WARNING);
                confirmDialog.setConfirmDialogListener(new CCConfirmDialog.ICCConfirmDialogListener() {
                    @Override
                    public void onClose() {
                    }

                    @Override
                    public void onOK(String value, View view) {
                        // The flag is set before enabling so that it is already true when the
                        // state broadcast reaches the receiver.
                        hasShowScanBluetooth = true;
                        BluetoothUtil.setEnabled(getContext(), true);
                    }
                });
                confirmDialog.show(getFragmentManager());
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Hiển thị dialog quét để tìm máy in kết nối bằng bluetooth
     */
    private void showScanBluetoothPrinter() {
        try {
            BluetoothScanPrinterDialog bluetoothScanPrinterDialog = BluetoothScanPrinterDialog.newInstance();
            bluetoothScanPrinterDialog.setICompleteScanDevice(new BluetoothScanPrinterDialog.ICompleteScanDevice() {
                @Override
                public void onSuccess(BluetoothDevice bluetoothDevice) {
                    // Hiển thị thông tin máy in lên giao diện
                    atcPrintIp.setText(bluetoothDevice.getName());
                    // The device name is shown and stored as the printer name, while its hardware
                    // address goes into ipMac for connecting.
                    mPrintInfo.setPrinterName(bluetoothDevice.getName());
                    mPrintInfo.setIpMac(bluetoothDevice.getAddress());
                    ivConnectStatus.setImageDrawable(getResources().getDrawable(R.drawable.ic_connect_failed));
                    // Lưu thông tin máy in
                    PrinterManager.savePrintInvoiceInfoSetting(mPrintInfo);
                    if (!TextUtils.isEmpty(mPrintInfo.getIpMac())) {
                        // Kết nối đến máy in
                        mPresenter.connectPrint(mPrintInfo);
                    }
                }
            });
            bluetoothScanPrinterDialog.show(getChildFragmentManager());
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void connectPrintSuccess() {
        try {
            // Success shows the done icon; every other path resets it to the failed icon.
            ivConnectStatus.setImageDrawable(getResources().getDrawable(R.drawable.ic_done));
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void connectPrintFailed() {
        try {
            ivConnectStatus.setImageDrawable(getResources().getDrawable(R.drawable.ic_connect_failed));
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void showNoticePrintInfoNotNull() {
        try {
            // Shows the empty-address message for the current connection type; SUNMI and COM show
            // nothing.
            ConnectType connectType = ConnectType.getConnectType(mPrintInfo.getConnectType());
            if (connectType != null) {
                switch (connectType) {
                    case SUNMI:
                        break;
                    case BLUETOOTH:
                        MISAToastInfo.showToast(getContext(), getString(R.string.setting_printer_msg_mac_empty), true);
                        break;
                    case USB:
                        MISAToastInfo.showToast(getContext(), getString(R.string.setting_printer_msg_usb_empty), true);
                        break;
                    case WIFI:
                        MISAToastInfo.showToast(getContext(), getString(R.string.setting_printer_msg_ip_empty), true);
                        break;
                }
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void showNoticePrintInfoInCorrectPattern() {
        try {
            // Bluetooth reuses the empty-MAC message for a bad pattern, WIFI shows the invalid-IP
            // message, and the other types show nothing.
            ConnectType connectType = ConnectType.getConnectType(mPrintInfo.getConnectType());
            if (connectType != null) {
                switch (connectType) {
                    case BLUETOOTH:
                        MISAToastInfo.showToast(getContext(), getString(R.string.setting_printer_msg_mac_empty), true);
                        break;
                    case WIFI:
                        MISAToastInfo.showToast(getContext(), getString(R.string.setting_printer_msg_ip_invalid), true);
                        break;
                }
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void showLoadingDialog() {
        try {
            if (mLoadingDialog != null)
                mLoadingDialog.show(getChildFragmentManager());
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void hideLoadingDialog() {
        try {
            if (mLoadingDialog != null)
                mLoadingDialog.dismiss();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void showPrintDraftError() {
        // Skip only closes the dialog; retry closes it and reruns the test print, which reads the
        // address and footer fields again.
        new RetryPrintDialog(getContext(), new RetryPrintDialog.IDialogListener() {
            @Override
            public void onSkip(RetryPrintDialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onRetryPrint(RetryPrintDialog dialog) {
                dialog.dismiss();
                btnPrintTestClicked(btnPrintTest);
            }
        }).show();
    }

    void btnPrintTestClicked(View v) {
        try {
            ViewUtils.disableView(v);
            MISACommon.hideKeyBoard(getActivity());
            // Only WIFI reads the typed address, because for the other types the field shows a
            // printer name and ipMac comes from a scan.
            if (mPrintInfo.getConnectType() == ConnectType.WIFI.getValue()) {
                mPrintInfo.setIpMac(atcPrintIp.getText());
            }
            // The footer is copied only when a print goes ahead; with no address a toast is shown
            // and nothing is sent to the presenter.
            if (!MISACommon.isNullOrEmpty(mPrintInfo.getIpMac())) {
                mPrintInfo.setFooter(edtFooterInvoice.getText().toString());
                mPresenter.printTest(mPrintInfo);
            } else {
                MISAToastInfo.showToast(getContext(), getString(R.string.setting_printer_msg_must_ip_address_to_print), true);
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    public void addNumberPager(View v) {
        try {
            MISACommon.disableView(v);
            MISACommon.hideKeyBoard(getActivity());
            // Example: at 98 the count becomes 99 and is shown, then the else branch disables the
            // plus button; at 99 it stays 99 and the plus button is disabled again.
            int pageNumber = mPrintInfo.getPageNumber();
            if (pageNumber < 99)
                pageNumber = pageNumber + 1;

            if (pageNumber > 0 && pageNumber < 100) {
                mPrintInfo.setPageNumber(pageNumber);
                tvPageNumber.setText(String.valueOf(pageNumber));
                tvNumberPageDescription.setText(getString(R.string.setting_printer_format_msg_number_page_description, String.valueOf(pageNumber)));
            }
            // Moving off 1 re-enables the minus button that fillPrintInfoDataToView or
            // subNumberPager disabled.
            if (pageNumber < 99) {
                if (!btnSub.isEnabled()) {
                    btnSub.setEnabled(true);
                    btnSub.setAlpha(1.0f);
                }
            } else {
                btnAdd.setEnabled(false);
                btnAdd.setAlpha(0.3f);
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    public void subNumberPager(View v) {
        try {
            MISACommon.disableView(v);
            MISACommon.hideKeyBoard(getActivity());
            // Example: at 2 the count becomes 1 and is shown, then the minus button is disabled;
            // at 1 it stays 1.
            int pageNumber = mPrintInfo.getPageNumber();
            if (pageNumber > 1)
                pageNumber = pageNumber - 1;

            if (pageNumber > 0 && pageNumber < 100) {
                mPrintInfo.setPageNumber(pageNumber);
                tvPageNumber.setText(String.valueOf(pageNumber));
                tvNumberPageDescription.setText(getString(R.string.setting_printer_format_msg_number_page_description, String.valueOf(pageNumber)));
            }

            // Moving down from 99 re-enables the plus button that was disabled at the top of the
            // range.
            if (pageNumber > 1) {
                if (!btnAdd.isEnabled()) {
                    btnAdd.setEnabled(true);
                    btnAdd.setAlpha(1.0f);
                }
            } else {
                btnSub.setEnabled(false);
                btnSub.setAlpha(0.3f);
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    // sự kiện cập nhật
    void tvUpdateNowClicked(View v) {
        try {
            MISACommon.disableView(v);
            // Opens RestaurantInfoActivity.
            startActivity(new Intent(getActivity(), RestaurantInfoActivity.class));
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * in hóa đơn
     *
     * @param iPrintCallback khi in xong
     * @param data           thông tin in
     */
    @Override
    public void printInvoice(PrinterBusinessWrap.IPrintCallback iPrintCallback, PrintInfoWrapper data) {
        // Builds the invoice view inside vInvoice after a 500 ms delay on a Handler and reports
        // the outcome through iPrintCallback, either from PrinterBusinessWrap or through
        // onPrintError on an exception.
        try {
            // làm trễ 500ms trước khi vẽ hóa đơn
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // With no PrintInfo in the wrapper nothing is drawn and the callback is not
                    // called.
                    if (data.getPrintInfo() != null) {
                        // Clearing the container first keeps only the invoice being printed inside
                        // vInvoice.
                        vInvoice.removeAllViews();
                        final BaseViewInvoice viewPrint;

                        // K80 with TEMPLATE_1 gives ViewInvoiceK80 and K80 with any other template
                        // ViewInvoiceK80Template2; every other page type falls to the K58 pair by
                        // the same template rule.
                        if (data.getPrintInfo().getPageType() == EPageType.K80.getValue()) {
                            if (data.getPrintInfo().getPrintTemplate() == EPrintTemplate.TEMPLATE_1.getValue())
                                viewPrint = new ViewInvoiceK80(vInvoice.getContext());
                            else
                                viewPrint = new ViewInvoiceK80Template2(vInvoice.getContext());
                        } else {
                            if (data.getPrintInfo().getPrintTemplate() == EPrintTemplate.TEMPLATE_1.getValue())
                                viewPrint = new ViewInvoiceK58(vInvoice.getContext());
                            else
                                viewPrint = new ViewInvoiceK58Template2(vInvoice.getContext());
                        }

                        viewPrint.setPrintInfoWrapper(data);
                        viewPrint.drawInvoice();
                        // The bitmap is captured on global layout so the view has been measured
                        // and laid out before toBitmap; the listener removes itself after the
                        // first print so later layout passes do not print again.
                        viewPrint.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                try {
                                    List<Pair<Bitmap, Integer>> bitmaps = new ArrayList<>();
                                    // One bitmap paired with the entry's copy count is sent, so
                                    // the number of copies travels with the image.
                                    bitmaps.add(new Pair<Bitmap, Integer>(viewPrint.toBitmap(), data.getPrintInfo().getPageNumber()));
                                    new PrinterBusinessWrap(getContext()).printBitmaps(bitmaps, data.getPrintInfo(), iPrintCallback);
                                    viewPrint.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                } catch (Exception ex) {
                                    iPrintCallback.onPrintError();
                                    MISACommon.handleException(ex);
                                }
                            }
                        });
                        // Adding the view to the container is what triggers the layout that fires
                        // the listener, which is why the listener is attached first.
                        vInvoice.addView(viewPrint);
                    }
                }
            }, 500);
        } catch (Exception ex) {
            // Exceptions thrown while posting the delayed task are reported to the caller as a
            // print error.
            iPrintCallback.onPrintError();
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void onStop() {
        // Only WIFI copies the typed address back, since for the other types the field shows a
        // name while ipMac holds the scanned address.
        ConnectType connectType = ConnectType.getConnectType(mPrintInfo.getConnectType());
        if (connectType != null) {

            switch (connectType) {
                case SUNMI:
                    break;
                case BLUETOOTH:
                    break;
                case USB:
                    break;
                case WIFI:
                    mPrintInfo.setIpMac(atcPrintIp.getText());
                    break;
            }
        }
        // The footer is taken from the field for the current entry, and then the whole list,
        // including every entry's selected flag, is saved.
        mPrintInfo.setFooter(edtFooterInvoice.getText().toString());
        PrinterManager.saveListInvoicePrintInfo(mPrintInfoList);

        // The print options are written after the list, reading their values straight from the
        // widgets.
        savePrintOption();
        super.onStop();
    }

    /**
     * Map view với OptionID trong DB
     */
    private void mapKeyPrintOptionIDToView() {
        try {
            // Each tag string is the option id that updatePrintOption sends to the presenter.
            mapKeyPrintOptionIDToView(tvPageNumber, "NumberOfCopies");
            mapKeyPrintOptionIDToView(edtFooterInvoice, "InvoiceFooter");
            mapKeyPrintOptionIDToView(tbPageType, "PaperType");
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Map view với OptionID trong DB
     *
     * @param view       view cần gắn OptionID
     * @param dbOptionID OptionID lưu vào tag của view
     */
    private void mapKeyPrintOptionIDToView(View view, String dbOptionID) {
        // A null view is skipped, so its option is later reported as missing by updatePrintOption.
        if (view != null)
            view.setTag(dbOptionID);
    }

    /**
     * Lưu Print Option của màn hình thiết lập hóa đơn vào DB
     */
    private void savePrintOption() {
        try {
            // The copy count is read from the text view, not from mPrintInfo, so it matches what
            // the screen shows.
            updatePrintOption(tvPageNumber, tvPageNumber.getText().toString());
            updatePrintOption(edtFooterInvoice, edtFooterInvoice.getText().toString());
            // Maps the toggle back with the same rule as the listener: position 0 saves the K58
            // value, any other saves K80.
            updatePrintOption(tbPageType,
                    String.valueOf(tbPageType.getValue() == 0 ? EPageType.K58.getValue() : EPageType.K80.getValue()));
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Lưu DBOptionID và value của Option tương ứng vào bảng PrintOption
     *
     * @param view  view có tag là OptionID
     * @param value value sẽ lưu
     */
    private void updatePrintOption(View view, String value) {
        try {
            // A view without a tag logs an error through Timber and saves nothing; otherwise the
            // tag is the option id and the value is passed unchanged.
            if (view != null && view.getTag() != null) {
                mPresenter.updatePrintOption(view.getTag().toString(), value);
            } else {
                Timber.e("InvoicePrinterFragment#updatePrintOption: dbOptionID is null.");
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

}
