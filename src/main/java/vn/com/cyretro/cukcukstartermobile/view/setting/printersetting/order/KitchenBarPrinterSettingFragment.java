/*
 * Lets the user choose and set up the printer for kitchen/bar tickets. A spinner picks the active
 * PrintInfo from the stored list. The address field, with its suggestions and a search button,
 * takes an address from a scanner dialog that matches the connection type, and a toggle sets the
 * paper width. Every address change saves the entry through PrinterManager and asks the presenter
 * to connect; the presenter then calls connectPrintSuccess or connectPrintFailed, which sets the
 * status icon. All handlers read and replace the shared mPrintInfo, which initData must load
 * first. onStop persists it, and printOrder renders a ticket view into a bitmap for test prints.
 */
package vn.com.cyretro.cukcukstartermobile.view.setting.printersetting.order;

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
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.util.Pair;

import java.util.ArrayList;
import java.util.List;

import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.base.BaseMVPFragment;
import vn.com.cyretro.cukcukstartermobile.customview.CCAutoCompleteTextView;
import vn.com.cyretro.cukcukstartermobile.customview.CCIconButton;
import vn.com.cyretro.cukcukstartermobile.customview.MISASpinner;
import vn.com.cyretro.cukcukstartermobile.customview.ToggleButton;
import vn.com.cyretro.cukcukstartermobile.customview.kitchenbar.BaseViewKitchenBar;
import vn.com.cyretro.cukcukstartermobile.customview.kitchenbar.ViewKitchenBarK58;
import vn.com.cyretro.cukcukstartermobile.customview.kitchenbar.ViewKitchenBarK80;
import vn.com.cyretro.cukcukstartermobile.dialog.CCConfirmDialog;
import vn.com.cyretro.cukcukstartermobile.dialog.PrintLoadingDialog;
import vn.com.cyretro.cukcukstartermobile.entity.PrintInfo;
import vn.com.cyretro.cukcukstartermobile.entity.PrintKitchenBarInfoWrapper;
import vn.com.cyretro.cukcukstartermobile.enums.ConnectType;
import vn.com.cyretro.cukcukstartermobile.enums.EPageType;
import vn.com.cyretro.cukcukstartermobile.listener.IPrintOrderProvider;
import vn.com.cyretro.cukcukstartermobile.printer.BluetoothScanPrinterDialog;
import vn.com.cyretro.cukcukstartermobile.printer.COMScanPrinterDialog;
import vn.com.cyretro.cukcukstartermobile.printer.LANScanPrinterDialog;
import vn.com.cyretro.cukcukstartermobile.printer.PrinterBusinessWrap;
import vn.com.cyretro.cukcukstartermobile.printer.PrinterManager;
import vn.com.cyretro.cukcukstartermobile.printer.RetryPrintDialog;
import vn.com.cyretro.cukcukstartermobile.printer.UsbScanPrinterDialog;
import vn.com.cyretro.cukcukstartermobile.view.setting.printersetting.SuggestPrinterIPAdapter;
import vn.com.cyretro.cukcukstartermobile.worker.firebase.FirebaseAnalyticUtils;
import vn.com.cyretro.cukcukstartermobile.worker.util.BluetoothUtil;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISAToastInfo;
import vn.com.cyretro.cukcukstartermobile.worker.util.ViewUtils;
import vn.com.cyretro.printerlib.UsbDriver;

/**
 * Acts both as the MVP view and as the IPrintOrderProvider. createPresenter passes this fragment
 * to the model as well as to the presenter.
 */
