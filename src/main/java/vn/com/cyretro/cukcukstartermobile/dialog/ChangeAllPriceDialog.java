/*
 * Collects one basic price and three sized prices for a category and hands them to a listener.
 * newInstance stores the title, category id and restaurant type in the arguments. initView reads
 * them, shows the sized fields only for the TRA_SUA restaurant type, and wires every price field
 * to open a numeric keypad dialog instead of typing. OK parses all four fields, passes them with
 * the category id to the listener and dismisses; close only dismisses. The listener must be set
 * through setConfirmListener before OK is pressed.
 */
package vn.com.cyretro.cukcukstartermobile.dialog;

import android.os.Bundle;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.OnClick;
import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.base.BaseDialogFragment;
import vn.com.cyretro.cukcukstartermobile.customview.CCEditText;
import vn.com.cyretro.cukcukstartermobile.customview.CCIconButton;
import vn.com.cyretro.cukcukstartermobile.enums.ERestaurantType;
import vn.com.cyretro.cukcukstartermobile.enums.EnumKeyboard;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;
import vn.com.cyretro.cukcukstartermobile.worker.util.NumberFormatUtils;

public class ChangeAllPriceDialog extends BaseDialogFragment {
    private static final String KEY_BUNDLE_CATEGORY_ID = "KEY_BUNDLE_CATEGORY_ID";
    private static final String KEY_BUNDLE_RESTAURANT_TYPE = "KEY_BUNDLE_RESTAURANT_TYPE";
    private static final String KEY_BUNDLE_TITLE = "KEY_BUNDLE_TITLE";
    @BindView(R.id.ccPrice)
    CCEditText ccPrice;
    @BindView(R.id.ccPriceS)
    CCEditText ccPriceS;
    @BindView(R.id.ccPriceM)
    CCEditText ccPriceM;
    @BindView(R.id.ccPriceL)
    CCEditText ccPriceL;
    @BindView(R.id.ccibOk)
    CCIconButton ccibOk;
    @BindView(R.id.ccibClose)
    CCIconButton ccibClose;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.tvNoteDescription)
    TextView tvNoteDescription;

    @BindView(R.id.tv1Size)
    TextView tv1Size;

    @BindView(R.id.groupSize)
    Group groupSize;

    /**
     * Read from the arguments in initView and passed back unchanged in onOk.
     */
    String mCategoryId;
    /**
     * Stays 0 when the argument is missing.
     */
    int mRestaurantType;

    private String title;

    /**
     * Khai báo listener
     **/
    public IChangeAllPriceListener mChangeAllInventoryItemPrice;

    /**
     * Every argument is always stored, so the containsKey checks in initView pass for dialogs
     * built here.
     */
    public static ChangeAllPriceDialog newInstance(String title, String categoryId, int restaurantType) {
        Bundle args = new Bundle();
        args.putString(KEY_BUNDLE_CATEGORY_ID, categoryId);
        args.putInt(KEY_BUNDLE_RESTAURANT_TYPE, restaurantType);
        args.putString(KEY_BUNDLE_TITLE, title);
        ChangeAllPriceDialog fragment = new ChangeAllPriceDialog();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Sự kiện click button đóng dialog
     */
    @OnClick(R.id.ccibClose)
    void onClose() {
        dismiss();
    }

    /**
     * Sự kiện click button ok
     **/
    @OnClick(R.id.ccibOk)
    void onOk(View view) {
        // All four fields are read even when the sized group is hidden, so callers also receive
        // whatever the hidden fields hold.
        try {
            MISACommon.disableView(view);
            Double priceS = NumberFormatUtils.getDoubleValue(ccPriceS.getText());
            Double priceBasic = NumberFormatUtils.getDoubleValue(ccPrice.getText());
            Double priceM = NumberFormatUtils.getDoubleValue(ccPriceM.getText());
            Double priceL = NumberFormatUtils.getDoubleValue(ccPriceL.getText());
            // With no listener set, this call throws; the catch reports it and the dialog stays
            // open.
            mChangeAllInventoryItemPrice.onOk(priceBasic, priceS, priceM, priceL, mCategoryId);
            dismiss();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }


    /**
     * Hàm init view
     */
    @Override
    protected void initView(View view) {
        try {
            // Assumes the arguments exist, as newInstance always sets them; otherwise the catch
            // below ends the setup.
            if (getArguments().containsKey(KEY_BUNDLE_CATEGORY_ID)) {
                mCategoryId = getArguments().getString(KEY_BUNDLE_CATEGORY_ID);
            }
            if (getArguments().containsKey(KEY_BUNDLE_RESTAURANT_TYPE)) {
                mRestaurantType = getArguments().getInt(KEY_BUNDLE_RESTAURANT_TYPE);
            }
            if (getArguments().containsKey(KEY_BUNDLE_TITLE)) {
                title = getArguments().getString(KEY_BUNDLE_TITLE);
                // An empty title keeps the layout's default title text.
                if (!TextUtils.isEmpty(title)) {
                    tvTitle.setText(title);
                }
            }
            // Only TRA_SUA shows the three sized fields. Other types hide them and relabel the
            // first field as the plain item price, coloured with the primary colour.
            if (mRestaurantType == ERestaurantType.TRA_SUA.getValueType()) {
                groupSize.setVisibility(View.VISIBLE);
            } else {
                groupSize.setVisibility(View.GONE);
                tv1Size.setText(getString(R.string.label_price_inventory));
                tv1Size.setTextColor(getResources().getColor(R.color.colorPrimary));
            }
            // The warning string is rendered as HTML.
            tvNoteDescription.setText(Html.fromHtml(getString(R.string.msg_warning_change_all_price_inventory)));
            // All four fields get the same keypad behaviour.
            configInputView(ccPrice);
            configInputView(ccPriceS);
            configInputView(ccPriceM);
            configInputView(ccPriceL);
            getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * The parameter shadows the ccPrice field, so each call acts on the view passed in. A tap
     * disables the view through MISACommon and then opens the keypad on the inner EditText of the
     * CCEditText.
     */
    private void configInputView(CCEditText ccPrice) {
        ccPrice.setInputType(InputType.TYPE_CLASS_NUMBER);
        ccPrice.setClickable(false);
        ccPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    MISACommon.disableView(v);
                    showKeyboardPrice(ccPrice.getEditText());
                } catch (Exception e) {
                    MISACommon.handleException(e);
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_change_all_price;
    }

    @Override
    public String getTAG() {
        return "ChangeAllPriceDialog";
    }

    /**
     * Returns 90 percent of the display width; for example, 720 px gives 648. It returns zero if
     * there is no activity.
     */
    @Override
    protected int getDialogWidth() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        if (getActivity() != null)
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return (int) (displayMetrics.widthPixels * 0.9);
    }

    /**
     * Seeds the keypad with the field's current value parsed as a double. Accept writes the value
     * back formatted as a unit price and closes the keypad, and cancel closes it without changing
     * the field.
     */
    private void showKeyboardPrice(View view) {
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
            keyboardPriceDialog.show(getFragmentManager(), "");
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Returns this for chaining after newInstance.
     */
    public ChangeAllPriceDialog setConfirmListener(IChangeAllPriceListener listener) {
        this.mChangeAllInventoryItemPrice = listener;
        return this;
    }

    /**
     * Listener khi ấn OK
     */
    public interface IChangeAllPriceListener {
        /**
         * Prices arrive in the order basic, S, M, L, followed by the category id given to
         * newInstance.
         */
        void onOk(double basicPrice, double sPrice, double mPrice, double lPrice, String categoryId);
    }
}
