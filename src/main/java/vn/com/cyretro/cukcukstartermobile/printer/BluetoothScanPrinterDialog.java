/*
 * Shows a dialog listing Bluetooth devices, starting with the adapter's bonded devices and, when
 * the user taps the loading area, replacing them with devices found by discovery. A receiver
 * registered in onCreate and removed in onDestroy clears the list when discovery starts, adds each
 * new named device and re-sorts by major device class, and restores the idle views when discovery
 * ends. Tapping a row records it as mDevice; OK hands mDevice to the ICompleteScanDevice listener
 * and dismisses. The adapter and the receiver work on the one shared mDeviceList.
 */
package vn.com.cyretro.cukcukstartermobile.printer;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.base.BaseDialogFragment;
import vn.com.cyretro.cukcukstartermobile.base.BaseViewHolder;
import vn.com.cyretro.cukcukstartermobile.customview.CCIconButton;
import vn.com.cyretro.cukcukstartermobile.customview.CCItemLineDecoration;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;

/**
 * Dialog cho phép chọn 1 trong các máy in cho trước
 */
public class BluetoothScanPrinterDialog extends BaseDialogFragment {
    /**
     * Receives the chosen device from clickButtonAccept; while it is null, OK only dismisses.
     */
    private ICompleteScanDevice mICompleteScanDevice;
    /**
     * Set in onCreate from the platform default adapter, which is null on hardware without
     * Bluetooth; startScanPrinter and onPause check for that.
     */
    private BluetoothAdapter mBluetoothAdapter;
    /**
     * One list shared by reference with mAdapter and the receiver; being final, only its contents
     * change, never the list object.
     */
    private final List<BluetoothDevice> mDeviceList = new ArrayList<>();
    private SearchPrinterAdapter mAdapter;
    /**
     * ivProcess is shown while idle and process while scanning; every state change toggles both
     * together with the tvStatus text.
     */
    private ImageView ivProcess;
    private TextView tvStatus;
    private View process;
    /**
     * Device of the last tapped row, null until a tap; bind compares each row's device with it
     * using equals.
     */
    private BluetoothDevice mDevice;
    /**
     * -1 until a row is tapped, then the position that row had when it was last bound.
     */
    private int positionSelected = -1;
    /**
     * Set in startScanPrinter and cleared on DISCOVERY_FINISHED, so taps during a scan do not call
     * startDiscovery again.
     */
    private boolean isScanningPrinter = false;


    public static BluetoothScanPrinterDialog newInstance() {
        return new BluetoothScanPrinterDialog();
    }