public class KitchenBarPrinterSettingFragment extends BaseMVPFragment<IKitchenBarPrinterSettingContract.IPresenter> implements IKitchenBarPrinterSettingContract.IView, IPrintOrderProvider {
    /**
     * Shows the IP for WIFI and the printer name for USB, BLUETOOTH and COM. Its text is copied
     * back into mPrintInfo only for WIFI, in onStop and before a test print.
     */
    CCAutoCompleteTextView atcPrintIp;
    /**
     * Reset to the failed icon on every text edit and every newly scanned or suggested address.
     * Only connectPrintSuccess switches it to the done icon.
     */
    AppCompatImageView ivConnectStatus;
    MISASpinner<PrintInfo> spnPrinterType;
    /**
     * Value 0 stands for EPageType.K58 and any other value for K80, both when read in initView and
     * when set in fillPrintInfoDataToView.
     */
    ToggleButton tbPageType;
    CCIconButton btnPrintTest;
    /**
     * Container that printOrder empties and refills with the rendered ticket view.
     */
    LinearLayout vOrder;

    /**
     * Currently selected entry, taken from mPrintInfoList in initData. Spinner selection replaces
     * it, and the scan, suggestion and onStop paths mutate it in place. Every handler dereferences
     * it without a null check.
     */
    private PrintInfo mPrintInfo;
    /**
     * Created in initView; the show and hide methods skip it while it is still null.
     */
    private PrintLoadingDialog mLoadingDialog;
    private List<PrintInfo> mPrintInfoList;
    /**
     * Set when the user agrees to switch Bluetooth on. mReceiver clears it and opens the scan
     * dialog once the adapter reports that it is turning on or is on.
     */
    private boolean hasShowScanBluetooth;


