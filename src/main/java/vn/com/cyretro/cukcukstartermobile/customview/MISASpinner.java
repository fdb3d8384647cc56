/*
 * Implements a drop-down selector: a row shows the current item's title, and a tap on it opens a
 * popup window that lists every item in a RecyclerView. setData stores the list and a callback
 * that supplies titles and receives picks. The inner Adapter binds rows through that callback, and
 * on a row tap it closes the popup, updates the shown text, notifies the callback and moves
 * positionSelected. mCollection, positionSelected and textSize are shared by the view and its
 * adapter. setData must run before a tap can open anything, because the adapter is only created
 * there.
 */
package vn.com.cyretro.cukcukstartermobile.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.base.MyApplication;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;

public class MISASpinner<T> extends LinearLayout {

    private LayoutInflater mLayoutInflater;
    private View ROOT, viewPopup;
    private TextView tvContent;
    private ImageView ivDropDown, ivDrawableLeft;
    /**
     * Height handed to showSmartPopup when the popup opens, with -1 meaning the display height is
     * used instead; dismiss() puts it back to -1, so it has to be set again before each opening.
     */
    private int parentHeight = -1;

    private List<T> mCollection = new ArrayList<>();

    private Adapter adapter;
    private RelativePopupWindow mPopupWindow;
    private Context mContext;

    /**
     * Index into mCollection of the chosen item, used to highlight its popup row;
     * setPositionSelected stores it without checking it against the list size.
     */
    int positionSelected = 0;
    /**
     * Popup width as a percentage of this view's width, computed with integer math, e.g. 80 on a
     * 500 px wide view gives a 400 px popup.
     */
    private int percent = 100;
    /**
     * Pixel size read from ms_textSize and also applied to popup rows; it stays -1 when the
     * attribute is absent.
     */
    private float textSize = -1;

    public MISASpinner(Context context) {
        super(context);
        init(context);
    }

