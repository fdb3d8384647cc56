/*
 * Shows a warning message passed in the fragment arguments together with a password field, and
 * reports the user's choice to a listener. The message travels in a Bundle built by newInstance,
 * so it comes back with the arguments; the listener is a plain field set afterwards with
 * setConfirmDeleteRestaurantDialog. Both buttons dismiss first and then call the listener, and
 * confirm passes the typed password.
 */
package vn.com.cyretro.cukcukstartermobile.dialog;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.base.BaseDialogFragment;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;

/**
 * Dialog xác nhận xoá dữ liệu nhà hàng: hiển thị nội dung cảnh báo và yêu cầu nhập mật khẩu
 */
public class ConfirmDeleteRestaurantDialog extends BaseDialogFragment implements View.OnClickListener {
    private static final String KEY_BUNDLE_MESSAGE = "KEY_BUNDLE_MESSAGE";

    /**
     * May be null; both button handlers check it before calling.
     */
    private IConfirmDeleteRestaurantDialog mListener;
    private EditText edtPassword;

    public static ConfirmDeleteRestaurantDialog newInstance(String message) {
        Bundle args = new Bundle();
        args.putString(KEY_BUNDLE_MESSAGE, message);
        ConfirmDeleteRestaurantDialog dialog = new ConfirmDeleteRestaurantDialog();
        dialog.setArguments(args);
        return dialog;
    }

    public void setConfirmDeleteRestaurantDialog(IConfirmDeleteRestaurantDialog listener) {
        mListener = listener;
    }

    @Override
    protected void initView(View rootView) {
        try {
            TextView tvContent = rootView.findViewById(R.id.tvContent);
            edtPassword = rootView.findViewById(R.id.edtPassword);
            // Without arguments the content text stays as the layout defines it.
            if (getArguments() != null) {
                tvContent.setText(getArguments().getString(KEY_BUNDLE_MESSAGE));
            }
            rootView.findViewById(R.id.btnOk).setOnClickListener(this);
            rootView.findViewById(R.id.btnCancel).setOnClickListener(this);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void onClick(View v) {
        try {
            MISACommon.disableView(v);
            switch (v.getId()) {
                case R.id.btnOk:
                    // The dialog closes before the listener runs; the password is still read from
                    // the field kept in edtPassword.
                    dismiss();
                    if (mListener != null) {
                        mListener.onConfirm(this, edtPassword.getText().toString());
                    }
                    break;
                case R.id.btnCancel:
                    dismiss();
                    if (mListener != null) {
                        mListener.onDismiss();
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    protected int getDialogWidth() {
        // When the fragment is not attached, metrics stays fresh with widthPixels 0 and the width
        // is 0; otherwise it is 90% of the display, so 1080 px gives 972.
        DisplayMetrics metrics = new DisplayMetrics();
        if (getActivity() != null) {
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        }
        return (int) (metrics.widthPixels * 0.9);
    }

    @Override
    public String getTAG() {
        return "ConfirmDeleteRestaurantDialog";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_confirm_delete_restaurant;
    }

    public interface IConfirmDeleteRestaurantDialog {
        void onConfirm(ConfirmDeleteRestaurantDialog dialog, String password);

        void onDismiss();
    }
}