    /**
     * Registers mReceiver for five actions; onReceive acts only on discovery start, discovery
     * finish and found devices, and ignores adapter state and bond state changes.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
            intentFilter.addAction(BluetoothDevice.ACTION_FOUND);
            intentFilter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
            intentFilter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
            intentFilter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
            // Registered on the host activity, and removed from that same activity in onDestroy.
            getActivity().registerReceiver(mReceiver, intentFilter);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_scan_printer;
    }

    @Override
    public String getTAG() {
        return "LANScanPrinterDialog";
    }

    /**
     * Wires the close, OK and image-close buttons, shows the idle state, lists the bonded devices
     * and makes the loading area start a scan; each click first calls disableView on its view and
     * sends any exception to handleException.
     */
    @Override
    protected void initView(View view) {
        try {
            CCIconButton btnClose = view.findViewById(R.id.btn_close);
            btnClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        MISACommon.disableView(v);
                        dismiss();
                    } catch (Exception ex) {
                        MISACommon.handleException(ex);
                    }
                }
            });
            CCIconButton btnOK = view.findViewById(R.id.btn_ok);
            btnOK.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        MISACommon.disableView(v);
                        // The listener is called before the dialog closes; if no row was tapped it
                        // receives null.
                        clickButtonAccept();
                        dismiss();
                    } catch (Exception ex) {
                        MISACommon.handleException(ex);
                    }
                }
            });
            ImageView imgClose = view.findViewById(R.id.imgClose);
            imgClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        MISACommon.disableView(v);
                        dismiss();
                    } catch (Exception ex) {
                        MISACommon.handleException(ex);
                    }
                }
            });

            process = view.findViewById(R.id.process);
            ivProcess = view.findViewById(R.id.iv_process);
            tvStatus = view.findViewById(R.id.tvStatus);
            tvStatus.setText(R.string.print_common_touch_scan_device);
            process.setVisibility(View.GONE);
            ivProcess.setVisibility(View.VISIBLE);
            View layoutLoading = view.findViewById(R.id.layout_loading);
            RecyclerView rvPrinter = view.findViewById(R.id.rv_printer);

            // Bonded devices are listed before any scan; the DISCOVERY_STARTED broadcast clears
            // them, so after a scan only found devices remain.
            mDeviceList.addAll(mBluetoothAdapter.getBondedDevices());
            // The adapter gets mDeviceList itself, not a copy, so the receiver's changes to
            // mDeviceList are what it displays.
            mAdapter = new SearchPrinterAdapter(mDeviceList);
            rvPrinter.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            rvPrinter.addItemDecoration(new CCItemLineDecoration(getResources().getDrawable(R.drawable.divider), 1));
            rvPrinter.setAdapter(mAdapter);
            layoutLoading.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        MISACommon.disableView(v);
                        startScanPrinter();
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
    public void onDestroy() {
        super.onDestroy();
        getActivity().unregisterReceiver(mReceiver);
    }

    /**
     * Stops a running discovery when the dialog pauses, so it does not keep running while the
     * dialog is not in front.
     */
    @Override
    public void onPause() {
        if (mBluetoothAdapter != null && mBluetoothAdapter.isDiscovering()) {
            mBluetoothAdapter.cancelDiscovery();
        }
        super.onPause();
    }

    /**
     * Uses 90 percent of the display width: on a 1080-pixel-wide screen, (int) (1080 * 0.9) gives
     * 972. With no activity the metrics keep their default width of 0, so the result is 0.
     */
    @Override
    protected int getDialogWidth() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        if (getActivity() != null) {
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        }
        return (int) (displayMetrics.widthPixels * 0.9);
    }

    /**
     * Tìm kiếm máy in.
     */
    private void startScanPrinter() {
        try {
            // Does nothing without an adapter or while a scan is running; otherwise it shows the
            // scanning state first, then starts discovery, and the list itself is cleared later by
            // DISCOVERY_STARTED, not here.
            if (mBluetoothAdapter != null && !isScanningPrinter) {
                tvStatus.setText(R.string.print_common_scanning_device);
                process.setVisibility(View.VISIBLE);
                ivProcess.setVisibility(View.GONE);
                isScanningPrinter = true;
                mBluetoothAdapter.startDiscovery();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Registered without a handler, so onReceive runs on the main thread and can touch the views
     * and mAdapter directly; any exception goes to handleException.
     */
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                final String action = intent.getAction();
                if (BluetoothAdapter.ACTION_DISCOVERY_STARTED.equals(action)) {
                    //BẮT ĐẦU TÌM KIẾM: XOÁ DANH SÁCH CŨ
                    mDeviceList.clear();
                    // notifyDataSetChanged alone is enough because the adapter holds this same
                    // list.
                    mAdapter.notifyDataSetChanged();
                } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
                    //KẾT THÚC VIỆC TÌM KIẾM
                    process.setVisibility(View.GONE);
                    // Back to the idle state, and with isScanningPrinter cleared the next tap can
                    // scan again.
                    ivProcess.setVisibility(View.VISIBLE);
                    tvStatus.setText(R.string.print_common_touch_scan_device);
                    isScanningPrinter = false;
                } else if ((BluetoothDevice.ACTION_FOUND).equals(action)) {
                    BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    // checkDeviceIsPrinter accepts every device, so this filter lets all through
                    // and only the name check below rejects anything.
                    if (!checkDeviceIsPrinter(device)) {
                        return;
                    }
                    // Devices with a missing, empty or blank name never appear; for example a name
                    // of three spaces trims to empty and is skipped.
                    if (device == null || TextUtils.isEmpty(device.getName()) || TextUtils.isEmpty(device.getName().trim())) {
                        return;
                    }
                    //Nếu đã có máy in đó rồi thì bỏ qua
                    boolean isContain = false;
                    // A device counts as listed only when both address and name match; the same
                    // address reported under a new name is added as another row.
                    for (int i = 0; i < mDeviceList.size(); i++) {
                        if (TextUtils.equals(mDeviceList.get(i).getAddress(), device.getAddress())
                                && TextUtils.equals(mDeviceList.get(i).getName(), device.getName())) {
                            isContain = true;
                            break;
                        }
                    }
                    if (!isContain) {
                        mDeviceList.add(device);
                        sortPrinter(mDeviceList);
                        // Since onReceive already runs on the main thread, runOnUiThread runs this
                        // block at once rather than later.
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // mAdapter holds the same list as mDeviceList, so clear() here
                                    // also empties mDeviceList; the devices are copied first and
                                    // put back before it is passed to setData.
                                    List<BluetoothDevice> devices = new ArrayList<>(mDeviceList);
                                    mAdapter.clear();
                                    mDeviceList.addAll(devices);
                                    // setData stores mDeviceList again and calls
                                    // notifyDataSetChanged, so the adapter keeps sharing that
                                    // list.
                                    mAdapter.setData(mDeviceList);
                                } catch (Exception ex) {
                                    MISACommon.handleException(ex);
                                }
                            }
                        });
                    }
                }
            } catch (Exception ex) {
                MISACommon.handleException(ex);
            }
        }
    };

    /**
     * Sắp xếp thiết bị tăng dần theo lớp thiết bị chính.
     */
    private void sortPrinter(List<BluetoothDevice> data) {
        try {
            // Collections.sort is stable, so devices with the same major class keep the order in
            // which they were found. Major class values are small, so the subtraction cannot
            // overflow: 256 against 1536 gives -1280 and puts the first device ahead.
            Collections.sort(data, new Comparator<BluetoothDevice>() {
                @Override
                public int compare(BluetoothDevice d1, BluetoothDevice d2) {
                    // A null on either side, or any exception while reading a class, returns -1.
                    if (d1 == null || d2 == null)
                        return -1;
                    try {
                        return d1.getBluetoothClass().getMajorDeviceClass() - d2.getBluetoothClass().getMajorDeviceClass();
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                        return -1;
                    }
                }
            });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Shows device names and a check mark on the row of mDevice.
     */
    public class SearchPrinterAdapter extends RecyclerView.Adapter<SearchPrinterAdapter.SearchPrinterViewHolder> {

        /**
         * Starts as mDeviceList itself; setData can replace it with whatever list is passed.
         */
        private List<BluetoothDevice> bluetoothDeviceList;

        SearchPrinterAdapter(List<BluetoothDevice> bluetoothDeviceList) {
            this.bluetoothDeviceList = bluetoothDeviceList;
        }

        @NonNull
        @Override
        public SearchPrinterViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_scan_printer_dialog, viewGroup, false);
            return new SearchPrinterAdapter.SearchPrinterViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull SearchPrinterViewHolder searchPrinterViewHolder, int position) {
            searchPrinterViewHolder.bind(bluetoothDeviceList.get(position), position);
        }

        @Override
        public int getItemCount() {
            if (bluetoothDeviceList != null) {
                return bluetoothDeviceList.size();
            }
            return 0;
        }

        /**
         * Empties the held list in place, which is mDeviceList, without notifying the
         * RecyclerView; a notify must follow, as setData does in the receiver.
         */
        public void clear() {
            if (bluetoothDeviceList != null && bluetoothDeviceList.size() > 0) {
                bluetoothDeviceList.clear();
            }
        }

        /**
         * Replaces the held list with the one passed, keeping it rather than a copy, and redraws
         * every row.
         */
        public void setData(List<BluetoothDevice> bluetoothDeviceList) {
            this.bluetoothDeviceList = bluetoothDeviceList;
            notifyDataSetChanged();
        }


        /**
         * Its three view fields are filled and cleared by the matching _ViewBinding class.
         */
        class SearchPrinterViewHolder extends BaseViewHolder {
            LinearLayout layoutRoot;
            TextView tvIP;
            ImageView ivCheck;

            SearchPrinterViewHolder(View itemView) {
                super(itemView);
            }

            /**
             * Shows the device name, and the check mark only on the row whose device equals
             * mDevice; other rows use INVISIBLE, so the mark's space stays reserved.
             */
            public void bind(final BluetoothDevice device, final int position) {
                tvIP.setText(device.getName());
                ivCheck.setVisibility(device.equals(mDevice) ? View.VISIBLE : View.INVISIBLE);
                layoutRoot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            MISACommon.disableView(view);
                            // Records the tapped device and position, then rebinds every row so
                            // the old mark disappears and the new one shows.
                            mDevice = device;
                            positionSelected = position;
                            notifyDataSetChanged();
                        } catch (Exception ex) {
                            MISACommon.handleException(ex);
                        }
                    }
                });
            }
        }
    }

    /**
     * Passes mDevice, null if no row was tapped, to the listener; with no listener set, nothing is
     * reported.
     */
    private void clickButtonAccept() {
        try {
            if (mICompleteScanDevice != null) {
                mICompleteScanDevice.onSuccess(mDevice);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    public void setICompleteScanDevice(ICompleteScanDevice iCompleteScanDevice) {
        this.mICompleteScanDevice = iCompleteScanDevice;
    }

    /**
     * Kiểm tra xem đây có phải là máy in không? Hiện luôn chấp nhận mọi thiết bị.
     */
    public boolean checkDeviceIsPrinter(BluetoothDevice device) {
        // Called for every found device before the name check; returning false here drops the
        // device from the list.
        return true;
    }

    /**
     * The one callback, receiving the chosen device, or null when OK is tapped without a
     * selection.
     */
    public interface ICompleteScanDevice {
        void onSuccess(BluetoothDevice device);
    }
}