    public MISASpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
        display(attrs);
    }

    public MISASpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
        display(attrs);
    }

    private void init(Context context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
        // Attaches the inflated layout to this LinearLayout, so the views found below are children
        // of this view.
        mLayoutInflater.inflate(R.layout.custom_view_misa_spinner, this, true);
        ROOT = findViewById(R.id.llSpinner);
        tvContent = findViewById(R.id.tvContent);
        ivDropDown = findViewById(R.id.ivDropdown);
        ivDrawableLeft = findViewById(R.id.ivLeftDrawAble);
        tvContent.setSelected(true);
        // The arrow stays hidden until setData or refresh supplies at least two items.
        ivDropDown.setVisibility(GONE);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    MISACommon.disableView(view);
                    // With fewer than two items a tap does nothing.
                    if (isEmpty()) return;
                    // The arrow's selected state tracks whether the popup is open, and the popup's
                    // dismiss listener clears it when the popup closes another way.
                    if (ivDropDown.isSelected()) {
                        mPopupWindow.dismiss();
                        ivDropDown.setSelected(false);
                    } else {
                        ivDropDown.setSelected(true);
                        if (adapter != null) {
                            showSpinnerPopup(context);
                        }
                    }
                } catch (Exception e) {
                    MISACommon.handleException(e);
                }
            }
        });
    }

    private void display(AttributeSet attrs) {
        // Reads the XML attributes, and the finally block recycles the TypedArray whether or not
        // reading them fails.
        final TypedArray array = mContext.getTheme().obtainStyledAttributes(attrs, R.styleable.MISASpinner, 0, 0);
        try {
            // -1 means the attribute was not set.
            final int idDrawableLeft = array.getResourceId(R.styleable.MISASpinner_ms_drawableLeft, -1);
            final int idDropDrawAble = array.getResourceId(R.styleable.MISASpinner_ms_dropDown, -1);
            final int idBackGround = array.getResourceId(R.styleable.MISASpinner_ms_background, -1);
            // textSize only changes when the attribute is present, which also decides whether
            // popup rows get resized.
            if (array.hasValue(R.styleable.MISASpinner_ms_textSize)) {
                textSize = array.getDimension(R.styleable.MISASpinner_ms_textSize, getResources().getDimension(R.dimen.font_body));
                tvContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            }
            // Without ms_drawableLeft the left icon is hidden entirely rather than shown empty.
            if (idDrawableLeft != -1) {
                ivDrawableLeft.setVisibility(VISIBLE);
                ivDrawableLeft.setImageResource(idDrawableLeft);
            } else {
                ivDrawableLeft.setVisibility(GONE);
            }
            if (idDropDrawAble != -1) {
                ivDropDown.setImageResource(idDropDrawAble);
            }
            if (idBackGround != -1) {
                ROOT.setBackgroundResource(idBackGround);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        } finally {
            array.recycle();
        }
    }

    private void showSpinnerPopup(Context context) {
        // A new view, window and RecyclerView are built on every opening, so mPopupWindow stays
        // null until the first one.
        viewPopup = mLayoutInflater.inflate(R.layout.custom_misa_spinner_popup, null, true);
        mPopupWindow = new RelativePopupWindow(viewPopup, getWidth() * percent / 100, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setOutsideTouchable(true);
        // With a background set, these let a touch outside close the popup, which fires the
        // listener below.
        mPopupWindow.setFocusable(true);
        mPopupWindow.setBackgroundDrawable(context.getResources().getDrawable(android.R.drawable.picture_frame));
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ivDropDown.setSelected(false);
            }
        });
        RecyclerView lvContent = viewPopup.findViewById(R.id.rcvContent);
        lvContent.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        // Reuses the adapter made by setData, so rows reflect whatever list mCollection currently
        // holds.
        lvContent.setAdapter(adapter);
        int popupHeight = parentHeight < 0 ? MyApplication.getInstance().getResources().getDisplayMetrics().heightPixels : parentHeight;
        mPopupWindow.showSmartPopup(popupHeight, this);
    }

    //================= public ====================//


    public void setParentHeight(int parentHeight) {
        this.parentHeight = parentHeight;
    }


    public void setWidthPercent(int input) {
        percent = input;
    }

    public void setText(String text) {
        tvContent.setText(text);
    }

    public int getPositionSelected() {
        return positionSelected;
    }

    /**
     * A stale index after refresh or setPositionSelected that falls outside the list gives null.
     */
    public T getItemSelected() {
        if (mCollection == null || mCollection.isEmpty()) return null;
        if (positionSelected < 0 || positionSelected >= mCollection.size()) return null;
        return mCollection.get(positionSelected);
    }

    public void setPositionSelected(int position) {
        positionSelected = position;
    }

    /**
     * A new Adapter is made on each call. With two or more items and a non-null listener, the
     * first item becomes selected and its title is shown; otherwise the earlier text and index are
     * kept.
     */
    public void setData(List<T> list, IMISASpinner<T> listener) {
        mCollection = list;
        adapter = new Adapter(listener);

        ivDropDown.setVisibility(isEmpty() ? GONE : VISIBLE);
        if (!isEmpty() && listener != null) {
            setPositionSelected(0);
            setText(listener.onBindTitle(mCollection.get(0)));
        }
    }

    /**
     * Keeps the existing adapter and callback, and does not reset the selection index or the shown
     * text.
     */
    public void refresh(List<T> list) {
        mCollection = list;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        ivDropDown.setVisibility(isEmpty() ? GONE : VISIBLE);
    }

    private boolean isEmpty() {
        // size() < 2 already covers the empty case, so a one-item list also counts as empty: it
        // hides the arrow and stops the popup from opening.
        return mCollection == null || mCollection.isEmpty() || mCollection.size() < 2;
    }

    /**
     * Returns null until the popup has been opened once, and afterwards the window from the latest
     * opening.
     */
    public android.widget.PopupWindow getPopupWindow() {
        return mPopupWindow;
    }

    //=============== adapter =================//

    public class Adapter extends RecyclerView.Adapter<MISASpinner<T>.Adapter.ViewHolder> {

        /**
         * Callback passed to setData, asked for each row's title and told of the picked item.
         */
        private IMISASpinner<T> listener;

        public Adapter(IMISASpinner<T> listener) {
            this.listener = listener;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            final View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_view_misa_spinner, viewGroup, false);
            return new ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(@NonNull final MISASpinner<T>.Adapter.ViewHolder holder, final int position) {
            try {
                // Only a positive size, which comes from ms_textSize, overrides the row layout's
                // own size.
                if (textSize > 0)
                    holder.tvContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                holder.tvContent.setText(listener.onBindTitle(mCollection.get(position)));
                holder.root.setSelected(positionSelected == position);
                // position is captured at bind time, and the notifyDataSetChanged after a pick
                // re-binds every row so the listeners and highlight match the new selection.
                holder.root.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            MISACommon.disableView(view);
                            dismiss();
                            setText(listener.onBindTitle(mCollection.get(position)));
                            // The callback runs before positionSelected changes, so
                            // getPositionSelected inside onItemSelected still returns the previous
                            // index.
                            listener.onItemSelected(mCollection.get(position), position);
                            setPositionSelected(position);
                            notifyDataSetChanged();
                        } catch (Exception e) {
                            MISACommon.handleException(e);
                        }
                    }
                });
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }

        @Override
        public int getItemCount() {
            // Counts every item, so a one-item list would give one row, though isEmpty keeps the
            // popup from opening then.
            return mCollection != null ? mCollection.size() : 0;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            public TextView tvContent;
            public View root;

            public ViewHolder(View view) {
                super(view);
                tvContent = view.findViewById(R.id.tvContent);
                root = view;
            }
        }
    }

    /**
     * Closes the popup, clears the arrow state and drops the parent height; it calls mPopupWindow
     * directly, so the popup must have been opened at least once.
     */
    public void dismiss() {
        ivDropDown.setSelected(false);
        mPopupWindow.dismiss();
        parentHeight = -1;
    }

    /**
     * onBindTitle supplies the text for the main row and for popup rows, and onItemSelected runs
     * after a row tap, once the popup has closed.
     */
    public interface IMISASpinner<T> {
        String onBindTitle(T t);

        void onItemSelected(T t, int position);
    }
}
