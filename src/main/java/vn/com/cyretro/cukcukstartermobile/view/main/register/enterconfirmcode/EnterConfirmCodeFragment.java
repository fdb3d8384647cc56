/*
 * Base screen for entering a four-digit confirmation code. Typing goes into etConfirmCode, and
 * each change is spread over four TextView boxes, one character per box. When the input reaches
 * four characters and the network is up, the code is handed to the subclass's
 * onEnterConfirmCodeFinish; the resend button leads to onResendConfirmCode. The field code holds
 * the current input and also serves as a flag: null means the boxes must return to grey on the
 * next edit, a state that showConfirmCodeWrong and reset set up. Subclasses supply the HTML
 * message text, argument parsing and the presenter calls.
 */
package vn.com.cyretro.cukcukstartermobile.view.main.register.enterconfirmcode;

import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.base.BaseMVPFragment;
import vn.com.cyretro.cukcukstartermobile.customview.CustomProgressDialog;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISAToastInfo;

public abstract class EnterConfirmCodeFragment<P extends IEnterConfirmCodeContract.Presenter> extends BaseMVPFragment<P> implements IEnterConfirmCodeContract.View {
    /**
     * These box views, etConfirmCode, ivDone and tvContentInfo are assigned by
     * EnterConfirmCodeFragment_ViewBinding, so they are not private.
     */
    protected TextView tvConfirmCode1;
    protected TextView tvConfirmCode2;
    protected TextView tvConfirmCode3;
    protected TextView tvConfirmCode4;
    protected EditText etConfirmCode;
    Button btnReSendCode;
    protected ImageView ivDone;
    protected TextView tvContentInfo;

    /**
     * Returns HTML that showContent renders into tvContentInfo.
     */
    protected abstract String getContent();
    /**
     * Starts as "" rather than null, so the first keystroke skips the grey restyling branch in
     * onEnterConfirmCode.
     */
    private String code = "";
    private CustomProgressDialog mProgressDialog;

