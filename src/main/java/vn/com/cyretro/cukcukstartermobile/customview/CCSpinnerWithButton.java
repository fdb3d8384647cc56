/*
 * A compound widget that pairs a Spinner of generic items with an optional add button and bottom
 * line, all inflated from one layout. XML attributes are read once in the constructor. They decide
 * right-aligned text, whether the add button and line are visible, and an optional background.
 * setData stores the list and rebuilds the adapter through init, which also restores the
 * remembered position and rewires the click and selection listeners. Row text comes only from the
 * bind listener. Selection changes reach the value-changed listener as item plus position.
 */
package vn.com.cyretro.cukcukstartermobile.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.List;

import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;

public class CCSpinnerWithButton<T> extends LinearLayout {
    private View root;
    private Context context;

    ImageView imgAdd;
    private Spinner ccSpinner;
    private List<T> itemList;
    private boolean isUseRTL;
    boolean isUseAddButton;
    boolean isUseLineView;

    View viewLineBottom;

    private boolean isFirstInit = true;

    /**
     * Index of the current item, kept across data reloads. It is updated by the spinner callback
     * and by setValue, and clamped by init.
     */
    private int mPositionSelected;
    /**
     * Receives selection changes. It is separate from mListener, which only handles the add
     * button, and from mBindListener, which turns items into display text.
     */
    private IValueChangedListener<T> listener;
    CCSpinnerAdapter mShopSpinnerAdapter;
    IAddButtonClickListener mListener;
    IBindValueListener<T> mBindListener;

    /**
     * Drawable resource id from swb_background, or -1 when absent. ItemVH reads it too and then
     * uses it instead of its own selectors.
     */
    private int background = -1;

    public CCSpinnerWithButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CCSpinnerWithButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        this.context = context;
        // Inflates with this widget as parent, so the lookups below find views inside it.
        inflate(getContext(), R.layout.view_cc_spinner_with_button, this);
        root = findViewById(R.id.root);
        imgAdd = findViewById(R.id.imgAdd);
        ccSpinner = findViewById(R.id.ccSpinner);
        viewLineBottom = findViewById(R.id.viewLineBottom);

        // Declared outside the try so finally can recycle it even when reading an attribute
        // throws.
        TypedArray a = null;
        try {
            // Defaults when attributes are missing: RTL off, add button shown, bottom line shown.
            a = context.obtainStyledAttributes(attrs, R.styleable.CCSpinnerWithButton, 0, 0);
            //right to left
            isUseRTL = a.getBoolean(R.styleable.CCSpinnerWithButton_swb_useRTL, false);
            //style thêm button
            isUseAddButton = a.getBoolean(R.styleable.CCSpinnerWithButton_swb_useAddButton, true);

            isUseLineView = a.getBoolean(R.styleable.CCSpinnerWithButton_swb_useViewLine, true);
            imgAdd.setVisibility(isUseAddButton ? VISIBLE : GONE);
            viewLineBottom.setVisibility(isUseLineView ? VISIBLE : GONE);

            background = a.getResourceId(R.styleable.CCSpinnerWithButton_swb_background, -1);
            if (background != -1) {
                root.setBackgroundResource(background);
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        } finally {
            if (a != null) {
                a.recycle();
            }
        }

        // Starts at the first item; init then clamps it to the adapter size.
        mPositionSelected = 0;
        isInEditMode();

        // Runs while itemList is still null, so the adapter reports zero items until setData
        // supplies a list.
        init();
    }

    /**
     * Stores the list and rebuilds the spinner through notifyDataChanged. The selected index is
     * kept and clamped to the new size.
     */
    public void setData(List<T> itemSpinners) {
        itemList = itemSpinners;
        notifyDataChanged();
    }

