/*
 * Shows a dialog that searches the network for printers through PrinterFinder, lists each IP
 * address once, lets the user tick one, and passes that IP to a listener on OK. A scan starts when
 * the activity is created and again on each tap of the loading area, unless one is running. Each
 * found printer is posted to the UI thread and appended to mPrinterList. The adapter holds that
 * same list, so rows gather across scans. positionSelected and mIpAddress carry the choice from
 * row taps to the OK button.
 */
package vn.com.cyretro.cukcukstartermobile.printer;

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
import java.util.List;

import butterknife.BindView;
import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.base.BaseDialogFragment;
import vn.com.cyretro.cukcukstartermobile.base.BaseViewHolder;
import vn.com.cyretro.cukcukstartermobile.customview.CCIconButton;
import vn.com.cyretro.cukcukstartermobile.customview.CCItemLineDecoration;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;

/**
 * Dialog dùng chung để tìm thiết bị kết LAN cho in
 */
public class LANScanPrinterDialog extends BaseDialogFragment {

    private ImageView ivProcess;
    private View process;
    private TextView tvStatus;
    private SearchPrinterAdapter mAdapter;
    /**
     * List chứa danh sách Printer tìm được
     */
    private ArrayList<PrinterFinder.Printer> mPrinterList;
    /**
     * Index of the ticked row, or -1. Scans only add rows to the end of mPrinterList, so after a
     * rescan the same index still names the same printer and is not reset.
     */
    private int positionSelected = -1;
    /**
     * Gets the chosen IP when OK is pressed. It may stay null, in which case OK only closes the
     * dialog.
     */
    private ICompleteScanDevice mICompleteScanDevice;
    /**
     * cờ đánh dấu có đang scan printer hay không
     */
    private boolean isScanningPrinter;
    /**
     * The IP of the last tapped row, or null until a row is tapped. OK passes it on as is.
     */
    private String mIpAddress;

    public static LANScanPrinterDialog newInstance() {
        return new LANScanPrinterDialog();
    }

    public LANScanPrinterDialog() {
        isScanningPrinter = false;
        // The list is created once per dialog, so printers found by every scan of this dialog
        // build up in it.
        mPrinterList = new ArrayList<>();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_scan_printer;
    }

    @Override
    protected void initView(View view) {
        try {
            CCIconButton btnClose = view.findViewById(R.id.btn_close);
            // Both this button and imgClose below dismiss without calling the listener, so the
            // choice is dropped.
            btnClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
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
                        // The listener is called before dismiss, so it receives mIpAddress even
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
            // The adapter starts with no list. The first found printer gives it mPrinterList
            // through setData.
            mAdapter = new SearchPrinterAdapter(null);
            rvPrinter.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            rvPrinter.setAdapter(mAdapter);
            rvPrinter.addItemDecoration(new CCItemLineDecoration(getResources().getDrawable(R.drawable.divider), LinearLayoutManager.VERTICAL));
            // A tap here starts a rescan. While a scan is running the tap does nothing, because of
            // the isScanningPrinter check.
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
            // The first scan starts here, using the views that initView has already found.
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
            // The flag is cleared only in onCompleted, so further taps do nothing until
            // PrinterFinder reports that the scan has ended.
            if (!isScanningPrinter) {
                tvStatus.setText(R.string.print_common_scanning_device);
                process.setVisibility(View.VISIBLE);
                ivProcess.setVisibility(View.GONE);
                isScanningPrinter = true;
                // onFoundPrinter adds rows one printer at a time. onCompleted only returns the
                // views to idle and clears the flag, and ignores the printers list it is given.
                PrinterFinder.getInstance().start(getActivity(), new PrinterFinder.IPrinterFinderListener() {

                    @Override
                    public void onFoundPrinter(PrinterFinder printerFinder, final PrinterFinder.Printer printer) {
                        try {
                            // The duplicate check and the list change both run inside the posted
                            // task, so each check sees every printer added before it.
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // A printer whose IP is already listed, from this scan or
                                        // an earlier one, is skipped. For example, a second report
                                        // of the same IP leaves the list size unchanged.
                                        if (!isDeviceExist(printer.ipAddress)) {
                                            mPrinterList.add(printer);
                                            // The same list object is passed each time, so this
                                            // call mainly redraws all rows so the new entry
                                            // appears.
                                            mAdapter.setData(mPrinterList);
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
                    public void onCompleted(PrinterFinder printerFinder, List<PrinterFinder.Printer> printers) {
                        try {
                            process.setVisibility(View.GONE);
                            ivProcess.setVisibility(View.VISIBLE);
                            tvStatus.setText(R.string.print_common_touch_scan_device);
                            // Cleared last, after the views are idle again, so the next tap can
                            // start a scan.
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
     * kiểm tra xem có printer với địa chỉ IP đã tìm được hay chưa
     *
     * @param ip: địa chỉ IP đã tìm được
     */
    private boolean isDeviceExist(String ip) {
        if (mPrinterList != null && mPrinterList.size() > 0) {
            for (int index = 0; index < mPrinterList.size(); index++) {
                if (mPrinterList.get(index) != null && TextUtils.equals(mPrinterList.get(index).ipAddress, ip)) {
                    return true;
                }
            }
        }
        return false;
    }

    public interface ICompleteScanDevice {
        /**
         * ip is the ticked printer's address, or null when nothing is ticked.
         */
        void onSuccess(String ip);
    }


    /**
     * Any exception from the listener is handled here, so the OK handler still goes on to dismiss
     * the dialog.
     */
    private void clickButtonAccept() {
        try {
            if (mICompleteScanDevice != null) {
                mICompleteScanDevice.onSuccess(mIpAddress);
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
     * Shows one row per printer, showing only its IP, and draws the tick from the dialog's
     * positionSelected. Row taps write the outer dialog's mIpAddress and positionSelected.
     */
    public class SearchPrinterAdapter extends RecyclerView.Adapter<SearchPrinterAdapter.SearchPrinterViewHolder> {
        private List<PrinterFinder.Printer> listIP;

        SearchPrinterAdapter(List<PrinterFinder.Printer> printerList) {
            listIP = printerList;
        }

        @NonNull
        @Override
        public SearchPrinterViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_scan_printer_dialog, viewGroup, false);
            return new SearchPrinterViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull SearchPrinterAdapter.SearchPrinterViewHolder searchPrinterViewHolder, int position) {
            // Only the IP reaches the row, so the IP is also what a tap stores as mIpAddress.
            searchPrinterViewHolder.bind(listIP.get(position).getIpAddress(), position);
        }

        @Override
        public int getItemCount() {
            // A null list, as before the first printer is found, counts as zero rows.
            if (listIP != null) {
                return listIP.size();
            }
            return 0;
        }

        public void clear() {
            if (listIP != null && listIP.size() > 0)
                listIP.clear();
        }

        public void setData(List<PrinterFinder.Printer> printerList) {
            // Keeps the given list object itself rather than a copy, then redraws every row.
            listIP = printerList;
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

            public void bind(final String ipAddress, final int position) {
                tvIP.setText(ipAddress);
                // INVISIBLE rather than GONE keeps the tick's space in the layout, so ticked and
                // unticked rows line up.
                ivCheck.setVisibility(position == positionSelected ? View.VISIBLE : View.INVISIBLE);
                layoutRoot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            MISACommon.disableView(view);
                            // The IP and index are stored together. notifyDataSetChanged rebinds
                            // every row so the old tick hides and the new one shows; for example,
                            // tapping row 1 after row 3 moves the tick from 3 to 1.
                            mIpAddress = ipAddress;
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
