/*
 * Shows a titled confirmation dialog whose icon, buttons and optional text field depend on a
 * CCConfirmType read from the fragment arguments. Each newInstance factory packs the title, the
 * content or edit labels, optional button captions and the type into a Bundle. initView unpacks
 * them and configures the views. Pressing OK hides the keyboard, dismisses the dialog and then
 * passes the field's text to the listener, while the close button notifies onClose before
 * dismissing. The listener is held only in a field set through setConfirmDialogListener, not in
 * the arguments.
 */
package vn.com.cyretro.cukcukstartermobile.dialog;

import android.os.Bundle;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.base.BaseDialogFragment;
import vn.com.cyretro.cukcukstartermobile.customview.SizeBottleView;
import vn.com.cyretro.cukcukstartermobile.enums.EnumKeyboard;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;
import vn.com.cyretro.cukcukstartermobile.worker.util.NumberFormatUtils;

/**
 * Dialog confirm
 */
public class CCConfirmDialog extends BaseDialogFragment implements View.OnClickListener {
    /**
     * WARNING and ASK show both buttons, the two ONLY_ACCEPT types hide the close button, and
     * TEXT_INPUT replaces the content text with an input area.
     */
    public enum CCConfirmType {
        WARNING, ASK, ONLY_ACCEPT_WARNING, ONLY_ACCEPT, TEXT_INPUT
    }

    private ICCConfirmDialogListener mListener;