    /**
     * Builds a new adapter on each call and sets both listeners again, so repeated calls replace
     * rather than add listeners.
     */
    private void init() {
        try {
            mShopSpinnerAdapter = new CCSpinnerAdapter();
            mShopSpinnerAdapter.setItemList(itemList);
            ccSpinner.setAdapter(mShopSpinnerAdapter);
            // Clamps the remembered index to 0..count-1. For example, index 5 with 3 items becomes
            // 2. With no items, min gives -1 and max brings it back to 0.
            mPositionSelected = Math.max(0, Math.min(mPositionSelected, mShopSpinnerAdapter.getCount() - 1));
            ccSpinner.setSelection(mPositionSelected);
            imgAdd.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Passes the view to MISACommon.disableView before notifying the add
                        // listener. A failure in either step goes to MISACommon.handleException.
                        MISACommon.disableView(v);
                        mListener.onAddClick();
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                    }
                }
            });
            ccSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Stored before notifying, so getItemSelected and getItemPosition already
                    // return the new value inside the callback.
                    mPositionSelected = position;
                    if (listener != null) {
                        listener.onValueChanged(itemList.get(mPositionSelected), mPositionSelected);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Indexes itemList with the stored position, so setData must have supplied a non-empty list
     * first.
     */
    public T getItemSelected() {
        return itemList.get(mPositionSelected);
    }

    public void setBindListener(IBindValueListener<T> mBindListener) {
        this.mBindListener = mBindListener;
    }

    public void notifyDataChanged() {
        init();
    }

    /**
     * Does not call the value listener itself. The spinner's own selection callback may still
     * report the change when the position differs from the current one.
     */
    public void setValue(int position) {
        setValue(position, false);
    }

    /**
     * hasListener decides only whether the value listener is called directly here. When it is
     * true, position must be a valid index into itemList.
     */
    private void setValue(int position, boolean hasListener) {
        mPositionSelected = position;
        ccSpinner.setSelection(position);
        if (listener != null && hasListener) {
            listener.onValueChanged(itemList.get(mPositionSelected), mPositionSelected);
        }
    }

    public int getItemPosition() {
        return mPositionSelected;
    }

    public void setOnValueChangedListener(IValueChangedListener<T> listener) {
        this.listener = listener;
    }


    /**
     * Returns this so the call can be chained after construction.
     */
    public CCSpinnerWithButton<T> setOnAddButtonClickListener(IAddButtonClickListener mListener) {
        this.mListener = mListener;
        return this;
    }


    /**
     * Interface: xử lý bind value cho dropdown spinner
     */
    public interface IBindValueListener<T> {

        /**
         * Xử lý get value item
         */
        String getValue(T item);
    }


    /**
     * Listener xử lý khi chọn dữ liệu
     */
    public interface IValueChangedListener<T> {

        /**
         * xử lý kết quả sau khi chọn dữ liệu
         */
        void onValueChanged(T value, int position);

    }

    /**
     * Interface: kết quả khi nhấn nút add dữ liệu
     */
    public interface IAddButtonClickListener {

        /**
         * Kết quả khi nhấn nút add dữ liệu
         */
        void onAddClick();
    }


    /**
     * Cung cấp dữ liệu cho spinner
     * - set item list
     */
    public class CCSpinnerAdapter extends BaseAdapter {

        /**
         * The list handed over by the outer init. It may be null, which getCount treats as zero
         * items.
         */
        private List<T> mItemList;

        /**
         * Lưu danh sách dữ liệu
         */
        public void setItemList(List<T> mItemList) {
            this.mItemList = mItemList;
        }

        @Override
        public int getCount() {
            return mItemList == null ? 0 : mItemList.size();
        }

        @Override
        public Object getItem(int i) {
            return mItemList.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The position itself serves as the row id.
            return i;
        }

        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {
            ItemVH mVH;
            // Holder reuse: a row is inflated and tagged with a new holder only when no recycled
            // view is passed in. Otherwise the tagged holder is read back.
            if (view == null) {
                view = LayoutInflater.from(context).inflate(R.layout.view_item_spinner_with_button, viewGroup, false);
                mVH = new ItemVH(view);
                view.setTag(mVH);

            } else {
                mVH = (ItemVH) view.getTag();
            }
            mVH.bindData(mItemList.get(position));
            return view;
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            // Dropdown rows use their own layout and a holder that only sets text, with no
            // background handling.
            ItemDropDownVH mVH;

            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.view_item_spinner_with_button_dropdown, parent, false);
                mVH = new ItemDropDownVH(convertView);
                convertView.setTag(mVH);
            } else {
                mVH = (ItemDropDownVH) convertView.getTag();
            }
            mVH.bindData(mItemList.get(position));

            return convertView;
        }

        /**
         * View holder hiển thị giá trị đang chọn
         */
        private class ItemVH {
            View csRootView;
            TextView tvValue;

            public ItemVH(View view) {
                csRootView = view.findViewById(R.id.csRootView);
                tvValue = view.findViewById(R.id.tvValue);

                //right to left
                if (isUseRTL) {
                    // RTL mode right-aligns the selected value while keeping it vertically
                    // centred.
                    tvValue.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                }
            }

            //binding data
            void bindData(T item) {
                try {
                    // Background priority: the custom swb_background first, otherwise a selector
                    // chosen by whether the add button is shown.
                    if (background != -1) {
                        csRootView.setBackgroundResource(background);
                    } else {
                        //có sử dụng button add
                        if (isUseAddButton) {
                            csRootView.setBackgroundResource(R.drawable.cc_spinner_with_button_selector);
                        } else {
                            //ko sử dụng button add
                            csRootView.setBackgroundResource(R.drawable.cc_edit_text_selector);
                        }
                    }

                    // Text is set only when a bind listener exists, so setBindListener should be
                    // called before setData for rows to show values.
                    if (mBindListener != null) {
                        String value = mBindListener.getValue(item);
                        tvValue.setText(value);
                    }
                } catch (Exception ex) {
                    MISACommon.handleException(ex);
                }
            }
        }

        /**
         * View holder hiển thị item trong danh sách dropdown của spinner
         */
        private class ItemDropDownVH {
            TextView tvValue;

            public ItemDropDownVH(View view) {
                tvValue = view.findViewById(R.id.tvValue);
            }

            //binding data
            void bindData(T item) {
                try {
                    if (mBindListener != null) {
                        String value = mBindListener.getValue(item);
                        tvValue.setText(value);
                    }
                } catch (Exception ex) {
                    MISACommon.handleException(ex);
                }
            }
        }
    }

}
