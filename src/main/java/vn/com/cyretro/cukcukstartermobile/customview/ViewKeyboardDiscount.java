/*
 * Provides an on-screen keypad for entering a discount either as a percent or as a money amount,
 * inflated into this ConstraintLayout. Every key, mode tab and suggestion chip is routed through
 * onClick. Digits go to displayOnInput, which applies length and decimal-separator rules before
 * showValue writes formatted text into the EditText. Separators and fraction digits come from
 * MISACommon's DB option when both separators are set; otherwise '.', ',' and 2 are used. Callers
 * configure the view with setting and may call setPercent and setValue. OK passes the parsed value
 * and mode to the listener, using defaultValue when the field is empty.
 */
package vn.com.cyretro.cukcukstartermobile.customview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;

public class ViewKeyboardDiscount extends ConstraintLayout implements View.OnClickListener {

    /**
     * Starts false so that the percent-tab click in init actually changes mode. switchMode only
     * acts on a change, so this start value is what enables the percent state on first show.
     */
    private boolean isPercent = false;
    /**
     * Digit limit for money mode, with grouping separators not counted. Percent mode uses a fixed
     * limit of 3 instead.
     */
    private int maxLength = 10;
    /**
     * Returned by getValue only when the field is empty at OK time.
     */
    private double defaultValue = 0.0;

    EditText tvValue;
    TextView tvTypePercent;
    TextView tvTypeMoney;
    TextView tvSuggestTitle;
    TextView tvSgPercent1;
    TextView tvSgPercent2;
    TextView tvSgPercent3;
    TextView tvSgPercent4;
    TextView tvNum1;
    TextView tvNum2;
    TextView tvNum3;
    TextView tvNum4;
    TextView tvNum5;
    TextView tvNum6;
    TextView tvNum7;
    TextView tvNum8;
    TextView tvNum9;
    TextView tvNum0;
    TextView tvNum000;
    TextView tvDot;
    TextView tvOK;
    TextView tvClear;
    View vSeparator;

    /**
     * Fallback separators, replaced in init when the DB option supplies both.
     */
    private char mDecimalSeparator = '.';
    private char mGroupingSeparator = ',';
    /**
     * Caps digits after the separator, both while typing (checkDotPosition) and when formatting
     * (convertDoubleToDisplay).
     */
    private int mDecimalDigits = 2;


    public ViewKeyboardDiscount(Context context) {
        super(context);
        init(context);
    }

