/*
 * Shows a dialog that lists the USB printers the printer library's driver reports and lets the
 * user pick one. A scan starts once the activity is created and again on each tap of the loading
 * area. The driver's callback fills the adapter and keeps the earlier choice if that device is
 * still listed. Tapping a row records the device and its position in dialog fields, and the row
 * binding reads those fields to show the check mark. OK passes the chosen device, which may be
 * null, to the registered listener and then closes the dialog. startScanPrinter uses the views
 * looked up in initView, so initView must run first.
 */
package vn.com.cyretro.cukcukstartermobile.printer;

import android.hardware.usb.UsbDevice;
import android.os.Bundle;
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
import java.util.List;

import butterknife.BindView;
import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.base.BaseDialogFragment;
import vn.com.cyretro.cukcukstartermobile.base.BaseViewHolder;
import vn.com.cyretro.cukcukstartermobile.customview.CCIconButton;
import vn.com.cyretro.cukcukstartermobile.customview.CCItemLineDecoration;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;
import vn.com.cyretro.printerlib.UsbDriver;

public class UsbScanPrinterDialog extends BaseDialogFragment {
    private View process;
    private ImageView ivProcess;
    private TextView tvStatus;


    private SearchPrinterAdapter mAdapter;
    /**
     * Index of the checked row in the current list, or -1 when nothing is checked. bind compares
     * each row's position with it, and each scan result recomputes it from mUsbDevice.
     */
    private int positionSelected = -1;
    private ArrayList<UsbDevice> mPrinterList = new ArrayList<>();
    /**
     * Stops scans from overlapping. It is set when a scan starts and cleared only inside the
     * driver callback, so taps during a scan are ignored; if that callback never completes, the
     * flag stays set.
     */
    private boolean isScanningPrinter = false;
    private ICompleteScanDevice mICompleteScanDevice;
    /**
     * Device from the last tapped row. It stays null until a row is tapped and is reset to null
     * when a new scan no longer contains it.
     */
    private UsbDevice mUsbDevice;
    private UsbDriver mUsbDriver;

