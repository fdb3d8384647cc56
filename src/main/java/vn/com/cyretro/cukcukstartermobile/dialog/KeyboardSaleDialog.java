/*
 * Wraps a ViewKeyboardDiscount that edits a discount either as a percent or as an amount,
 * configured with MISAConstant.MAX_LENTH_AMOUNT and the starting value. Both accept paths end in
 * the keypad's OK handler. The keypad's own OK button calls onButtonOkClick directly, and
 * onDoneClick simulates a click on that button, so the listener always gets the value and mode the
 * keypad reports. There is no cancel callback, and closing the dialog is left to the caller.
 */
package vn.com.cyretro.cukcukstartermobile.dialog;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.base.BaseDialogFragment;
import vn.com.cyretro.cukcukstartermobile.customview.ViewKeyboardDiscount;
import vn.com.cyretro.cukcukstartermobile.enums.EnumKeyboard;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISAConstant;

/**
 * Dialog nhập giảm giá theo % hoặc số tiền bằng ViewKeyboardDiscount; nút OK của bàn phím và nút
 * đồng ý của dialog đều trả về giá trị cùng kiểu giảm giá. Người gọi tự đóng dialog.
 */
public class KeyboardSaleDialog extends BaseDialogFragment {
    TextView dialog_key_btnAccept;

    private Context mContext;
    private String mTitle;
    /**
     * Starting discount, given to setting and again to setValue once the mode is chosen.
     */
    private double mValue;
    private OnClickKeyboardDialog mListener;
    /**
     * Initial mode only; the mode sent to the listener is the one the keypad reports.
     */
    private boolean isPercent;
    private ViewKeyboardDiscount viewKeyboardDiscount;

    public KeyboardSaleDialog(Context context, String title, double value, OnClickKeyboardDialog listener, boolean isPercent, EnumKeyboard enumKeyboard) {
        mContext = context;
        mTitle = title;
        mValue = value;
        mListener = listener;
        this.isPercent = isPercent;
    }

    @Override
    protected void initView(View rootView) {
        try {
            ((TextView) rootView.findViewById(R.id.tvTitle)).setText(mTitle);
            viewKeyboardDiscount = rootView.findViewById(R.id.viewKeyboardDiscount);
            viewKeyboardDiscount.setting(MISAConstant.MAX_LENTH_AMOUNT, mValue, new ViewKeyboardDiscount.OnFinishInputListener() {
                @Override
                public void onButtonOkClick(double value, boolean isPercent) {
                    if (mListener != null) {
                        mListener.onClickAccept(KeyboardSaleDialog.this, value, isPercent);
                    }
                }
            });
            // Chọn kiểu giảm giá trước vì đổi kiểu sẽ xoá ô nhập
            viewKeyboardDiscount.setPercent(isPercent);
            viewKeyboardDiscount.setValue(mValue);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    void onDoneClick(View view) {
        try {
            MISACommon.disableView(view);
            // Going through the keypad's tvOK click handler gives the dialog button and the keypad
            // button the same result.
            viewKeyboardDiscount.findViewById(R.id.tvOK).performClick();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    protected int getDialogWidth() {
        DisplayMetrics metrics = new DisplayMetrics();
        // Width is 90% of the given context's screen width, and 0 when the context is null.
        if (mContext != null) {
            metrics = mContext.getResources().getDisplayMetrics();
        }
        return (int) (metrics.widthPixels * 0.9);
    }

    @Override
    public String getTAG() {
        return "KeyboardSaleDialog";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_keyboard_sale;
    }

    public interface OnClickKeyboardDialog {
        void onClickAccept(KeyboardSaleDialog dialog, double value, boolean isPercent);
    }
}
