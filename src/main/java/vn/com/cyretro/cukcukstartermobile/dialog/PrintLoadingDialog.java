/*
 * Supplies the layout, tag and width that BaseDialogFragment asks for, and turns off cancelling in
 * initView so back presses and outside taps leave the dialog open.
 */
package vn.com.cyretro.cukcukstartermobile.dialog;

import android.util.DisplayMetrics;
import android.view.View;

import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.base.BaseDialogFragment;

/**
 * Dialog chờ trong khi đang in; người gọi đóng bằng dismiss() khi in xong
 */
public class PrintLoadingDialog extends BaseDialogFragment {

    @Override
    protected void initView(View rootView) {
        // Chỉ người gọi mới đóng được dialog
        setCancelable(false);
    }

    @Override
    protected int getDialogWidth() {
        DisplayMetrics metrics = new DisplayMetrics();
        if (getActivity() != null) {
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        }
        // With no attached activity the metrics stay at zero, so the width is 0; a 1080-pixel-wide
        // display gives (int) 864.0 = 864.
        return (int) (metrics.widthPixels * 0.8);
    }

    @Override
    public String getTAG() {
        return "PrintLoadingDialog";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_print_loading;
    }
}
