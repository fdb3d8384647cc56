/*
 * Shows an amount EditText that pairs with a CustomCalculatorKeyboard popup in place of the system
 * keyboard. When the field gains focus the popup shows, and when it loses focus the popup hides;
 * tapping the lnMark layer focuses the field and selects its text. One popup is created lazily and
 * reused. Before every show, it is handed a fresh ObjectConfigKeyboard holding the field and
 * whatever view content was set through setViewContent. Text goes in through setValue or
 * setKeyboardType and comes out as a double through getAmontValue.
 */
package vn.com.cyretro.cukcukstartermobile.customview.keybroad;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.enums.EnumKeyboard;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;
import vn.com.cyretro.cukcukstartermobile.worker.util.NumberFormatUtils;

/**
 * <h1> Custom edittext cho các màn có nhập số. </h1>
 * <p>
 * {@link CustomEditTextMoney}:
 * </p>
 */
public class CustomEditTextMoney extends LinearLayout {

    /**
     * Public and assigned once in the constructor, so callers may work on the inner field
     * directly; text set here fires any watchers added through setTextWatcher.
     */
    public EditText edtAmount;
    /**
     * Only assigned through setViewContent and stays null until then; it is read on every show, so
     * a new value takes effect the next time the calculator opens.
     */
    private LinearLayout lnViewContent;
    private LinearLayout lnMark;
    /**
     * {@link #keyboardPopup}: keyboard custom
     */
    private CustomCalculatorKeyboard keyboardPopup;


    /**
     * Adds to the EditText's listener list rather than replacing it, so each call registers one
     * more watcher and adding the same one twice makes it fire twice.
     */
    public void setTextWatcher(TextWatcher textWatcher) {
        edtAmount.addTextChangedListener(textWatcher);
    }

    public LinearLayout getViewContent() {
        return lnViewContent;
    }

    public void setViewContent(LinearLayout lnViewContent) {
        this.lnViewContent = lnViewContent;
    }

