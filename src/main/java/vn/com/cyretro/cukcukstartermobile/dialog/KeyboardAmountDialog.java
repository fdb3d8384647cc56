/*
 * Shows a title and a CustomEditTextMoney in integer mode holding the starting value, focuses its
 * input once posted, and reports results through OnClickKeyboardDialog. Cancel returns the
 * constructor value unchanged; onDoneClick reads the typed amount, clamps it to the optional
 * bounds and sends it as accept. Neither path dismisses the dialog, and onDismiss hides the
 * entry's calculator whenever the dialog goes away.
 */
package vn.com.cyretro.cukcukstartermobile.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.base.BaseDialogFragment;
import vn.com.cyretro.cukcukstartermobile.customview.keybroad.CustomEditTextMoney;
import vn.com.cyretro.cukcukstartermobile.enums.EnumKeyboard;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;

/**
 * Dialog nhập số nguyên trong khoảng [min, max] (ví dụ số bàn) bằng bàn phím số của
 * CustomEditTextMoney. Đồng ý trả về giá trị đã giới hạn trong khoảng, huỷ trả về giá trị ban
 * đầu; người gọi tự đóng dialog.
 */
public class KeyboardAmountDialog extends BaseDialogFragment {
    TextView dialog_key_btnAccept;

    /**
     * Used only to size the dialog.
     */
    private Context mContext;
    /**
     * Set once in the constructor and never changed, so cancel returns the initial value even
     * after typing.
     */
    private Double mValue;
    /**
     * Both bounds are nullable, and a null bound is skipped in onDoneClick.
     */
    private Double mMinValue;
    private Double mMaxValue;
    private String mTitle;
    private OnClickKeyboardDialog mListener;
    private CustomEditTextMoney edtValue;

    public KeyboardAmountDialog(Context context, Double value, Double minValue, Double maxValue, String title, OnClickKeyboardDialog listener) {
        mContext = context;
        mValue = value;
        mMinValue = minValue;
        mMaxValue = maxValue;
        mTitle = title;
        mListener = listener;
    }

    @Override
    protected void initView(View rootView) {
        try {
            ((TextView) rootView.findViewById(R.id.tvTitle)).setText(mTitle);
            edtValue = rootView.findViewById(R.id.edtValue);
            // setKeyboardType đặt lại ô nhập về 0 nên phải gọi trước setValue
            edtValue.setKeyboardType(EnumKeyboard.INTEGER);
            edtValue.setValue(mValue);
            rootView.findViewById(R.id.dialog_key_btnCancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        MISACommon.disableView(v);
                        if (mListener != null) {
                            mListener.onClickCancel(KeyboardAmountDialog.this, mValue);
                        }
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                    }
                }
            });
            // Bàn phím số hiện khi ô nhập có focus, lúc dialog đã gắn vào cửa sổ
            edtValue.post(new Runnable() {
                @Override
                public void run() {
                    edtValue.edtAmount.requestFocus();
                }
            });
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    void onDoneClick(View view) {
        try {
            MISACommon.disableView(view);
            double value = edtValue.getAmontValue();
            // Min is applied first, then max: with min 1 and max 50, a typed 0 becomes 1 and 75
            // becomes 50; if min exceeded max, max would win because it is checked last.
            if (mMinValue != null && value < mMinValue) {
                value = mMinValue;
            }
            if (mMaxValue != null && value > mMaxValue) {
                value = mMaxValue;
            }
            if (mListener != null) {
                // The double is boxed to Double here, and the dialog stays open until the listener
                // closes it.
                mListener.onClickAccept(this, value);
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Bàn phím số là PopupWindow riêng, phải đóng cùng dialog
        if (edtValue != null) {
            edtValue.hideCaculator();
        }
        super.onDismiss(dialog);
    }

    @Override
    protected int getDialogWidth() {
        DisplayMetrics metrics = new DisplayMetrics();
        // Uses the given context's resource metrics; with a null context the fresh metrics give
        // width 0, otherwise 90% of the screen, so 720 px gives 648.
        if (mContext != null) {
            metrics = mContext.getResources().getDisplayMetrics();
        }
        return (int) (metrics.widthPixels * 0.9);
    }

    @Override
    public String getTAG() {
        return "KeyboardAmountDialog";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_keyboard_amount;
    }

    public interface OnClickKeyboardDialog {
        void onClickAccept(KeyboardAmountDialog dialog, Double value);

        void onClickCancel(KeyboardAmountDialog dialog, Double value);
    }
}