    public static UsbScanPrinterDialog newInstance() {
        return new UsbScanPrinterDialog();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            // The driver is created before the first scan because startScanPrinter calls it
            // directly. A failure here or in the scan goes to the common handler.
            mUsbDriver = new UsbDriver(getContext());
            startScanPrinter();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    protected void initView(View rootView) {
        try {
            ((CCIconButton) rootView.findViewById(R.id.btn_close)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        dismiss();
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                    }
                }
            });
            ((CCIconButton) rootView.findViewById(R.id.btn_ok)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        MISACommon.disableView(view);

                        // The listener is called before dismiss, so it runs while the dialog still
                        // exists.
                        clickButtonAccept();
                        dismiss();
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                    }
                }
            });
            ((ImageView) rootView.findViewById(R.id.imgClose)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        dismiss();

                    } catch (Exception e) {
                        MISACommon.handleException(e);
                    }
                }
            });
            process = rootView.findViewById(R.id.process);
            ivProcess = rootView.findViewById(R.id.iv_process);
            tvStatus = rootView.findViewById(R.id.tvStatus);

            // Starts in the idle state, with the prompt text and iv_process shown and the process
            // view hidden. startScanPrinter swaps these while a scan runs, and the callback swaps
            // them back.
            tvStatus.setText(R.string.print_common_touch_scan_device);
            process.setVisibility(View.GONE);
            ivProcess.setVisibility(View.VISIBLE);
            View layoutLoading = rootView.findViewById(R.id.layout_loading);
            RecyclerView rvPrinter = rootView.findViewById(R.id.rv_printer);
            // The adapter starts with no list, so getItemCount returns 0 until the first scan
            // result arrives through setData.
            mAdapter = new SearchPrinterAdapter(null);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
            rvPrinter.setLayoutManager(layoutManager);
            rvPrinter.setAdapter(mAdapter);
            rvPrinter.addItemDecoration(new CCItemLineDecoration(getResources().getDrawable(R.drawable.divider), RecyclerView.VERTICAL));
            // Each tap asks for a new scan; startScanPrinter ignores it while one is still
            // running.
            layoutLoading.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        MISACommon.disableView(view);
                        startScanPrinter();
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
    protected int getLayoutId() {
        return R.layout.dialog_scan_printer;
    }

    @Override
    protected int getDialogWidth() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        if (getActivity() != null) {
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        }
        // Dialog width is 90% of the display width; for example, 1080 px gives 972 px. Without an
        // activity, the metrics stay at zero and the width is 0.
        return (int) (displayMetrics.widthPixels * 0.9);
    }

    /**
     * Adapter over whatever list setData last received. It keeps that list itself, so clear
     * empties the caller's list, and clear does not refresh the rows.
     */
    public class SearchPrinterAdapter extends RecyclerView.Adapter<SearchPrinterAdapter.SearchPrinterViewHolder> {
        private List<UsbDevice> usbDeviceList;


        SearchPrinterAdapter(List<UsbDevice> usbDeviceList) {
            this.usbDeviceList = usbDeviceList;
        }

        @NonNull
        @Override
        public SearchPrinterAdapter.SearchPrinterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_scan_printer_dialog, parent, false);
            return new SearchPrinterViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull SearchPrinterAdapter.SearchPrinterViewHolder holder, int position) {
            holder.bind(usbDeviceList.get(position), position);
        }

        @Override
        public int getItemCount() {
            // A null list counts as empty, which covers the time before the first scan.
            return usbDeviceList != null ? usbDeviceList.size() : 0;
        }

        public void clear() {
            if (usbDeviceList != null && usbDeviceList.size() > 0) {
                usbDeviceList.clear();
            }
        }

        public void setData(List<UsbDevice> list) {
            this.usbDeviceList = list;
            notifyDataSetChanged();
        }

        class SearchPrinterViewHolder extends BaseViewHolder {
            @BindView(R.id.layout_root)
            LinearLayout layoutRoot;
            @BindView(R.id.tv_ip)
            TextView tvIP;
            @BindView(R.id.iv_check)
            ImageView ivCheck;

            SearchPrinterViewHolder(View itemView) {
                super(itemView);
            }

            /**
             * Shows the device name, and shows the check only on the row whose position equals
             * positionSelected. INVISIBLE rather than GONE keeps every row the same height.
             */
            public void bind(UsbDevice usbDevice, int pos) {
                tvIP.setText(usbDevice.getDeviceName());
                ivCheck.setVisibility(pos == positionSelected ? View.VISIBLE : View.INVISIBLE);
                layoutRoot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            MISACommon.disableView(view);
                            // The click captures this row's device and position. Storing both and
                            // then redrawing every row moves the check mark from the old row to
                            // this one.
                            mUsbDevice = usbDevice;
                            positionSelected = pos;
                            notifyDataSetChanged();
                        } catch (Exception e) {
                            MISACommon.handleException(e);
                        }
                    }
                });
            }
        }
    }


    ///>Searching printer
    private void startScanPrinter() {
        try {
            // A call while a scan is pending does nothing. The flag is cleared only in the
            // callback below.
            if (!isScanningPrinter) {
                tvStatus.setText(R.string.print_common_scanning_device);
                process.setVisibility(View.VISIBLE);
                ivProcess.setVisibility(View.GONE);
                isScanningPrinter = true;

                mUsbDriver.getListPrinter(new UsbDriver.GetListPrinterCallback() {
                    @Override
                    public void onReceive(List<UsbDevice> usbDeviceList) {
                        try {
                            // Keeps the earlier choice across rescans. If mUsbDevice is in the new
                            // list, its index becomes the selection; for example, if it is now
                            // third, positionSelected is 2. If it is absent, indexOf gives -1 and
                            // the choice is dropped. With no earlier choice, the value is -1
                            // without a lookup.
                            positionSelected = mUsbDevice == null ? -1 : usbDeviceList.indexOf(mUsbDevice);
                            if (positionSelected < 0) {
                                mUsbDevice = null;
                            }
                            // setData redraws the rows after the selection is recomputed, so the
                            // check lands on the right row.
                            mAdapter.setData(usbDeviceList);
                            process.setVisibility(View.GONE);
                            ivProcess.setVisibility(View.VISIBLE);
                            tvStatus.setText(R.string.print_common_touch_scan_device);
                            isScanningPrinter = false;

                        } catch (Exception e) {
                            MISACommon.handleException(e);

                        }
                    }
                });
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Sends mUsbDevice to the listener. It is null if nothing was tapped or the tapped device
     * disappeared on a rescan. With no listener set, the choice goes nowhere.
     */
    private void clickButtonAccept() {
        try {
            if (mICompleteScanDevice != null) {
                mICompleteScanDevice.onSuccess(mUsbDevice);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    public void setICompleteScanDevice(ICompleteScanDevice mICompleteScanDevice) {
        this.mICompleteScanDevice = mICompleteScanDevice;
    }

    public interface ICompleteScanDevice {
        void onSuccess(UsbDevice usbDevice);
    }

    @Override
    public String getTAG() {
        return "LANScanPrinterDialog";
    }
}