    public CustomEditTextMoney(Context context, AttributeSet attrs) {
        super(context, attrs);
        try {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // attachToRoot is true, so the layout's children become children of this LinearLayout
            // and the lookups below search this view.
            View parent = inflater.inflate(R.layout.view_custom_edit_text_money, this,
                    true);
            edtAmount = (EditText) parent
                    .findViewById(R.id.edtCETAmount);
            lnMark = (LinearLayout) parent.findViewById(R.id.lnMark);

            edtAmount.setOnFocusChangeListener(onFocusAmount);
            // Taps on the mark layer are turned into focus on the amount field, which in turn
            // opens the calculator through onFocusAmount.
            lnMark.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        MISACommon.disableView(v);
                        edtAmount.requestFocus();
                        // Selecting the whole text after focusing leaves the existing amount
                        // highlighted rather than placing a bare cursor.
                        edtAmount.selectAll();
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                    }
                }
            });

            // With no XML attributes the EditText keeps the hint and gravity from the inflated
            // layout.
            if (attrs != null) {
                TypedArray a = context.getTheme()
                        .obtainStyledAttributes(attrs, R.styleable.CustomEditTextMoney,
                                0, 0);
                String hint = a.getString(R.styleable.CustomEditTextMoney_cetm_hint);
                // Falls back to Gravity.RIGHT when cetm_gravity is absent; an explicit -1 is the
                // only value that leaves the layout's gravity untouched.
                int gravity = a.getInt(R.styleable.CustomEditTextMoney_cetm_gravity, Gravity.RIGHT);
                if (!MISACommon.isNullOrEmpty(hint)) {
                    edtAmount.setHint(hint);
                }
                if (gravity != -1) {
                    edtAmount.setGravity(gravity);
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }

    /**
     * getKeyboardPopup : trả về keyboard custom, khởi tạo nếu chưa có
     *
     * @return keyboard custom
     */
    private CustomCalculatorKeyboard getKeyboardPopup() {
        // The single lazily built popup is shared by show, hide, isShowing and setKeyboardType, so
        // a keyboard type set earlier still applies on later shows.
        if (keyboardPopup == null)
            keyboardPopup = new CustomCalculatorKeyboard(getContext());
        return keyboardPopup;
    }
    /**
     * Bắt sự kiện focus cho edit text money
     */
    private final View.OnFocusChangeListener onFocusAmount = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            try {
                // Gaining focus opens the calculator and losing it closes it, so moving focus to
                // another field is enough to dismiss the popup.
                if (hasFocus) {
                    showCaculator();
                } else {
                    hideCaculator();
                }
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    };
    /**
     * isShowingKeyboad: trả về trạng thái ẩn hiện của caculator
     *
     * @return bool
     */
    public boolean isShowingKeyboad() {
        try {
            // Asking for the state creates the popup if none exists yet; an exception makes the
            // method return false.
            return getKeyboardPopup().isShowing();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return false;
    }
    /**
     * disableEdit : disable các trường edit
     */
    public void disableEdit() {
        try {
            edtAmount.setEnabled(false);
            edtAmount.setFocusable(false);
            edtAmount.setCursorVisible(false);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * setFocusableInTouchMode is set again here because setFocusable(false) in disableEdit also
     * clears touch-mode focusability, and without it a tap could not focus the field.
     */
    public void enableEdit() {
        try {
            edtAmount.setEnabled(true);
            edtAmount.setFocusable(true);
            edtAmount.setFocusableInTouchMode(true);
            edtAmount.setCursorVisible(true);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * hideCaculator : ẩn caculator
     */
    public void hideCaculator() {
        try {
            // Dismisses only a popup that is already showing, so calling this while hidden does
            // nothing.
            if (getKeyboardPopup().isShowing())
                getKeyboardPopup().dismisKeyboard();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * showCaculator : hiện caculator
     */
    public void showCaculator() {
        try {
            // Puts the cursor after the last character; for example, "1,500" gives position 5.
            edtAmount.setSelection(edtAmount.getText().toString().length());
            // The system soft keyboard is hidden first so that it does not open alongside the
            // calculator.
            MISACommon.hideKeyBoard(edtAmount, getContext());
            // The popup is configured on every show rather than once, so it always targets this
            // field and the latest view content.
            configKeyboardBeforShow(getKeyboardPopup());
            // Skipping showAtLocation while the popup is visible avoids showing it twice when
            // focus is regained; it is anchored to the bottom of edtAmount's window with zero
            // offsets.
            if (!getKeyboardPopup().isShowing()) {
                getKeyboardPopup().showAtLocation(
                        edtAmount, Gravity.BOTTOM,
                        0, 0);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
    /**
     * setKeyboardType : thiết lập loại bàn phím cho caculator
     */
    public void setKeyboardType(EnumKeyboard enumKeyboard) {
        try {
            getKeyboardPopup().setEnumKeyboard(enumKeyboard);
            // Changing the keyboard type resets the text to "0", which fires any added text
            // watchers, and moves the cursor to the end.
            edtAmount.setText("0");
            edtAmount.setSelection(edtAmount.getText().toString().length());
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * configKeyboardBeforShow : cấu hình các tham số cần thiết cho keyboard
     *
     * @param keyboard
     */
    private void configKeyboardBeforShow(CustomCalculatorKeyboard keyboard) {
        try {
            ObjectConfigKeyboard config = new ObjectConfigKeyboard();
            config.curentEditText = edtAmount;
            config.lnViewContent = getViewContent();
            keyboard.configKeyboard(config);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * getAmontValue : Trả về giá trị số dạng double
     *
     * @return double
     */
    public double getAmontValue() {
        try {
            // A null field or empty text becomes an empty string before parsing; if anything
            // throws, the method returns 0.
            String amount = edtAmount != null && edtAmount.length() > 0 ? edtAmount.getText()
                    .toString() : "";
            return NumberFormatUtils.getDoubleValue(amount);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return 0;
    }


    /**
     * <h1>Thiết lập dữ liệu cho edit text.</h1>
     * <p>
     * {@link #setValue(Double)}:
     * </p>
     *
     * @param number       Giá trị.
     */
    public void setValue(Double number) {
        try {
            // A null number is shown as "0"; any other value is formatted with
            // getMoneyWithDoubleForCalculator, and in both cases the cursor ends up after the last
            // character.
            if(number != null){
                String numberWithMisaNumberFormat = NumberFormatUtils.getMoneyWithDoubleForCalculator(number);
                edtAmount.setText(numberWithMisaNumberFormat);
            } else{
                edtAmount.setText("0");
            }
            edtAmount.setSelection(edtAmount.getText().toString().length());
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }
}