    /**
     * lang nghe su kien thay doi text cua ma xac nhan de dien tung so tuong ung voi so cho o tung o
     *
     * @param editable text
     */
    void etConfirmCodeTextChange(Editable editable) {
        try {
            // Called on every text change of etConfirmCode, including changes made by setText in
            // code.
            onEnterConfirmCode(editable.toString());
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * su kien cac gui lai ma xac nhan
     */
    void btnReSendCodeClicked(View view) {
        try {
            // disableView is applied to the pressed button before anything else, then an offline
            // device gets a toast and no resend request.
            MISACommon.disableView(view);
            if (!MISACommon.checkNetwork(getContext())) {
                MISAToastInfo.showToast(getContext(), getString(R.string.common_msg_no_internet_try_again), true);
                return;
            }
            onResendConfirmCode();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }

    }

    /**
     * lang nghe su kien thay doi text cua ma xac nhan de dien tung so tuong ung voi so cho o tung o
     */
    protected void onEnterConfirmCode(String code) {
        try {
            // null is left behind by showConfirmCodeWrong or reset, so this branch turns the pink
            // error styling back to grey and hides ivDone before the new input is shown.
            if (this.code == null) {
                //reset textView
                this.code = "";
                ivDone.setVisibility(View.GONE);
                tvConfirmCode1.setHintTextColor(getResources().getColor(R.color.greyLight200));
                tvConfirmCode2.setHintTextColor(getResources().getColor(R.color.greyLight200));
                tvConfirmCode3.setHintTextColor(getResources().getColor(R.color.greyLight200));
                tvConfirmCode4.setHintTextColor(getResources().getColor(R.color.greyLight200));

                ((GradientDrawable) tvConfirmCode1.getBackground()).setStroke(getResources().getDimensionPixelSize(R.dimen.stroke_size_default), getResources().getColor(R.color.greyLight200));
                ((GradientDrawable) tvConfirmCode2.getBackground()).setStroke(getResources().getDimensionPixelSize(R.dimen.stroke_size_default), getResources().getColor(R.color.greyLight200));
                ((GradientDrawable) tvConfirmCode3.getBackground()).setStroke(getResources().getDimensionPixelSize(R.dimen.stroke_size_default), getResources().getColor(R.color.greyLight200));
                ((GradientDrawable) tvConfirmCode4.getBackground()).setStroke(getResources().getDimensionPixelSize(R.dimen.stroke_size_default), getResources().getColor(R.color.greyLight200));
            }
            // An empty or null input is stored as "", which leaves all four boxes blank.
            this.code = MISACommon.isNullOrEmpty(code)?"":code;
            // For input "12", boxes 1 and 2 show "1" and "2", and getTextInCode returns null for
            // indexes 2 and 3, which clears boxes 3 and 4.
            tvConfirmCode1.setText(getTextInCode(0));
            tvConfirmCode2.setText(getTextInCode(1));
            tvConfirmCode3.setText(getTextInCode(2));
            tvConfirmCode4.setText(getTextInCode(3));

            // Completion needs exactly four characters; shorter input only updates the boxes.
            if (this.code.length() == 4) {
                //check internet
                if (!MISACommon.checkNetwork(getContext())) {
                    MISAToastInfo.showToast(getContext(), getString(R.string.common_msg_no_internet_try_again), true);
                    // Clearing the input while offline forces the user to type the full code again
                    // once connected.
                    reset();
                    return;
                }
                onEnterConfirmCodeFinish(this.code);
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Returns the single character at index as a String, or null when code is null or the index is
     * negative or past the end, so setText empties that box.
     */
    private String getTextInCode(int index) {

        if (code == null) {
            return null;
        }
        if (index >= code.length()) {
            return null;
        }
        if (index >= 0) {
            return String.valueOf(this.code.charAt(index));
        }
        return null;
    }


    /**
     * kiem tra tinh hop le cua ma can xac nhan
     *
     * @param code ma xac nhan
     */
    protected abstract void onEnterConfirmCodeFinish(String code);

    /**
     * gui lai ma xac nhan la thuat toan nao phu thuoc vao man hinh
     */
    protected abstract void onResendConfirmCode();

    /**
     * initFocus shows the message and opens the keyboard on the code field.
     */
    @Override
    protected void initData() {
        initFocus();
    }

    /**
     * khoi tao du lieu tren man hinh
     */
    @Override
    protected void initView() {
        // initArgument runs before the dialog is built; subclasses read their arguments there.
        initArgument();
        initProgressDialog();
    }

    protected abstract void initArgument();


    /**
     * hien thi loading
     */
    @Override
    public void showLoading() {
        try {
            if (!mProgressDialog.isShowing()) {
                mProgressDialog.show();
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * tat loading progress
     */
    @Override
    public void hideLoading() {
        try {
            // Unlike showLoading, this also checks for null.
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * xoa ma da nhap va hien thi trang thai ma xac nhan sai
     */
    @Override
    public void showConfirmCodeWrong() {
        try {
            // Clearing the field fires the text watcher, which calls onEnterConfirmCode with ""
            // while code still holds the old value. code is set to null only afterwards, so the
            // next keystroke restores the grey styling.
            etConfirmCode.setText(null);
            code = null;
            tvConfirmCode1.setText(null);
            tvConfirmCode2.setText(null);
            tvConfirmCode3.setText(null);
            tvConfirmCode4.setText(null);

            // Hints and box borders turn pink, and ivDone shows the failure icon until the user
            // types again.
            tvConfirmCode1.setHintTextColor(getResources().getColor(R.color.pink));
            tvConfirmCode2.setHintTextColor(getResources().getColor(R.color.pink));
            tvConfirmCode3.setHintTextColor(getResources().getColor(R.color.pink));
            tvConfirmCode4.setHintTextColor(getResources().getColor(R.color.pink));

            ((GradientDrawable) tvConfirmCode1.getBackground()).setStroke(getResources().getDimensionPixelSize(R.dimen.stroke_size_default), getResources().getColor(R.color.pink));
            ((GradientDrawable) tvConfirmCode2.getBackground()).setStroke(getResources().getDimensionPixelSize(R.dimen.stroke_size_default), getResources().getColor(R.color.pink));
            ((GradientDrawable) tvConfirmCode3.getBackground()).setStroke(getResources().getDimensionPixelSize(R.dimen.stroke_size_default), getResources().getColor(R.color.pink));
            ((GradientDrawable) tvConfirmCode4.getBackground()).setStroke(getResources().getDimensionPixelSize(R.dimen.stroke_size_default), getResources().getColor(R.color.pink));
            ivDone.setVisibility(View.VISIBLE);
            ivDone.setImageResource(R.drawable.ic_icon_xacnhanthatbai);
            MISAToastInfo.showToast(getContext(),getString(R.string.msg_verify_code_incorrect), true);

        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }


    /**
     * Clears the input and restores the neutral grey look. Setting code to null makes the next
     * edit restyle the boxes again, although they are already grey here.
     */
    @Override
    public void reset() {
        try {
            etConfirmCode.setText(null);
            code = null;
            tvConfirmCode1.setText(null);
            tvConfirmCode2.setText(null);
            tvConfirmCode3.setText(null);
            tvConfirmCode4.setText(null);
            ivDone.setVisibility(View.GONE);
            tvConfirmCode1.setHintTextColor(getResources().getColor(R.color.greyLight200));
            tvConfirmCode2.setHintTextColor(getResources().getColor(R.color.greyLight200));
            tvConfirmCode3.setHintTextColor(getResources().getColor(R.color.greyLight200));
            tvConfirmCode4.setHintTextColor(getResources().getColor(R.color.greyLight200));

            ((GradientDrawable) tvConfirmCode1.getBackground()).setStroke(getResources().getDimensionPixelSize(R.dimen.stroke_size_default), getResources().getColor(R.color.greyLight200));
            ((GradientDrawable) tvConfirmCode2.getBackground()).setStroke(getResources().getDimensionPixelSize(R.dimen.stroke_size_default), getResources().getColor(R.color.greyLight200));
            ((GradientDrawable) tvConfirmCode3.getBackground()).setStroke(getResources().getDimensionPixelSize(R.dimen.stroke_size_default), getResources().getColor(R.color.greyLight200));
            ((GradientDrawable) tvConfirmCode4.getBackground()).setStroke(getResources().getDimensionPixelSize(R.dimen.stroke_size_default), getResources().getColor(R.color.greyLight200));

        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    protected void showContent() {
        // getContent may hold markup, which Html.fromHtml turns into styled text.
        tvContentInfo.setText(Html.fromHtml(getContent()));
    }

    /**
     * hien thi noi dung va focus vao o nhap ma xac nhan
     */
    public void initFocus() {
        try {
            showContent();
            etConfirmCode.requestFocus();
            // The keyboard is opened for etConfirmCode because the boxes themselves do not take
            // input.
            MISACommon.showKeyBoard(etConfirmCode, getActivity());
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     *  khoi tao progress dialog
     */
    private void initProgressDialog(){
        try{
            // The null guard builds the dialog only once per fragment instance, even if initView
            // runs again.
            if(mProgressDialog == null) {
                mProgressDialog = new CustomProgressDialog(getContext());
                mProgressDialog.setCancelable(false);
                mProgressDialog.setCanceledOnTouchOutside(false);
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    protected int getLayoutId() {
        // Every subclass shares this layout unless it overrides getLayoutId.
        return R.layout.fragment_register_step2;
    }
}
