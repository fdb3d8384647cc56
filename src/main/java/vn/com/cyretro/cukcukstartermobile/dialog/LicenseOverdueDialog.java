package vn.com.cyretro.cukcukstartermobile.dialog;

import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.base.BaseDialogFragment;
import vn.com.cyretro.cukcukstartermobile.customview.CCIconButton;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;

/**
 * Dialog thông báo phần mềm đã hết hạn sử dụng
 */
public class LicenseOverdueDialog extends BaseDialogFragment implements View.OnClickListener{

    /**
     * Số ngày phần mềm đã hết hạn sử dụng
     */
    private int overDay;

    /**
     * Đối tượng thực thi listener
     */
    private LicenseOverdueDialogListener licenseOverdueDialogListener;

    /**
     * Xử lý sự kiện bấm nút đóng dialog
     * @param v
     */
    @Override
    public void onClick(View v) {
        try {
            // Disabling the icon stops repeated onClose calls from quick taps.
            MISACommon.disableView(v);
            switch (v.getId()) {
                case R.id.imgClose:
                    if (licenseOverdueDialogListener != null) {
                        licenseOverdueDialogListener.onClose();
                    }
                    // dismiss runs after the callback, so the listener sees the dialog still
                    // attached.
                    dismiss();
                    break;
            }
        }
        catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Xử lý sự kiện bấm nút đóng dialog
     */
    private View.OnClickListener closeListener = new View.OnClickListener() {
        // The button and the close icon both end in onClose and dismiss. They differ only in how
        // they are wired.
        @Override
        public void onClick(View v) {
            try {
                MISACommon.disableView(v);
                if (licenseOverdueDialogListener != null) {
                    licenseOverdueDialogListener.onClose();
                }
                dismiss();
            }
            catch (Exception ex) {
                MISACommon.handleException(ex);
            }
        }
    };

    @Override
    protected void initView(View rootView) {
        try {
            TextView tvOverDay = rootView.findViewById(R.id.tv_over_day);
            CCIconButton btnClose = rootView.findViewById(R.id.btn_close);
            ImageView imgClose = rootView.findViewById(R.id.imgClose);
            // overDay is read once here, so it must be set before the view is created.
            tvOverDay.setText(String.valueOf(overDay));
            // There is no continue path. Both controls only close the dialog.
            btnClose.setOnClickListener(closeListener);
            imgClose.setOnClickListener(this);
        }
        catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Tổng chiều rộng của dialog
     * @return
     */
    @Override
    protected int getDialogWidth() {
        DisplayMetrics metrics = new DisplayMetrics();
        if (getActivity() != null) {
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        }
        // Same sizing as the license dialog: 90% of the width, for example 972 px for 1080 px, or
        // 0 with no activity.
        return (int) (metrics.widthPixels * 0.9);
    }

    @Override
    public String getTAG() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_license_overdue;
    }

    /**
     * Set số ngày phầm mềm đã hết hạn sử dụng
     * @param overDay
     */
    public void setOverDay(int overDay) {
        // This takes effect only if called before initView runs.
        this.overDay = overDay;
    }

    /**
     * Set đối tượng thực thi listener
     * @param licenseOverdueDialogListener
     */
    public void setLicenseOverdueDialogListener(LicenseOverdueDialogListener licenseOverdueDialogListener) {
        // This may be null. Closing then only dismisses the dialog.
        this.licenseOverdueDialogListener = licenseOverdueDialogListener;
    }

    public interface LicenseOverdueDialogListener {
        void onClose();
    }
}
