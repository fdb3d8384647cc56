package vn.com.cyretro.cukcukstartermobile.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Nhóm nút chọn một trong nhiều giá trị; giá trị là vị trí nút (0, 1, ...). Nhãn các nút lấy từ
 * thuộc tính android:entries (string-array) trong layout.
 */
public class ToggleButton extends LinearLayout {
    private static final int COLOR_SELECTED = 0xFF1976D2;
    private static final int COLOR_NORMAL_TEXT = 0xFF616161;

    private int mValue = 0;
    private OnValueChangedListener mListener;

    public ToggleButton(Context context) {
        this(context, null);
    }

    public ToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        TypedArray array = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.entries});
        CharSequence[] entries = array.getTextArray(0);
        array.recycle();
        if (entries != null) {
            for (CharSequence entry : entries) {
                addState(entry);
            }
        }
        refresh();
    }

    private void addState(CharSequence label) {
        final int index = getChildCount();
        TextView tvState = new TextView(getContext());
        tvState.setText(label);
        tvState.setGravity(Gravity.CENTER);
        tvState.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        tvState.setPadding(padding, padding, padding, padding);
        tvState.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isEnabled() && index != mValue) {
                    setValue(index);
                    if (mListener != null) {
                        mListener.onValueChanged(index);
                    }
                }
            }
        });
        addView(tvState, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
    }

    /**
     * Shows the selected button filled and the others outlined.
     */
    private void refresh() {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tvState = (TextView) getChildAt(i);
            boolean selected = i == mValue;
            GradientDrawable background = new GradientDrawable();
            background.setStroke(2, COLOR_SELECTED);
            background.setColor(selected ? COLOR_SELECTED : Color.WHITE);
            tvState.setBackground(background);
            tvState.setTextColor(selected ? Color.WHITE : COLOR_NORMAL_TEXT);
            tvState.setSelected(selected);
        }
    }

    /**
     * Chọn giá trị mà không gọi listener
     */
    public void setValue(int value) {
        mValue = value;
        refresh();
    }

    public int getValue() {
        return mValue;
    }

    public void setOnValueChangedListener(OnValueChangedListener listener) {
        mListener = listener;
    }

    public interface OnValueChangedListener {
        void onValueChanged(int value);
    }
}