    /**
     * Factory with an empty argument bundle; the fragment reads no arguments.
     */
    public static KitchenBarPrinterSettingFragment newInstance() {

        Bundle args = new Bundle();

        KitchenBarPrinterSettingFragment fragment = new KitchenBarPrinterSettingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected IKitchenBarPrinterSettingContract.IPresenter createPresenter() {
        // The model gets both a context and this fragment, so the presenter's work can call back
        // into printOrder.
        return new KitchenBarPrinterSettingPresenter(this, new KitchenBarPrinterSettingModel(getContext(), this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_kitchen_bar_printer;
    }

    @Override
    protected void initData() {
        try {
            // The list and the selected entry must be loaded before the view is filled, the
            // suggestions are built and the receiver is registered, because all three read
            // mPrintInfo.
            mPrintInfoList = PrinterManager.getListKitchenBarPrintInfo();
            mPrintInfo = PrinterManager.getPrintInfoSelected(mPrintInfoList);
            // Filling the view may already start a connection attempt, since
            // fillPrintInfoDataToView connects whenever the stored address is non-empty.
            fillPrintInfoDataToView(mPrintInfo);
            initSuggestPrintIP();
            initSpinner();
            registerBluetoothChange();
            // Any edit, typed or set by code, marks the printer as not connected until a new
            // connect succeeds.
            atcPrintIp.getAct().addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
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
            // Uses the same test as registerBluetoothChange, but on the selection at destroy time;
            // the try block catches an unregister that has nothing registered.
            if(getActivity() != null && mPrintInfo.getConnectType() ==  ConnectType.BLUETOOTH.getValue()){
                getActivity().unregisterReceiver(mReceiver);
            }
        } catch (Exception exception) {
            MISACommon.handleException(exception);
        }
    }

    public void registerBluetoothChange() {
        try {
            // Five actions are subscribed, but mReceiver only reacts to ACTION_STATE_CHANGED.
            IntentFilter filter = new IntentFilter();
            filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
            filter.addAction(BluetoothDevice.ACTION_FOUND);
            filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
            filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
            filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);

            // The receiver is registered only when the entry selected at init time is BLUETOOTH.
            // Choosing Bluetooth later in the spinner does not register it.
            if(getActivity() != null && mPrintInfo.getConnectType() ==  ConnectType.BLUETOOTH.getValue()){
                getActivity().registerReceiver(mReceiver, filter);
            }
        } catch (Exception exception) {
            MISACommon.handleException(exception);
        }
    }

    @Override
    protected void initView() {
        try {
            if (getActivity() != null) {
                FirebaseAnalyticUtils.getInstance().setCurrentScreenName(getActivity(), "Màn hình thiết lập in phiếu chế biến", "Màn hình thiết lập in phiếu chế biến");
            }
            mLoadingDialog = new PrintLoadingDialog();
            // Maps the toggle straight into mPrintInfo. It is only saved later, by onStop or by
            // the next save call that writes this entry.
            tbPageType.setOnValueChangedListener(new ToggleButton.OnValueChangedListener() {
                @Override
                public void onValueChanged(int value) {
                    // Example: value 0 gives K58, and value 1 (or any non-zero value) gives K80.
                    EPageType ePageType = EPageType.K58;
                    if (value != 0) {
                        ePageType = EPageType.K80;
                    }

                    mPrintInfo.setPageType(ePageType.getValue());
                }
            });

        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    private void initSpinner() {
        try {
            // Each row title is the display text for the entry's connection type, resolved by
            // PrinterManager with the current context.
            spnPrinterType.setData(mPrintInfoList, new MISASpinner.IMISASpinner<PrintInfo>() {
                @Override
                public String onBindTitle(PrintInfo printInfo) {
                    ConnectType connectType = ConnectType.getConnectType(printInfo.getConnectType());
                    return getConnectTypeDisplay(connectType);
                }

                @Override
                public void onItemSelected(PrintInfo printInfo, int pos) {
                    try {
                        // The old entry is unflagged and saved before the switch, so the stored
                        // settings keep it unselected. The new entry is then flagged and saved as
                        // the selected one.
                        KitchenBarPrinterSettingFragment.this.mPrintInfo.setSelected(false);
                        printInfo.setSelected(true);

                        PrinterManager.savePrintKitchenBarInfoSetting(KitchenBarPrinterSettingFragment.this.mPrintInfo);

                        // From here on, every handler works on the newly chosen entry.
                        KitchenBarPrinterSettingFragment.this.mPrintInfo = (printInfo);

                        // Refreshing the view also attempts a connection if the new entry already
                        // has an address.
                        fillPrintInfoDataToView(mPrintInfo);
                        PrinterManager.savePrintKitchenBarInfoSetting(KitchenBarPrinterSettingFragment.this.mPrintInfo);
                    } catch (Exception ex) {
                        MISACommon.handleException(ex);
                    }
                }
            });

            // Selects the row by object identity or equals; if mPrintInfo were not in the list,
            // the position passed would be -1.
            spnPrinterType.setPositionSelected(mPrintInfoList.indexOf(mPrintInfo));
            spnPrinterType.setText(getConnectTypeDisplay(ConnectType.getConnectType(mPrintInfo.getConnectType())));
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Delegates to PrinterManager with this fragment's context; returns whatever text it maps the
     * type to, including for a null type.
     */
    private String getConnectTypeDisplay(ConnectType connectType) {
        return PrinterManager.getConnectTypeDisplay(connectType, getContext());
    }

    /**
     * Reads the address, page type and connect test from mPrintInfo, but the type and printer name
     * from the argument. Every caller passes mPrintInfo itself.
     */
    private void fillPrintInfoDataToView(PrintInfo printInfo) {
        try {
            // The connection attempt starts before the fields are updated, and only when an
            // address is stored.
            if (!TextUtils.isEmpty(mPrintInfo.getIpMac())) {
                mPresenter.connectPrint(mPrintInfo);
            }

            ConnectType connectType = ConnectType.getConnectType(printInfo.getConnectType());

            // The address is written first. USB, BLUETOOTH and COM then overwrite it with the
            // printer name, while WIFI and SUNMI keep showing the address.
            atcPrintIp.setText(mPrintInfo.getIpMac());

            if (connectType != null) {
                switch (connectType) {
                    case WIFI:
                        atcPrintIp.setEnabled(true);
                        atcPrintIp.setAlpha(1f);
                        break;

                    case USB:
                        atcPrintIp.setText(printInfo.getPrinterName());
                        atcPrintIp.setEnabled(true);
                        atcPrintIp.setAlpha(1f);
                        break;
                    case BLUETOOTH:
                        atcPrintIp.setText(printInfo.getPrinterName());
                        atcPrintIp.setEnabled(true);
                        atcPrintIp.setAlpha(1f);
                        break;
                    case COM:
                        atcPrintIp.setText(printInfo.getPrinterName());
                        // COM and SUNMI show the field disabled at 30% opacity. COM is still
                        // reached through the search button, which does not check this enabled
                        // state.
                        atcPrintIp.setEnabled(false);
                        atcPrintIp.setAlpha(.3f);
                        break;
                    case SUNMI:
                        atcPrintIp.setEnabled(false);
                        atcPrintIp.setAlpha(.3f);
                        break;
                    default:

                        break;
                }
            }

            // Any page type other than K58 turns the toggle to 1, so stored values other than K58
            // and K80 also show as K80.
            tbPageType.setValue(mPrintInfo.getPageType() != EPageType.K58.getValue() ? 1 : 0);

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private void initSuggestPrintIP() {
        try {

            // Suggestions are fetched once, for the entry selected at init. Switching the spinner
            // later does not rebuild this adapter.
            SuggestPrinterIPAdapter adapter = new SuggestPrinterIPAdapter(getContext(), mPresenter.getListPrinterIP(mPrintInfo));

            adapter.setOnItemClick(new SuggestPrinterIPAdapter.IItemClick() {
                @Override
                public void onItemClick(String s, int pos) {
                    try {
                        // The icon is reset before the text is set; the text watcher resets it
                        // again, so a tap on a suggestion always shows not connected.
                        ivConnectStatus.setImageDrawable(getResources().getDrawable(R.drawable.ic_connect_failed));
                        atcPrintIp.setText(s);
                        mPrintInfo.setIpMac(s);
                        atcPrintIp.dismissDropdown();
                        // A suggestion is saved right away but, unlike the scanner paths, no
                        // connection attempt follows.
                        PrinterManager.savePrintKitchenBarInfoSetting(mPrintInfo);
                    } catch (Exception ex) {
                        MISACommon.handleException(ex);
                    }

                }
            });

            atcPrintIp.getAct().setAdapter(adapter);
            atcPrintIp.getAct().setThreshold(0);
            atcPrintIp.setClickSearch(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {

                        MISACommon.disableView(v);

                        // Opens the scanner that matches the connection type. SUNMI and any other
                        // type do nothing on search.
                        if(mPrintInfo.getConnectType() == ConnectType.BLUETOOTH.getValue()){
                            scanBluetoothPrinter();
                        }else if (mPrintInfo.getConnectType() == ConnectType.WIFI.getValue()){
                            scanLANPrinter();
                        }else if (mPrintInfo.getConnectType() == ConnectType.USB.getValue()){
                            scanUSBPrinter();
                        }else if (mPrintInfo.getConnectType() == ConnectType.COM.getValue()){
                            scanCOMPrinter();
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

    private void scanCOMPrinter() {
        try {
            // A scanner is offered only when the serial port finder reports at least one device
            // path. With none, a warning dialog whose buttons take no action is shown.
            SerialPortFinder mSerialPortFinder = new SerialPortFinder();
            String[] devicePaths = mSerialPortFinder.getAllDevices();
            if (devicePaths.length > 0) {
                showScanCOMPrinter();
            } else {
                CCConfirmDialog confirmDialog = CCConfirmDialog.newInstance(getString(R.string.app_title_logo),
                        getString(R.string.setting_printer_msg_must_connect_wifi_to_use_feature), CCConfirmDialog.CCConfirmType.WARNING);
                confirmDialog.setConfirmDialogListener(new CCConfirmDialog.ICCConfirmDialogListener() {
                    @Override
                    public void onOK(String s, View v) {
                    }

                    @Override
                    public void onClose() {
                    }
                });
                confirmDialog.show(getFragmentManager());
            }
        }catch (Exception exception){
            MISACommon.handleException(exception);
        }

    }

    /**
     * Shows the COM port picker; the chosen port becomes both the address and the display name of
     * the entry.
     */
    private void showScanCOMPrinter() {
        try{
            COMScanPrinterDialog scanPrinterDialog = new COMScanPrinterDialog();
            scanPrinterDialog.setICompleteScanDevice(new COMScanPrinterDialog.ICompleteScanDevice() {
                @Override
                public void onSuccess(String comPort) {
                    try {
                        ivConnectStatus.setImageDrawable(getResources().getDrawable(R.drawable.ic_connect_failed));

                        mPrintInfo.setIpMac(comPort);
                        mPrintInfo.setPrinterName(comPort);
                        atcPrintIp.setText(mPrintInfo.getPrinterName());
                        // Saved with savePrintKitchenBarInfoSetting, like the kitchen/bar save used
                        // by the Bluetooth and LAN paths.
                        PrinterManager.savePrintKitchenBarInfoSetting(mPrintInfo);

                        // The port string is never empty here unless the dialog returns an empty
                        // one, so this usually leads straight into a connection attempt.
                        if (!TextUtils.isEmpty(mPrintInfo.getIpMac())) {
                            mPresenter.connectPrint(mPrintInfo);
                        }

                    }catch (Exception exception){
                        MISACommon.handleException(exception);
                    }
                }
            });
            scanPrinterDialog.show(getChildFragmentManager());
        }catch (Exception e){
            MISACommon.handleException(e);
        }
    }

    private void scanUSBPrinter() {
        try {
            // Opens the USB picker only if UsbDriver reports an attached device; otherwise shows a
            // warning with no action behind its buttons.
            UsbDriver usbDriver = new UsbDriver(getContext());
            if(usbDriver.hasDeviceAttack()){
                showScanUsbPrinter();
            }else{
                CCConfirmDialog confirmDialog = CCConfirmDialog.newInstance(getString(R.string.app_title_logo),
                        getString(R.string.setting_printer_msg_must_connect_wifi_to_use_feature), CCConfirmDialog.CCConfirmType.WARNING);
                confirmDialog.setConfirmDialogListener(new CCConfirmDialog.ICCConfirmDialogListener() {
                    @Override
                    public void onOK(String s, View v) {
                    }

                    @Override
                    public void onClose() {
                    }
                });
                confirmDialog.show(getFragmentManager());
            }

        }catch (Exception e){
            MISACommon.handleException(e);
        }
    }

    private void showScanUsbPrinter() {
        try{
            UsbScanPrinterDialog scanPrinterDialog = UsbScanPrinterDialog.newInstance();
            scanPrinterDialog.setICompleteScanDevice(new UsbScanPrinterDialog.ICompleteScanDevice() {
                @Override
                public void onSuccess(UsbDevice usbDevice) {
                    try {
                        ivConnectStatus.setImageDrawable(getResources().getDrawable(R.drawable.ic_connect_failed));
                        // The USB device name, a device path string, serves both as the connection
                        // address and as the label shown in the field.
                        mPrintInfo.setIpMac(usbDevice.getDeviceName());
                        mPrintInfo.setPrinterName(usbDevice.getDeviceName());
                        atcPrintIp.setText(mPrintInfo.getPrinterName());
                        // Saved with savePrintKitchenBarInfoSetting, the same as the COM path above.
                        PrinterManager.savePrintKitchenBarInfoSetting(mPrintInfo);

                        if (!TextUtils.isEmpty(mPrintInfo.getIpMac())) {
                            mPresenter.connectPrint(mPrintInfo);
                        }
                    }catch (Exception exception){
                        MISACommon.handleException(exception);
                    }
                }
            });
            scanPrinterDialog.show(getChildFragmentManager());
        }catch (Exception e){
            MISACommon.handleException(e);
        }
    }

    private void scanLANPrinter() {
        try {
            // With a network connection the LAN scanner opens. Without one, the warning's OK
            // button sends the user to the system Wi-Fi settings and the scan is not resumed.
            if(MISACommon.checkNetwork(getContext())){
                showScanLANPrinter();
            }else{
                CCConfirmDialog confirmDialog = CCConfirmDialog.newInstance(getString(R.string.app_title_logo),
                        getString(R.string.setting_printer_msg_must_connect_wifi_to_use_feature), CCConfirmDialog.CCConfirmType.WARNING);
                confirmDialog.setConfirmDialogListener(new CCConfirmDialog.ICCConfirmDialogListener() {
                    @Override
                    public void onOK(String s, View v) {
                        try {
                            startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                        } catch (Exception exception) {
                            MISACommon.handleException(exception);
                        }
                    }

                    @Override
                    public void onClose() {
                    }
                });
                confirmDialog.show(getFragmentManager());
            }
        }catch (Exception e){
            MISACommon.handleException(e);
        }
    }

    void scanBluetoothPrinter() {
        try{
            // If Bluetooth is off, OK sets hasShowScanBluetooth and asks BluetoothUtil to enable
            // the adapter. The scan then opens from mReceiver, not from here, and only if the
            // receiver was registered.
            if(BluetoothUtil.isEnabled(getActivity())){
                showScanBluetoothPrinter();
            }else{
                CCConfirmDialog confirmDialog = CCConfirmDialog.newInstance(getString(R.string.app_title_logo),
                        getString(R.string.setting_printer_msg_must_connect_wifi_to_use_feature), CCConfirmDialog.CCConfirmType.WARNING);
                confirmDialog.setConfirmDialogListener(new CCConfirmDialog.ICCConfirmDialogListener() {
                    @Override
                    public void onOK(String s, View v) {
                        hasShowScanBluetooth = true;
                        BluetoothUtil.setEnabled(getContext(), true);
                    }

                    @Override
                    public void onClose() {
                    }
                });
                confirmDialog.show(getFragmentManager());
            }
        }catch (Exception exception){
            MISACommon.handleException(exception);
        }
    }

    private void showScanBluetoothPrinter() {
        try{
            BluetoothScanPrinterDialog scanPrinterDialog = BluetoothScanPrinterDialog.newInstance();
            scanPrinterDialog.setICompleteScanDevice(new BluetoothScanPrinterDialog.ICompleteScanDevice() {
                @Override
                public void onSuccess(BluetoothDevice bluetoothDevice) {
                    // The field and printer name show the device name, while the MAC address from
                    // getAddress is stored as the connection address.
                    atcPrintIp.setText(bluetoothDevice.getName());
                    mPrintInfo.setPrinterName(bluetoothDevice.getName());
                    mPrintInfo.setIpMac(bluetoothDevice.getAddress());
                    ivConnectStatus.setImageDrawable(getResources().getDrawable(R.drawable.ic_connect_failed));
                    PrinterManager.savePrintKitchenBarInfoSetting(mPrintInfo);

                    // Save first, then connect, so the persisted entry already holds the new
                    // address when the presenter uses it.
                    if (!TextUtils.isEmpty(mPrintInfo.getIpMac())) {
                        mPresenter.connectPrint(mPrintInfo);
                    }
                }
            });
            scanPrinterDialog.show(getChildFragmentManager());
        }catch (Exception e){
            MISACommon.handleException(e);
        }
    }

    /**
     * Shows the LAN scanner; the returned IP or MAC string is both shown and stored as the
     * address.
     */
    private void showScanLANPrinter() {
        try{
            LANScanPrinterDialog scanPrinterDialog = LANScanPrinterDialog.newInstance();
            scanPrinterDialog.setICompleteScanDevice(new LANScanPrinterDialog.ICompleteScanDevice() {
                @Override
                public void onSuccess(String ipOrMAC) {
                    try {
                        ivConnectStatus.setImageDrawable(getResources().getDrawable(R.drawable.ic_connect_failed));
                        atcPrintIp.setText(ipOrMAC);
                        mPrintInfo.setIpMac(ipOrMAC);
                        PrinterManager.savePrintKitchenBarInfoSetting(mPrintInfo);

                        if (!TextUtils.isEmpty(mPrintInfo.getIpMac())) {
                            mPresenter.connectPrint(mPrintInfo);
                        }
                    }catch (Exception exception){
                        MISACommon.handleException(exception);
                    }
                }
            });
            scanPrinterDialog.show(getChildFragmentManager());
        }catch (Exception e){
            MISACommon.handleException(e);
        }
    }

    /**
     * For WIFI the typed text is taken as the address, because a manual entry has no other save
     * point. The other types keep the address chosen from a scanner. The printer and its paper size
     * are saved every time the screen stops.
     */
    @Override
    public void onStop() {
        // A null connection type skips the WIFI copy but still falls through to the save below.
        ConnectType connectType = ConnectType.getConnectType(mPrintInfo.getConnectType());
        if (connectType != null) {
            switch (connectType) {
                case WIFI:
                    mPrintInfo.setIpMac(atcPrintIp.getText());
                    break;

                default:
                    break;
            }
        }
        // Runs on every stop, whatever the type, so the toggle's paper choice is persisted even if
        // nothing else changed.
        PrinterManager.savePrintKitchenBarInfoSetting(mPrintInfo);
        // Khổ giấy bếp vào bảng PrintOption (và bộ nhớ)
        mPresenter.updatePrintOption("PaperType_Kitchen", String.valueOf(mPrintInfo.getPageType()));
        super.onStop();
    }

    /**
     * Called by the presenter after a connection attempt succeeds; only the icon changes, and the
     * entry itself is not touched.
     */
    @Override
    public void connectPrintSuccess() {
        try {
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

    /**
     * Toast shown when the address is empty. WIFI, BLUETOOTH and USB each get their own message;
     * COM, SUNMI and a null type show nothing.
     */
    @Override
    public void showNoticePrintInfoNotNull() {
        try {
            ConnectType connectType = ConnectType.getConnectType(mPrintInfo.getConnectType());
            if (connectType != null) {
                switch (connectType) {
                    case WIFI:
                        MISAToastInfo.showToast(getContext(), getString(R.string.setting_printer_msg_ip_empty), true);
                        break;
                    case BLUETOOTH:
                        MISAToastInfo.showToast(getContext(), getString(R.string.setting_printer_msg_mac_empty), true);
                        break;

                    case USB:
                        MISAToastInfo.showToast(getContext(), getString(R.string.setting_printer_msg_usb_empty), true);
                        break;
                    default:

                        break;
                }
            }

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Toast shown when the address fails the pattern check. BLUETOOTH reuses the empty-MAC
     * message; only WIFI has an invalid-IP message.
     */
    @Override
    public void showNoticePrintInfoInCorrectPattern() {
        try {
            ConnectType connectType = ConnectType.getConnectType(mPrintInfo.getConnectType());
            if (connectType != null) {
                switch (connectType) {
                    case WIFI:
                        MISAToastInfo.showToast(getContext(), getString(R.string.setting_printer_msg_ip_invalid), true);
                        break;
                    case BLUETOOTH:
                        MISAToastInfo.showToast(getContext(), getString(R.string.setting_printer_msg_mac_empty), true);
                        break;

                    default:

                        break;
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void showLoadingDialog() {
        try {
            // The null check covers calls that arrive before initView has created the dialog.
            if (mLoadingDialog != null) {
                mLoadingDialog.show(getChildFragmentManager());
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void hideLoadingDialog() {
        try {
            if (mLoadingDialog != null) {
                mLoadingDialog.dismiss();
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Offers to skip or retry after a failed test print. Retry dismisses the dialog and runs the
     * whole test print again on the same button.
     */
    @Override
    public void showPrintDraftError() {
        RetryPrintDialog dialog = new RetryPrintDialog(getContext(), new RetryPrintDialog.IDialogListener() {
            @Override
            public void onSkip(RetryPrintDialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onRetryPrint(RetryPrintDialog dialog) {
                dialog.dismiss();

                btnPrintTestClicked(btnPrintTest);
            }
        });
        dialog.show();
    }

    /**
     * For WIFI, the typed text becomes the address before printing. The presenter is always
     * called, and the empty-address toast is shown afterwards in addition to anything the
     * presenter reports.
     */
    void btnPrintTestClicked(View v) {
        try {
            ViewUtils.disableView(v);
            MISACommon.hideKeyBoard(getActivity());
            if (mPrintInfo.getConnectType() == ConnectType.WIFI.getValue()) {
                mPrintInfo.setIpMac(atcPrintIp.getText());
            }
            mPresenter.printTest(mPrintInfo);

            if (MISACommon.isNullOrEmpty(mPrintInfo.getIpMac())) {
                MISAToastInfo.showToast(getContext(), getString(R.string.setting_printer_msg_must_ip_address_to_print), true);
            }

        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void printOrder(PrintKitchenBarInfoWrapper printKitchenBarInfoWrapper, PrinterBusinessWrap.IPrintCallback callback) {
        try {

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    if (printKitchenBarInfoWrapper.getPrintInfo() != null) {
                        // Removes the previous ticket, so the container holds only the one being
                        // printed.
                        vOrder.removeAllViews();

                        BaseViewKitchenBar viewPrint;

                        // Example: a page type equal to K80 builds ViewKitchenBarK80; K58 or any
                        // other value builds ViewKitchenBarK58.
                        if (printKitchenBarInfoWrapper.getPrintInfo().getPageType() == EPageType.K80.getValue()) {
                            viewPrint = new ViewKitchenBarK80(vOrder.getContext());
                        } else {
                            viewPrint = new ViewKitchenBarK58(vOrder.getContext());
                        }

                        viewPrint.setPrintInfoWrapper(printKitchenBarInfoWrapper);
                        viewPrint.drawOrder();

                        // The bitmap is taken in the first global layout callback, after the view
                        // has been added and measured, so toBitmap sees its laid-out size.
                        ViewTreeObserver viewTreeObserver = viewPrint.getViewTreeObserver();
                        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                try {
                                    List<Pair<Bitmap, Integer>> lstBitmap = new ArrayList<>();
                                    // A single bitmap is paired with the page number from the
                                    // PrintInfo and passed to PrinterBusinessWrap along with the
                                    // caller's callback.
                                    lstBitmap.add(new Pair<>(viewPrint.toBitmap(), printKitchenBarInfoWrapper.getPrintInfo().getPageNumber()));
                                    PrinterBusinessWrap printerBusinessWrap = new PrinterBusinessWrap(getContext());
                                    printerBusinessWrap.printBitmaps(lstBitmap, printKitchenBarInfoWrapper.getPrintInfo(), callback);

                                    // The listener removes itself only after the print call
                                    // returns, so later layouts of the same view do not print it
                                    // again.
                                    viewPrint.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                } catch (Exception ex) {
                                    MISACommon.handleException(ex);
                                }

                            }
                        });

                        // Adding the view to the container triggers the layout pass that fires the
                        // listener above.
                        vOrder.addView(viewPrint);
                    }
                }
            }, 500);

        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }


    }


    /**
     * Handles broadcasts only while registered, that is, when the selection was BLUETOOTH at init.
     * Only ACTION_STATE_CHANGED leads to any work.
     */
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
                // A missing extra defaults to BluetoothAdapter.ERROR and falls into the default
                // branch.
                final int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE,
                        BluetoothAdapter.ERROR);
                switch (state) {
                    // Reopen the scan once Bluetooth was switched on at the user's request
                    case BluetoothAdapter.STATE_TURNING_ON:
                    case BluetoothAdapter.STATE_ON:
                        // The flag is cleared before the dialog opens, so when both TURNING_ON and
                        // ON arrive, the scan dialog is shown only once per OK press.
                        if(hasShowScanBluetooth){
                            hasShowScanBluetooth = false;
                            showScanBluetoothPrinter();
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    };
}