    public ViewKeyboardDiscount(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ViewKeyboardDiscount(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private OnFinishInputListener onFinishInputListener;

    /**
     * Thiết lập các giá trị
     * @param maxLength
     * @param value
     * @param onFinishInputListener
     */
    public void setting(int maxLength, double value, OnFinishInputListener onFinishInputListener) {
        // Does not touch the field text. defaultValue matters only if OK is pressed on an empty
        // field.
        this.maxLength = maxLength;
        defaultValue = value;
        this.onFinishInputListener = onFinishInputListener;
    }

    /**
     * Khởi tạo
     *
     * @param context
     */
    private void init(Context context) {
        inflate(context, R.layout.view_discount_key_board, this);
        mappingView(this);

        initEvent();

        // Goes through switchMode(true): it enables the chips, disables the 000 and separator
        // keys, clears the field and selects the percent tab.
        tvTypePercent.performClick();
        tvValue.setHintTextColor(getResources().getColor(R.color.black));
        tvValue.setHint("0");

        String decimalSeparator = MISACommon.getDBOption() != null
                ? MISACommon.getDBOption().getGeneralDecimalSeparator() : null;
        String groupSeparator = MISACommon.getDBOption() != null
                ? MISACommon.getDBOption().getGeneralGroupSeparator() : null;
        // Both separators must be non-empty, and only their first character is used. Otherwise all
        // three defaults stay, including mDecimalDigits.
        if(MISACommon.getDBOption() != null && !TextUtils.isEmpty(decimalSeparator)
                && !TextUtils.isEmpty(groupSeparator)){
            mDecimalSeparator = decimalSeparator.charAt(0);
            mGroupingSeparator = groupSeparator.charAt(0);
            mDecimalDigits = MISACommon.getDBOption().getAmountDecimalDigits();
        }
        // The separator key shows the configured separator, matching what it inserts.
        tvDot.setText(String.valueOf(mDecimalSeparator));
    }

    private void mappingView(View parent) {
        tvValue = parent.findViewById(R.id.etValue);
        tvTypePercent = parent.findViewById(R.id.tvTypePercent);
        tvTypeMoney = parent.findViewById(R.id.tvTypeMoney);

        tvSuggestTitle = parent.findViewById(R.id.tvSuggestTitle);
        tvSgPercent1 = parent.findViewById(R.id.tvSgPercent1);
        tvSgPercent2 = parent.findViewById(R.id.tvSgPercent2);
        tvSgPercent3 = parent.findViewById(R.id.tvSgPercent3);
        tvSgPercent4 = parent.findViewById(R.id.tvSgPercent4);

        tvNum1 = parent.findViewById(R.id.tvNum1);
        tvNum2 = parent.findViewById(R.id.tvNum2);
        tvNum3 = parent.findViewById(R.id.tvNum3);
        tvNum4 = parent.findViewById(R.id.tvNum4);
        tvNum5 = parent.findViewById(R.id.tvNum5);
        tvNum6 = parent.findViewById(R.id.tvNum6);
        tvNum7 = parent.findViewById(R.id.tvNum7);
        tvNum8 = parent.findViewById(R.id.tvNum8);
        tvNum9 = parent.findViewById(R.id.tvNum9);
        tvNum0 = parent.findViewById(R.id.tvNum0);
        tvNum000 = parent.findViewById(R.id.tvNum000);
        tvDot = parent.findViewById(R.id.tvDot);
        tvOK = parent.findViewById(R.id.tvOK);
        tvClear = parent.findViewById(R.id.tvClear);
        vSeparator = parent.findViewById(R.id.vSeparator);
    }

    private void initEvent() {
        tvTypePercent.setOnClickListener(this);
        tvTypeMoney.setOnClickListener(this);
        tvSgPercent1.setOnClickListener(this);
        tvSgPercent2.setOnClickListener(this);
        tvSgPercent3.setOnClickListener(this);
        tvSgPercent4.setOnClickListener(this);
        tvNum1.setOnClickListener(this);
        tvNum2.setOnClickListener(this);
        tvNum3.setOnClickListener(this);
        tvNum4.setOnClickListener(this);
        tvNum5.setOnClickListener(this);
        tvNum6.setOnClickListener(this);
        tvNum7.setOnClickListener(this);
        tvNum8.setOnClickListener(this);
        tvNum9.setOnClickListener(this);
        tvNum0.setOnClickListener(this);
        tvNum000.setOnClickListener(this);
        tvDot.setOnClickListener(this);
        tvOK.setOnClickListener(this);
        tvClear.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        try {
            MISACommon.disableView(view);
            switch (view.getId()) {
                case R.id.tvTypePercent:
                    switchMode(true);
                    break;
                case R.id.tvTypeMoney:
                    switchMode(false);
                    break;
                case R.id.tvNum0:
                    displayOnInput("0", false);
                    break;
                case R.id.tvNum1:
                    displayOnInput("1", false);
                    break;
                case R.id.tvNum2:
                    displayOnInput("2", false);
                    break;
                case R.id.tvNum3:
                    displayOnInput("3", false);
                    break;
                case R.id.tvNum4:
                    displayOnInput("4", false);
                    break;
                case R.id.tvNum5:
                    displayOnInput("5", false);
                    break;
                case R.id.tvNum6:
                    displayOnInput("6", false);
                    break;
                case R.id.tvNum7:
                    displayOnInput("7", false);
                    break;
                case R.id.tvNum8:
                    displayOnInput("8", false);
                    break;
                case R.id.tvNum9:
                    displayOnInput("9", false);
                    break;
                case R.id.tvNum000:
                    displayOnInput("000", false);
                    break;
                case R.id.tvDot:
                    // Sends the configured separator, so the checks in displayOnInput recognise
                    // it.
                    displayOnInput(String.valueOf(mDecimalSeparator), false);
                    break;
                // Each chip replaces the text with its value, then marks itself selected, then
                // submits through OK. Selection must come after displayOnInput, because
                // displayOnInput clears all chip selection first.
                case R.id.tvSgPercent1:
                    displayOnInput("10", true);
                    displayOnChooseSuggest(view);
                    tvOK.performClick();
                    break;
                case R.id.tvSgPercent2:
                    displayOnInput("20", true);
                    displayOnChooseSuggest(view);
                    tvOK.performClick();
                    break;
                case R.id.tvSgPercent3:
                    displayOnInput("30", true);
                    displayOnChooseSuggest(view);
                    tvOK.performClick();
                    break;
                case R.id.tvSgPercent4:
                    displayOnInput("50", true);
                    displayOnChooseSuggest(view);
                    tvOK.performClick();
                    break;
                // Clearing also deselects any chip, so the next key appends instead of replacing.
                case R.id.tvClear:
                    tvValue.setText("");
                    displayOnChooseSuggest(null);
                    break;
                case R.id.tvOK:
                    // With no listener set, OK has no effect.
                    if(onFinishInputListener != null){
                        onFinishInputListener.onButtonOkClick(getValue(), isPercent);
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Lấy ra giá trị nhập vào keyboard
     * @return
     */
    private double getValue() {
        // Parses using the configured separators. For example, with '.' grouping and ',' decimal,
        // "1.234,5" gives 1234.5.
        String string = tvValue.getText().toString();
        if (MISACommon.isNullOrEmpty(string)) {
            return defaultValue;
        }
        return convertStringToDouble(string);
    }

    /**
     * Selects all of the formatted text so the next key replaces it: displayOnInput empties the
     * field when a selection starts at 0.
     */
    public void setValue(double value) {
        tvValue.setText(convertDoubleToDisplay(value));
        tvValue.setSelectAllOnFocus(true);
        tvValue.selectAll();
        tvValue.requestFocus();
    }

    /**
     * Hiển thị khi click vào view
     * @param choice
     */
    private void displayOnChooseSuggest(View choice) {
        tvSgPercent1.setSelected(false);
        tvSgPercent2.setSelected(false);
        tvSgPercent3.setSelected(false);
        tvSgPercent4.setSelected(false);
        if (choice != null) choice.setSelected(true);
    }

    /**
     * Uses non-short-circuit |, which gives the same result as || here.
     */
    private boolean isSuggestSelected() {
        return tvSgPercent1.isSelected()
                | tvSgPercent2.isSelected()
                | tvSgPercent3.isSelected()
                | tvSgPercent4.isSelected();
    }

    /**
     * Switch chế độ có % hay ko
     * @param percent
     */
    private void switchMode(boolean percent) {
        // The guard stops a click on the already active tab from clearing the field.
        if (isPercent != percent) {
            isPercent = percent;
            tvNum000.setEnabled(!percent);
            tvDot.setEnabled(!percent);
            tvSgPercent1.setEnabled(percent);
            tvSgPercent2.setEnabled(percent);
            tvSgPercent3.setEnabled(percent);
            tvSgPercent4.setEnabled(percent);

            tvNum000.setAlpha(percent ? 0.5f : 1f);
            tvDot.setAlpha(percent ? 0.5f : 1f);
            tvSgPercent1.setAlpha(percent ? 1f : 0.5f);
            tvSgPercent2.setAlpha(percent ? 1f : 0.5f);
            tvSgPercent3.setAlpha(percent ? 1f : 0.5f);
            tvSgPercent4.setAlpha(percent ? 1f : 0.5f);


            // Empties the field and the chip selection, so a number typed in one mode is not
            // carried into the other.
            tvClear.performClick();
            tvTypePercent.setSelected(percent);
            tvTypeMoney.setSelected(!percent);
        }
    }

    /**
     * Xử lý chuỗi nhập vào
     *
     * @param number
     * @param isSuggest
     */
    private void displayOnInput(String number, boolean isSuggest) {
        try {
            // A non-empty selection starting at index 0 (as left by setValue) is wiped, so the
            // pressed key replaces the old value.
            if(tvValue.getSelectionStart() != tvValue.getSelectionEnd() && tvValue.getSelectionStart() == 0){
                tvValue.setText("");
            }

            String displayInput = tvValue.getText().toString();
            // While a chip is still selected, the next key replaces the text instead of appending.
            // For example, after the 20 chip, pressing 5 shows "5".
            if (isSuggest || isSuggestSelected()) {
                displayOnChooseSuggest(null);
                showValue(number);
            } else {
                // Percent input is limited to 3 digits. showValue also clamps results above 100,
                // so "99" then "9" shows "100".
                if (isPercent) displayOnInput(number, displayInput, 3);
                else displayOnInput(number, displayInput, maxLength);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Hiển thị khi nhập sô
     * @param number
     * @param displayInput
     * @param maxLength
     */
    private void displayOnInput(String number, String displayInput, int maxLength) {
        // Once a separator is present, another separator or "000" is ignored. Any key is also
        // ignored when the fraction is already full or the integer part exceeds the limit.
        if (displayInput.contains(String.valueOf(mDecimalSeparator)) &&
                (number.trim().equalsIgnoreCase(String.valueOf(mDecimalSeparator))
                        || number.trim().equalsIgnoreCase("000")
                        || !checkDotPosition(displayInput, maxLength))) {
            return;
        }
        // Past the limit, input is accepted only to extend a fraction that still has room, or to
        // add a separator to exactly maxLength digits. With maxLength 10, ten digits plus "5" is
        // refused, but the separator is accepted, and then up to mDecimalDigits fraction digits
        // follow.
        if (isMaxLength(number, displayInput, maxLength)) {
            if (allowInputWhenMaxLength(number, displayInput, maxLength))
                showValue(displayInput + number);
            return;
        }
        // A leading separator becomes "0" followed by mDecimalSeparator.
        showValue(displayInput.isEmpty() && number.trim()
                .equalsIgnoreCase(String.valueOf(mDecimalSeparator)) ? "0" + mDecimalSeparator : displayInput + number);
    }

    /**
     * Kiểm tra vị trí dấu thập phân và số chữ số sau dấu
     * @param displayInput
     * @param maxLength
     * @return
     */
    private boolean checkDotPosition(String displayInput, int maxLength) {
        // Grouping separators are removed first, so the index equals the number of integer digits.
        int dotPosition = displayInput.trim().replace(String.valueOf(mGroupingSeparator), "")
                .indexOf(String.valueOf(mDecimalSeparator));
        // The length minus the index counts the separator plus the fraction digits. With 2 decimal
        // digits, "12.3" gives 4-2=2 and allows another digit, while "12.34" gives 5-2=3 and
        // blocks further input.
        return dotPosition >= 0
                && dotPosition <= maxLength
                && displayInput.trim().replace(String.valueOf(mGroupingSeparator), "")
                .length() - dotPosition <= mDecimalDigits;
    }

    /**
     * Có cho nhập ở độ dài lớn nhất hay ko
     * @param number
     * @param displayInput
     * @param maxLength
     * @return
     */
    private boolean allowInputWhenMaxLength(String number, String displayInput, int maxLength) {
        int dotPosition = displayInput.trim().replace(String.valueOf(mGroupingSeparator), "")
                .indexOf(String.valueOf(mDecimalSeparator));
        int length = displayInput.trim().replace(String.valueOf(mGroupingSeparator), "").length();
        return checkDotPosition(displayInput, maxLength)
                || (dotPosition < 0 && length == maxLength
                && number.equalsIgnoreCase(String.valueOf(mDecimalSeparator)));
    }

    /**
     * Có phải đang ở độ dài lớn nhất hay ko
     * @param number
     * @param displayInput
     * @param maxLength
     * @return
     */
    private boolean isMaxLength(String number, String displayInput, int maxLength) {
        // Grouping separators are not counted, and "000" counts as three digits.
        return displayInput.trim().replace(String.valueOf(mGroupingSeparator), "").length()
                + number.trim().length()
                > maxLength;
    }

    /**
     * Convert số sang dạng hiển thị
     * @param value
     * @return
     */
    private String convertDoubleToDisplay(double value) {
        // The pattern groups by thousands; setMaximumFractionDigits overrides its two fraction
        // places. CEILING rounds up, so 12.341 with 2 digits shows "12.35". Zero shows as "0". On
        // failure the result is "".
        try {
            DecimalFormatSymbols symbols = new DecimalFormatSymbols();
            symbols.setDecimalSeparator(mDecimalSeparator);
            symbols.setGroupingSeparator(mGroupingSeparator);
            DecimalFormat decimalFormat = new DecimalFormat("###,###,###.##", symbols);
            decimalFormat.setMaximumFractionDigits(mDecimalDigits);
            decimalFormat.setRoundingMode(RoundingMode.CEILING);

            return decimalFormat.format(value);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return "";
    }

    /**
     * Convert chuỗi sang số
     * @param value
     * @return
     */
    private double convertStringToDouble(String value) {
        // Removes grouping separators and maps the decimal separator to '.', since
        // Double.parseDouble accepts only '.'. Text that cannot be parsed is logged and yields 0.
        try {
            if (TextUtils.isEmpty(value)) return 0d;
            String change = value.replace(String.valueOf(mGroupingSeparator), "");
            change = change.replace(String.valueOf(mDecimalSeparator), ".");
            return Double.parseDouble(change);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

        return 0d;
    }

    /**
     * Hiển thị khi nhập vào
     * @param input
     */
    private void showValue(String input) {
        try {
            if (tvValue != null) {
                // Text containing a separator is kept as typed, because formatting would drop a
                // trailing separator or zeros and block decimal entry; a percent above 100 is
                // still clamped below.
                if(input.contains(String.valueOf(mDecimalSeparator))
                        && !(isPercent && convertStringToDouble(input) > 100)){
                    tvValue.setText(input);
                }
                else {
                    // Text without a separator is re-parsed and regrouped. Typing 5 after "1,234"
                    // gives "1,2345", which becomes 12345 and shows as "12,345".
                    Double value = convertStringToDouble(input);
                    tvValue.setText(convertDoubleToDisplay(value > 100 && isPercent ? 100d : value));
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    public boolean isPercent() {
        return isPercent;
    }

    /**
     * Works through a tab click, so a real mode change clears the field. Call setValue after
     * setPercent, or the value is erased.
     */
    public void setPercent(boolean percent) {
        if(percent){
            tvTypePercent.performClick();
        }
        else {
            tvTypeMoney.performClick();
        }
    }

    /**
     * Receives getValue's result and the mode active when OK was pressed.
     */
    public interface OnFinishInputListener{
        void onButtonOkClick(double value, boolean isPercent);
    }
}
