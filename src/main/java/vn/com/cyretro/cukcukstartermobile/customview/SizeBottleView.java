/*
 * A checkable size row that pairs a title, a checkbox and a price field, and keeps an optional
 * ItemSizeMap in step with the checked state and the price. init inflates the layout, reads the
 * sbv_title, sbv_checked and sbv_price attributes, and wires the clicks. A tap anywhere on the
 * root is forwarded to the checkbox, and the checkbox's click reports the new state to the
 * ISizeBottleListener. A tap on the price field hands that field to the listener so it can collect
 * a price. setChecked and setPrice write through to the attached data when one is set, and
 * setData(null) resets the row.
 */
package vn.com.cyretro.cukcukstartermobile.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;

import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.entity.ItemSizeMap;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;
import vn.com.cyretro.cukcukstartermobile.worker.util.NumberFormatUtils;

public class SizeBottleView extends ConstraintLayout {
    /**
     * Title from the sbv_title attribute or from setTitle; setData(null) sets it back to null.
     */
    private String mTitle;
    /**
     * Numeric price, set only by setPrice and reset to 0 by setData(null); the sbv_price attribute
     * fills the text field but not this value.
     */
    private double mPrice;
    /**
     * Optional backing item; while it is non-null, setChecked and setPrice copy their values into
     * it.
     */
    private ItemSizeMap mData;

    private View csRootView;
    private RelativeLayout relSizeTitle;
    private AppCompatCheckBox chkCheck;
    private TextView tvSizeName;
    private EditText edSizePrice;
    private ISizeBottleListener mListener;

    /**
     * This constructor calls init without attributes, so the child views are inflated and the
     * attribute defaults apply.
     */
    public SizeBottleView(Context context) {
        super(context);
        init(context, null);
    }

    public SizeBottleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public SizeBottleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, final AttributeSet attrs) {
        // The findViewById calls below only work after this layout has been inflated into this
        // view.
        inflate(context, R.layout.item_view_size_of_inventory_item, this);
        csRootView = findViewById(R.id.csRootView);
        relSizeTitle = findViewById(R.id.relSizeTitle);
        chkCheck = findViewById(R.id.chkCheck);
        tvSizeName = findViewById(R.id.tvSizeName);
        edSizePrice = findViewById(R.id.edSizePrice);

        TypedArray typedArray = null;
        try {
            // With null attrs, as from the one-argument constructor, every hasValue is false, so
            // the title and price fields are hidden and the box starts unchecked.
            typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.SizeBottleView, 0, 0);
            if (typedArray.hasValue(R.styleable.SizeBottleView_sbv_title)) {
                mTitle = typedArray.getString(R.styleable.SizeBottleView_sbv_title);
                tvSizeName.setVisibility(VISIBLE);
                tvSizeName.setText(mTitle);
            } else {
                tvSizeName.setVisibility(GONE);
            }

            boolean isChecked = typedArray.getBoolean(R.styleable.SizeBottleView_sbv_checked, false);
            chkCheck.setChecked(isChecked);

            if (typedArray.hasValue(R.styleable.SizeBottleView_sbv_price)) {
                String stPrice = typedArray.getString(R.styleable.SizeBottleView_sbv_price);
                edSizePrice.setVisibility(VISIBLE);
                // The attribute is read as text and parsed; a non-numeric value throws
                // NumberFormatException, which the outer catch handles, and the click listeners
                // below are then never set.
                edSizePrice.setText(NumberFormatUtils.getMoneyWithDouble(Double.parseDouble(stPrice)));
            } else {
                edSizePrice.setVisibility(GONE);
            }
            edSizePrice.setInputType(InputType.TYPE_CLASS_NUMBER);

            chkCheck.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        MISACommon.disableView(view);
                        // The box is read after the click has toggled it, so the listener receives
                        // the new state.
                        if (mListener != null)
                            mListener.onItemChecked(chkCheck.isChecked());
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                    }
                }
            });

            csRootView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        MISACommon.disableView(view);
                        // performClick toggles the checkbox and runs its click listener, so a row
                        // tap notifies the listener through the same path as a direct tap on the
                        // box.
                        chkCheck.performClick();
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                    }
                }
            });

            edSizePrice.setClickable(false);
            edSizePrice.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        MISACommon.preventTwiceClickView(view);
                        if (mListener != null)
                            mListener.onEnterPriceClick(edSizePrice);
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                    }
                }
            });
        } catch (Exception e) {
            MISACommon.handleException(e);
        } finally {
            // Recycling in finally releases the TypedArray even when parsing or wiring fails.
            if (typedArray != null) {
                typedArray.recycle();
            }
        }
    }

    /**
     * set listener cho sizeBottle view
     */
    public void setSizeBottleListener(ISizeBottleListener listener) {
        mListener = listener;
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Besides the base flag, this toggles the price field, the checkbox and the root's
        // clickability, so row taps stop reaching the checkbox while the view is disabled.
        super.setEnabled(enabled);
        edSizePrice.setEnabled(enabled);
        edSizePrice.setClickable(enabled);
        chkCheck.setEnabled(enabled);
        csRootView.setClickable(enabled);
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String mTitle) {
        this.mTitle = mTitle;
        tvSizeName.setText(mTitle);
    }

    public void setPrice(double mPrice) {
        this.mPrice = mPrice;
        if (mData != null)
            mData.setPrice(mPrice);
        edSizePrice.setText(NumberFormatUtils.getMoneyWithDouble(mPrice));
    }

    public void setChecked(boolean isChecked) {
        // Setting the state from code does not run the click listener, so onItemChecked fires only
        // for taps.
        chkCheck.setChecked(isChecked);
        if (mData != null)
            mData.setSelected(isChecked);
        // The price field can be edited only while the size is checked.
        edSizePrice.setEnabled(isChecked);
    }

    public boolean isChecked() {
        return chkCheck.isChecked();
    }

    public double getPrice() {
        return mPrice;
    }

    public ItemSizeMap getData() {
        return mData;
    }

    public void setData(ItemSizeMap mData) {
        this.mData = mData;
        // A non-null item is only stored, and the title, price and checkbox keep their current
        // values; only null resets them.
        if (mData == null) {
            this.mPrice = 0;
            this.mTitle = null;
            edSizePrice.setText(NumberFormatUtils.getMoneyWithDouble(0.0));
            chkCheck.setChecked(false);
        }
    }

    public interface ISizeBottleListener {
        void onItemChecked(boolean isChecked);

        /**
         * đối với enterPrice click => get view trả về cho người dùng xử lí
         *
         * @param view ô nhập giá
         */
        void onEnterPriceClick(View view);
    }
}
