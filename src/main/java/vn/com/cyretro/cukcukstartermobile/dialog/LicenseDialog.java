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
 * Dialog thông báo phần mềm còn n ngày sử dụng
 */
public class LicenseDialog extends BaseDialogFragment implements View.OnClickListener {

    /**
     * Biến lưư số ngày còn lại sử dụng
     */
    private int remainDay;

    /**
     * Đối tượng listener cho dialog
     */
    private LicenseDialogListener licenseDialogListener;

    /**
     * Xử lý sự kiện bấm nút tiếp tuc làm việc
     */
    private View.OnClickListener continueAppListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                // The button is disabled first so a double tap cannot call continueApp twice.
                MISACommon.disableView(v);
                // With no listener set, the tap only closes the dialog.
                if (licenseDialogListener != null) {
                    licenseDialogListener.continueApp();
                }
                dismiss();
            }
            catch (Exception ex) {
                MISACommon.handleException(ex);
            }
        }
    };

    /**
     * Xử lý sự kiện bấm nút đóng dialog
     * @param v
     */
    @Override
    public void onClick(View v) {
        try {
            MISACommon.disableView(v);
            // Only imgClose is handled here. The continue button uses continueAppListener instead.
            switch (v.getId()) {
                case R.id.imgClose:
                    if (licenseDialogListener != null) {
                        licenseDialogListener.onClose();
                    }
                    dismiss();
                    break;
            }
        }
        catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    protected void initView(View rootView) {
        try {
            CCIconButton btnContinueApp = rootView.findViewById(R.id.btn_continue);
            TextView tvRemainDay = rootView.findViewById(R.id.tv_remain_day);
            ImageView imgClose = rootView.findViewById(R.id.imgClose);
            // remainDay must be set before the view is built, because it is only read here.
            // Setting it after showing has no effect on the text.
            tvRemainDay.setText(String.valueOf(remainDay));
            btnContinueApp.setOnClickListener(continueAppListener);

            // The close icon goes through onClick, which calls onClose and then dismisses.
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
        // This gives 90% of the screen width, for example 972 px on a 1080 px screen. With no
        // activity it returns 0.
        return (int) (metrics.widthPixels * 0.9);
    }

    @Override
    public String getTAG() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_license;
    }

    /**
     * Set số ngàysử dụng còn lại
     * @param remainDay
     */
    public void setRemainDay(int remainDay) {
        // Call this before showing the dialog, because initView reads the value once.
        this.remainDay = remainDay;
    }

    /**
     * Set đối tượng thực thi listener
     * @param licenseDialogListener
     */
    public void setLicenseDialogListener(LicenseDialogListener licenseDialogListener) {
        // A null listener is allowed. The buttons then just dismiss the dialog.
        this.licenseDialogListener = licenseDialogListener;
    }

    public interface LicenseDialogListener {
        void continueApp();
        void onClose();
    }
}
