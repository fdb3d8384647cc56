/*
 * Shows a dialog that lists the serial device paths reported by SerialPortFinder, lets the user
 * tick one, and hands the chosen path to a listener when OK is pressed. A scan runs when the
 * activity is created and again on each tap of the loading area. It reads the paths on a new
 * thread and posts the result back to the UI thread. mDevice and positionSelected hold the choice
 * and are shared by row taps, scan completion and the OK button. isScanningPrinter stops a second
 * scan from starting while one runs.
 */
package vn.com.cyretro.cukcukstartermobile.printer;

import android.os.Bundle;
import android.serialport.SerialPortFinder;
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

import java.util.Arrays;
import java.util.List;

import butterknife.BindView;
import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.base.BaseDialogFragment;
import vn.com.cyretro.cukcukstartermobile.base.BaseViewHolder;
import vn.com.cyretro.cukcukstartermobile.customview.CCIconButton;
import vn.com.cyretro.cukcukstartermobile.customview.CCItemLineDecoration;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;

/**
 * Dialog dùng chung để tìm thiết bị kết USB cho in
 */
public class COMScanPrinterDialog extends BaseDialogFragment {

    /**
     * The progress view is visible only while a scan runs. ivProcess is the idle icon shown in its
     * place, and every state change in this class toggles the two together.
     */
    private ImageView ivProcess;
    private View process;
    private TextView tvStatus;
    private SearchPrinterAdapter mAdapter;
    /**
     * Index of the ticked row, or -1 when none is ticked; after a rescan it is set again from the
     * chosen path, so it follows the same device.
     */
    private int positionSelected = -1;
    /**
     * Gets the chosen path when OK is pressed. It may stay null, in which case OK only closes the
     * dialog.
     */
    private ICompleteScanDevice mICompleteScanDevice;
    /**
     * cờ đánh dấu có đang scan printer hay không
     */
    private boolean isScanningPrinter = false;
    /**
     * The path of the last tapped row, or null when nothing is ticked or the ticked path vanished
     * in a rescan. This is the value OK passes on.
     */
    private String mDevice;

    /**
     * Tìm thiết bị kết USB cho in
     */
    private SerialPortFinder mSerialPortFinder;

    public static COMScanPrinterDialog newInstance() {
        return new COMScanPrinterDialog();
    }