    /**
     * Bundle keys shared by the factories and initView; a key missing from the bundle leaves the
     * matching view at its layout default.
     */
    private static final String ARGS_TITLE = "ARGS_TITLE";
    private static final String ARGS_CONFIRM_TYPE = "ARGS_CONFIRM_TYPE";
    private static final String ARGS_EDIT_TITLE = "ARGS_EDIT_TITLE";
    private static final String ARGS_EDIT_NOTES = "ARGS_EDIT_NOTES";
    private static final String ARGS_NEGATIVE_BUTTON_TEXT = "ARGS_NEGATIVE_BUTTON_TEXT";
    private static final String ARGS_POSITIVE_BUTTON_TEXT = "ARGS_POSITIVE_BUTTON_TEXT";
    private static final String ARGS_CONTENT = "ARGS_CONTENT";
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.tvContent)
    TextView tvContent;

    @BindView(R.id.ccClose)
    TextView ccClose;

    @BindView(R.id.imgClose)
    ImageView imgClose;

    @BindView(R.id.imgIcon)
    AppCompatImageView imgIcon;

    @BindView(R.id.ccOK)
    TextView ccOK;

    @BindView(R.id.lnEdit)
    LinearLayout lnEdit;

    @BindView(R.id.ccetPrice)
    EditText ccetPrice;

    @BindView(R.id.tvEditTitle)
    TextView tvEditTitle;

    @BindView(R.id.tvEditNotes)
    TextView tvEditNotes;

    /**
     * Label and HTML note shown above the input field, filled only by the factory that takes
     * editTitle and editNotes.
     */
    String mEditTitle;
    String mEditNotes;
    String textInput = "";

    /**
     * mTitle: tiêu đề
     **/
    private String mTitle;
    /**
     * mContent: nội dung
     **/
    private String mContent;
    /**
     * mConfirmType: kiểu dialog hiển thị
     **/
    private CCConfirmType mConfirmType = CCConfirmType.WARNING;


    /**
     * Plain message form: the content is rendered as HTML and the button captions stay as in the
     * layout.
     */
    public static CCConfirmDialog newInstance(String title, String content, CCConfirmType
            confirmType) {
        CCConfirmDialog ccConfirmDialog = new CCConfirmDialog();
        Bundle args = new Bundle();
        args.putString(ARGS_TITLE, title);
        args.putString(ARGS_CONTENT, content);
        args.putSerializable(ARGS_CONFIRM_TYPE, confirmType);
        ccConfirmDialog.setArguments(args);
        return ccConfirmDialog;
    }

    /**
     * Input form for TEXT_INPUT: it stores no content, only the label and note for the edit area.
     */
    public static CCConfirmDialog newInstance(String title, CCConfirmType
            confirmType, String editTitle, String editNotes) {
        CCConfirmDialog ccConfirmDialog = new CCConfirmDialog();
        Bundle args = new Bundle();
        args.putString(ARGS_TITLE, title);
        args.putString(ARGS_EDIT_TITLE, editTitle);
        args.putString(ARGS_EDIT_NOTES, editNotes);
        args.putSerializable(ARGS_CONFIRM_TYPE, confirmType);
        ccConfirmDialog.setArguments(args);
        return ccConfirmDialog;
    }

    /**
     * Same as the message form, but it also overrides both button captions.
     */
    public static CCConfirmDialog newInstance(String title, String content, String negativeButtonText, String positiveButtonText,
                                              CCConfirmType
                                                      confirmType) {
        CCConfirmDialog ccConfirmDialog = new CCConfirmDialog();
        Bundle args = new Bundle();
        args.putString(ARGS_TITLE, title);
        args.putString(ARGS_CONTENT, content);
        args.putString(ARGS_NEGATIVE_BUTTON_TEXT, negativeButtonText);
        args.putString(ARGS_POSITIVE_BUTTON_TEXT, positiveButtonText);
        args.putSerializable(ARGS_CONFIRM_TYPE, confirmType);
        ccConfirmDialog.setArguments(args);
        return ccConfirmDialog;
    }

    /**
     * Khởi tạo giao diện dialog
     */
    protected void initView(View view) {
        // Everything runs inside one try, so an exception stops configuration at that step and is
        // passed to MISACommon.handleException.
        try {
            // Ánh xạ
            tvTitle = view.findViewById(R.id.tvTitle);
            tvContent = view.findViewById(R.id.tvContent);
            ccClose = view.findViewById(R.id.ccClose);
            imgClose = view.findViewById(R.id.imgClose);
            imgIcon = view.findViewById(R.id.imgIcon);
            ccOK = view.findViewById(R.id.ccOK);
            lnEdit = view.findViewById(R.id.lnEdit);
            ccetPrice = (view.findViewById(R.id.ccetPrice));
            tvEditTitle = view.findViewById(R.id.tvEditTitle);
            tvEditNotes = view.findViewById(R.id.tvEditNotes);

            ccetPrice.setInputType(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
            ccetPrice.setClickable(false);
            MISACommon.hideKeyBoard(getActivity());
            // The corner close icon only dismisses the dialog and never calls the listener, unlike
            // ccClose.
            imgClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });

            ccClose.setOnClickListener(onCloseListener);
            // The order is: disable the tapped view, drop focus, hide the keyboard from the field,
            // dismiss, then report. The text is read after dismiss, from the view still held in
            // ccetPrice.
            ccOK.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        MISACommon.disableView(v);
                        ccetPrice.clearFocus();
                        MISACommon.hideKeyBoard(ccetPrice, getActivity());
                        dismiss();
                        if (mListener != null) {
                            // An empty string is passed if the field was not found.
                            mListener.onOK(ccetPrice != null ? ccetPrice.getText().toString() : "", ccetPrice);
                        }
                    } catch (Exception ex) {
                        MISACommon.handleException(ex);
                    }
                }
            });

            if (getArguments() != null) {
                mTitle = getArguments().getString(ARGS_TITLE);
                mContent = getArguments().getString(ARGS_CONTENT);
                // If the bundle has no type entry, this yields null and none of the branches below
                // match, so the help icon and both buttons stay. Without any arguments, the field
                // keeps its WARNING default.
                mConfirmType = (CCConfirmType) getArguments().getSerializable(ARGS_CONFIRM_TYPE);
                // Only the five-argument factory stores these keys, so dialogs from the other
                // factories keep the layout captions.
                if (getArguments().containsKey(ARGS_NEGATIVE_BUTTON_TEXT)) {
                    String mNegativeButtonText = getArguments().getString(ARGS_NEGATIVE_BUTTON_TEXT);
                    ccClose.setText(mNegativeButtonText);
                }
                if (getArguments().containsKey(ARGS_POSITIVE_BUTTON_TEXT)) {
                    String mPositiveButtonText = getArguments().getString(ARGS_POSITIVE_BUTTON_TEXT);
                    ccOK.setText(mPositiveButtonText);
                }
                mEditTitle = getArguments().getString(ARGS_EDIT_TITLE);
                mEditNotes = getArguments().getString(ARGS_EDIT_NOTES);
            }
            // set dữ  liệu mặc định
            tvTitle.setText(mTitle);
            // Null or empty content leaves tvContent with its layout text; otherwise the text is
            // parsed as HTML, so markup such as <b> is rendered.
            if (!TextUtils.isEmpty(mContent)) {
                tvContent.setText(Html.fromHtml(mContent));
            }
            // Both buttons are made visible first; the type branches below may then hide ccClose.
            ccClose.setVisibility(View.VISIBLE);
            ccOK.setVisibility(View.VISIBLE);
            // Config giao diện hiển thị thông báo
            int resImage = R.drawable.ic_circle_help;
            // TEXT_INPUT hides the icon, so the red alert image chosen here is not visible.
            if (mConfirmType == CCConfirmType.TEXT_INPUT) {
                imgIcon.setVisibility(View.GONE);
                tvContent.setVisibility(View.GONE);
                lnEdit.setVisibility(View.VISIBLE);
                tvEditTitle.setText(mEditTitle);
                if (!TextUtils.isEmpty(mEditNotes)) {
                    tvEditNotes.setText(Html.fromHtml(mEditNotes));
                }
                resImage = R.drawable.ic_red_alert;

            } else if (mConfirmType == CCConfirmType.WARNING) {

                resImage = R.drawable.ic_red_alert;
            } else if (mConfirmType == CCConfirmType.ASK) {
                // ASK keeps the help icon
            } else if (mConfirmType == CCConfirmType.ONLY_ACCEPT_WARNING) {
                ccClose.setVisibility(View.GONE);
                resImage = R.drawable.ic_red_alert;
            } else if (mConfirmType == CCConfirmType.ONLY_ACCEPT) {
                resImage = R.drawable.ic_nav_infomation;
                ccClose.setVisibility(View.GONE);
            }

            // Applied once after the branches, so each type only has to choose resImage.
            imgIcon.setImageResource(resImage);

            // A transparent window background means only the inflated layout draws the dialog's
            // visible background.
            getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }


    /**
     * Empty body; each button gets its own listener in initView.
     */
    @Override
    public void onClick(View view) {

    }


    @Override
    protected int getLayoutId() {
        return R.layout.dialog_cc_confirm;
    }

    @Override
    public String getTAG() {
        return "CCConfirmDialog";
    }

    /**
     * Returns 90 percent of the display width; for example, 1080 px gives 972. With no activity
     * the metrics stay zero, and so does the width.
     */
    @Override
    protected int getDialogWidth() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        if (getActivity() != null)
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return (int) (displayMetrics.widthPixels * 0.9);
    }

    /**
     * Set mListener
     *
     * @param listener listener
     */
    public CCConfirmDialog setConfirmDialogListener(ICCConfirmDialogListener listener) {
        // Returns this so the call can be chained after newInstance.
        this.mListener = listener;
        return this;
    }

    /**
     * event click button close
     */
    View.OnClickListener onCloseListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Unlike OK, the listener is notified before the dialog is dismissed.
            try {
                MISACommon.disableView(v);
                if (mListener != null) {
                    mListener.onClose();
                }
                dismiss();
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    };

    /**
     * Opens the numeric keypad dialog, seeded with the value parsed from the given EditText.
     * Accept writes the formatted price back and closes the keypad, and cancel only closes it. A
     * view that isn't an EditText fails the cast, and the failure goes to the handler.
     */
    private void showKeyboardPrice(View view, SizeBottleView ed) {
        try {
            KeyboardGeneralDialog keyboardPriceDialog;
            EditText editText = (EditText) view;
            keyboardPriceDialog = new KeyboardGeneralDialog(this.getActivity(), NumberFormatUtils.getDoubleValue(editText.getText().toString()), 0d, getString(R.string.label_input_price_inventory),
                    new KeyboardGeneralDialog.OnClickKeyboardDialog() {
                        @Override
                        public void onClickAccept(KeyboardGeneralDialog dialog, Double total) {
                            try {
                                editText.setText(NumberFormatUtils.getUnitPriceWithDouble(total));
                                dialog.dismiss();
                            } catch (Exception ex) {
                                MISACommon.handleException(ex);
                            }
                        }

                        @Override
                        public void onClickCancel(KeyboardGeneralDialog dialog, Double total) {
                            dialog.dismiss();
                        }
                    }, EnumKeyboard.UNIT_PRICE);
            // Shown through the fragment manager with an empty tag.
            keyboardPriceDialog.show(getFragmentManager(), "");
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * mListener cho dialog confirm
     */
    public interface ICCConfirmDialogListener {
        /**
         * onClose: sự kiện khi click vào cancel
         */
        void onClose();

        /**
         * onOK: sự kiện khi click vào ok
         */
        void onOK(String text, View editText);
    }
}
