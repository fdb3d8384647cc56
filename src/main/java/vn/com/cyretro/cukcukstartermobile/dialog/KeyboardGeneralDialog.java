/*
 * Shows a title and a CustomEditTextMoney whose keyboard type comes from the caller, pre-filled
 * with the starting value and focused once posted. Cancel returns the constructor value unchanged.
 * onDoneClick reads the typed amount, raises it to the minimum when one is given and sends it as
 * accept. Neither path dismisses the dialog, and onDismiss hides the entry's calculator when the
 * dialog goes away.
 */
package vn.com.cyretro.cukcukstartermobile.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.base.BaseDialogFragment;
import vn.com.cyretro.cukcukstartermobile.customview.CCIconButton;
import vn.com.cyretro.cukcukstartermobile.customview.keybroad.CustomEditTextMoney;
import vn.com.cyretro.cukcukstartermobile.enums.EnumKeyboard;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;

/**
 * Dialog nhập số (giá, số lượng) bằng bàn phím số của CustomEditTextMoney. Đồng ý trả về giá trị
 * (không nhỏ hơn giá trị tối thiểu), huỷ trả về giá trị ban đầu; người gọi tự đóng dialog.
 */
public class KeyboardGeneralDialog extends BaseDialogFragment {
    CCIconButton dialog_key_btnAccept;

    private Context mContext;
    /**
     * Set only in the constructor, so cancel always returns the initial value.
     */
    private Double mValue;
    /**
     * Nullable lower bound; there is no upper bound.
     */
    private Double mMinValue;
    private String mTitle;
    private OnClickKeyboardDialog mListener;
    /**
     * Input mode applied to the entry in initView before the value is set.
     */
    private EnumKeyboard mEnumKeyboard;
    private CustomEditTextMoney edtValue;

    public KeyboardGeneralDialog(Context context, Double value, Double minValue, String title, OnClickKeyboardDialog listener, EnumKeyboard enumKeyboard) {
        mContext = context;
        mValue = value;
        mMinValue = minValue;
        mTitle = title;
        mListener = listener;
        mEnumKeyboard = enumKeyboard;
    }

    @Override
    protected void initView(View rootView) {
        try {
            ((TextView) rootView.findViewById(R.id.tvTitle)).setText(mTitle);
            edtValue = rootView.findViewById(R.id.edtValue);
            // setKeyboardType đặt lại ô nhập về 0 nên phải gọi trước setValue
            edtValue.setKeyboardType(mEnumKeyboard);
            edtValue.setValue(mValue);
            rootView.findViewById(R.id.dialog_key_btnCancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        MISACommon.disableView(v);
                        if (mListener != null) {
                            mListener.onClickCancel(KeyboardGeneralDialog.this, mValue);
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
            // Only a lower bound applies: with min 1, a typed 0 becomes 1, while 250 passes
            // unchanged, and a null minimum leaves the typed value as it is.
            if (mMinValue != null && value < mMinValue) {
                value = mMinValue;
            }
            if (mListener != null) {
                // The dialog stays open after accept until the listener closes it.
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
            // edtValue is null if initView never assigned it, so dismissing stays safe from a
            // crash here.
            edtValue.hideCaculator();
        }
        super.onDismiss(dialog);
    }

    @Override
    protected int getDialogWidth() {
        DisplayMetrics metrics = new DisplayMetrics();
        // 90% of the width from the given context's metrics; with a null context the fresh metrics
        // give 0.
        if (mContext != null) {
            metrics = mContext.getResources().getDisplayMetrics();
        }
        return (int) (metrics.widthPixels * 0.9);
    }

    @Override
    public String getTAG() {
        return "KeyboardGeneralDialog";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_keyboard_general;
    }

    public interface OnClickKeyboardDialog {
        void onClickAccept(KeyboardGeneralDialog dialog, Double value);

        void onClickCancel(KeyboardGeneralDialog dialog, Double value);
    }
}