    public COMScanPrinterDialog() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_scan_printer;
    }

    @Override
    protected void initView(View view) {
        // startScanPrinter uses tvStatus, process, ivProcess and mAdapter, which are found here,
        // so a scan must not start before this method has run.
        try {
            CCIconButton btnClose = view.findViewById(R.id.btn_close);
            btnClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        MISACommon.disableView(view);
                        dismiss();
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                    }
                }
            });
            CCIconButton btnOK = view.findViewById(R.id.btn_ok);
            btnOK.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        MISACommon.disableView(view);
                        // The listener is called before dismiss, so it receives mDevice even
                        // though the dialog closes in the same tap.
                        clickButtonAccept();
                        dismiss();
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                    }
                }
            });

            ImageView ivClose = view.findViewById(R.id.imgClose);
            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        MISACommon.disableView(view);
                        dismiss();
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                    }
                }
            });
            this.process = view.findViewById(R.id.process);
            this.ivProcess = view.findViewById(R.id.iv_process);
            tvStatus = view.findViewById(R.id.tvStatus);
            tvStatus.setText(R.string.print_common_touch_scan_device);

            process.setVisibility(View.GONE);
            ivProcess.setVisibility(View.VISIBLE);
            View layoutLoading = view.findViewById(R.id.layout_loading);
            RecyclerView rvPrinter = view.findViewById(R.id.rv_printer);
            // The adapter starts with no list and shows zero rows until the first scan result
            // arrives through setData.
            mAdapter = new SearchPrinterAdapter(null);
            rvPrinter.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            rvPrinter.setAdapter(mAdapter);
            rvPrinter.addItemDecoration(new CCItemLineDecoration(getResources().getDrawable(R.drawable.divider), LinearLayoutManager.VERTICAL));
            // A tap here starts a rescan. While a scan is already running the tap does nothing,
            // because of the isScanningPrinter check.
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
    protected int getDialogWidth() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        if (getActivity() != null)
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // The width is 90% of the screen width, for example 972 px on a 1080 px screen. With no
        // activity the metrics stay zero and the width is 0.
        return (int) (displayMetrics.widthPixels * 0.9);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            // The finder is created before the first scan because the scan thread reads
            // mSerialPortFinder.
            mSerialPortFinder = new SerialPortFinder();
            startScanPrinter();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Phương thức bắt đầu tìm printer
     */
    private void startScanPrinter() {
        try {
            // The flag is set here and cleared only in the posted completion task. While it is
            // true, further calls do nothing, so at most one scan thread is started per run.
            if (!isScanningPrinter) {
                tvStatus.setText(R.string.print_common_scanning_device);
                process.setVisibility(View.VISIBLE);
                ivProcess.setVisibility(View.GONE);
                isScanningPrinter = true;
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The device paths are read off the UI thread. The array is wrapped as
                            // a list and touches the views only after onScanPrinterCompleted posts
                            // it to the UI thread.
                            final List<String> usbDeviceList = Arrays.asList(mSerialPortFinder.getAllDevicesPath());
                            onScanPrinterCompleted(usbDeviceList);
                        } catch (Exception e) {
                            MISACommon.handleException(e);
                        }
                    }
                }).start();

            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * sự kiện khi hoàn thành việc scan printer
     *
     * @param usbDeviceList danh sách printer tìm được
     */
    private void onScanPrinterCompleted(final List<String> usbDeviceList) {
        try {
            // If the dialog was detached during the scan, the result is dropped, because there is
            // no activity to post to.
            if (getActivity() == null || !isAdded()) {
                return;
            }
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Keeps the tick on the same device by looking its path up in the new list.
                    // With mDevice B and a new list [A, B], the tick lands on row 1. If B is
                    // missing, indexOf gives -1 and the choice is cleared.
                    positionSelected = mDevice == null ? -1 : usbDeviceList.indexOf(mDevice);
                    if (positionSelected < 0) {
                        mDevice = null;
                    }
                    // The new list replaces the old one and every row is redrawn, so the ticks
                    // follow the positionSelected just computed.
                    mAdapter.setData(usbDeviceList);
                    process.setVisibility(View.GONE);
                    ivProcess.setVisibility(View.VISIBLE);
                    tvStatus.setText(R.string.print_common_touch_scan_device);
                    // Cleared last, after the views are idle again, so the next tap can start a
                    // scan.
                    isScanningPrinter = false;
                }
            });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }


    /**
     * Callback for the OK button. usb is the ticked device path, or null when nothing is ticked.
     */
    public interface ICompleteScanDevice {
        void onSuccess(String usb);
    }


    /**
     * Any exception from the listener is handled here, so the OK handler still goes on to dismiss
     * the dialog.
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


    /**
     * @param mICompleteScanDevice set giá trị cho mICompleteScanDevice
     */
    public void setICompleteScanDevice(ICompleteScanDevice mICompleteScanDevice) {
        this.mICompleteScanDevice = mICompleteScanDevice;
    }


    /**
     * Shows one row per device path and draws the tick from the dialog's positionSelected. Row
     * taps write the outer dialog's mDevice and positionSelected, which is why this is an inner
     * class.
     */
    public class SearchPrinterAdapter extends RecyclerView.Adapter<SearchPrinterAdapter.SearchPrinterViewHolder> {
        private List<String> usbDeviceList;

        SearchPrinterAdapter(List<String> usbDeviceList) {
            this.usbDeviceList = usbDeviceList;
        }

        @NonNull
        @Override
        public SearchPrinterViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_scan_printer_dialog, viewGroup, false);
            return new SearchPrinterViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull SearchPrinterAdapter.SearchPrinterViewHolder searchPrinterViewHolder, int position) {
            searchPrinterViewHolder.bind(usbDeviceList.get(position), position);
        }

        @Override
        public int getItemCount() {
            // A null list, as before the first scan, counts as zero rows.
            if (usbDeviceList != null) {
                return usbDeviceList.size();
            }
            return 0;
        }

        public void clear() {
            if (usbDeviceList != null && usbDeviceList.size() > 0)
                usbDeviceList.clear();
        }

        /**
         * Keeps the given list object itself rather than a copy, then redraws every row.
         */
        public void setData(List<String> usbDeviceList) {
            this.usbDeviceList = usbDeviceList;
            notifyDataSetChanged();
        }

        class SearchPrinterViewHolder extends BaseViewHolder {

            @BindView(R.id.layout_root)
            LinearLayout layoutRoot;
            @BindView(R.id.tv_ip)
            TextView tvIP;
            @BindView(R.id.iv_check)
            ImageView ivCheck;


            SearchPrinterViewHolder(View view) {
                super(view);
            }

            /**
             * INVISIBLE rather than GONE keeps the tick's space in the layout, so ticked and
             * unticked rows line up.
             */
            public void bind(final String usbDevice, final int position) {
                tvIP.setText(usbDevice);
                ivCheck.setVisibility(position == positionSelected ? View.VISIBLE : View.INVISIBLE);
                layoutRoot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            MISACommon.disableView(view);
                            // The path and index are stored together. notifyDataSetChanged rebinds
                            // every row so the old tick hides and the new one shows; for example,
                            // tapping row 2 after row 0 moves the tick from 0 to 2.
                            mDevice = usbDevice;
                            positionSelected = position;
                            notifyDataSetChanged();
                        } catch (Exception e) {
                            MISACommon.handleException(e);
                        }
                    }
                });
            }
        }
    }


    @Override
    public String getTAG() {
        return "LANScanPrinterDialog";
    }
}
