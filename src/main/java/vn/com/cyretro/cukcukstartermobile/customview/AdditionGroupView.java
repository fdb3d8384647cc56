/*
 * Shows one group of item additions: a title, a switch that shows or hides the group's tags, and
 * an edit icon. The tags live in a CCFlowLayout. Edit mode shows the icon and hides the switch;
 * otherwise the switch shows and the icon hides. Tapping the icon hands the current tags, category
 * ID and title to an OnAdditionGroupLister. Each switch change first reaches the optional
 * CompoundButton listener, then restyles the title and tags, then reports to the group listener.
 * The mode and starting visibility are applied only during construction.
 */
package vn.com.cyretro.cukcukstartermobile.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.List;

import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.customview.tag.CCFlowLayout;
import vn.com.cyretro.cukcukstartermobile.entity.InventoryItemAddition;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;

public class AdditionGroupView<T> extends ConstraintLayout implements CompoundButton.OnCheckedChangeListener {

    CCFlowLayout<InventoryItemAddition> flAdditionLayout;
    EditText edAdditionTypeTitle;
    SwitchCompat swEnable;
    AppCompatImageView imgEdit;
    boolean isAllowEditPrice;
    /**
     * Read by findViews and setupViewByMode, which run only while the view is being built, so
     * changing it later has no effect on what is shown.
     */
    boolean isModeEdit = false;
    String mTitleType, mCategoryAdditionID;
    /**
     * Holds the value last passed to setIsEnable; toggling the switch by hand does not update it.
     */
    boolean mIsEnable;
    OnAdditionGroupLister onAdditionGroupLister;
    CompoundButton.OnCheckedChangeListener mListener;

    public AdditionGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public AdditionGroupView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    /**
     * hàm khởi tạo cho java
     */
    public AdditionGroupView(Context context, boolean isModeEdit, OnAdditionGroupLister onAdditionGroupLister) {
        super(context);
        this.isModeEdit = isModeEdit;
        this.onAdditionGroupLister = onAdditionGroupLister;
        init(context, null);
        // init already ran findViews and setupViewByMode, but both run again here now that
        // isModeEdit is set.
        findViews();
        setupViewByMode();
    }

    /**
     * hàm khởi tạo cho xml và java
     */
    private void init(Context context, AttributeSet attrs) {
        inflate(context, R.layout.view_item_addition_group, this);
        findViews();
        TypedArray a = null;
        try {
            // From the Java constructor attrs is null, so no values are read and the defaults
            // apply: the title is null and the switch is off.
            a = getContext().obtainStyledAttributes(attrs, R.styleable.AdditionGroupView, 0, 0);
            String title = a.getString(R.styleable.AdditionGroupView_agv_title);
            edAdditionTypeTitle.setText(title);
            boolean enable = a.getBoolean(R.styleable.AdditionGroupView_agv_enable, false);
            // The checked state is set before this view becomes the switch's listener, so the
            // starting value does not run onCheckedChanged.
            swEnable.setChecked(enable);
            swEnable.setOnCheckedChangeListener(this);
            setupViewByMode();
            imgEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        MISACommon.disableView(view);
                        // In edit mode this is the only way the group's tags, ID and title leave
                        // the view; exceptions from the call go to handleException.
                        onAdditionGroupLister.onEditAdditionListener(flAdditionLayout.getData(), mCategoryAdditionID, mTitleType);
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                    }
                }
            });
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        } finally {
            if (a != null) {
                a.recycle();
            }
        }
    }

    /**
     * hàm config cho view trong mode khác nhau
     */
    private void setupViewByMode() {
        try {
            //mặc định disable edittext
            edAdditionTypeTitle.setEnabled(false);
            edAdditionTypeTitle.setFocusable(false);
            edAdditionTypeTitle.setClickable(false);
            if (isModeEdit) {
                imgEdit.setVisibility(VISIBLE);
                swEnable.setVisibility(GONE);
            } else {
                imgEdit.setVisibility(GONE);
                swEnable.setVisibility(VISIBLE);
            }
            if (mIsEnable) {
                flAdditionLayout.setVisibility(VISIBLE);
            } else {
                flAdditionLayout.setVisibility(GONE);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * hàm khởi tạo view
     */
    private void findViews() {
        flAdditionLayout = (CCFlowLayout) findViewById(R.id.flAdditionTag);
        edAdditionTypeTitle = (EditText) findViewById(R.id.edAdditionTypeTitle);
        swEnable = (SwitchCompat) findViewById(R.id.swEnable);
        imgEdit = (AppCompatImageView) findViewById(R.id.imgEdit);
        // Tags can be interacted with only outside edit mode; with the XML constructors isModeEdit
        // is still false at this point.
        flAdditionLayout.setEnable(!isModeEdit);
    }

    public interface OnButtonEditClickListener {
        void onClick(String categoryAdditionID, String typeTitle, List<InventoryItemAddition> flTagData,
                     boolean isEnable);
    }

    /**
     * Receives the edit-icon tap and every switch change together with the tags currently held by
     * the flow layout.
     */
    public interface OnAdditionGroupLister {
        void onEditAdditionListener(List<InventoryItemAddition> listTag,
                                    String categoryAdditionID, String titleType);

        void checkOnCheckedChangeListener(boolean isChecked, List<InventoryItemAddition> listAddition);
    }

    public void setButtonEditClickListener(
            OnButtonEditClickListener mListener) {
    }

    /**
     * Stores a second listener that is told of a switch change before this view restyles itself.
     */
    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener mListener) {
        this.mListener = mListener;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        if (mListener != null) {
            mListener.onCheckedChanged(compoundButton, b);
        }

        if (!b) {
            edAdditionTypeTitle.setEnabled(false);
            edAdditionTypeTitle.setClickable(false);
            edAdditionTypeTitle.setAlpha(0.5f);
            flAdditionLayout.setEnabled(false);
            flAdditionLayout.setAlpha(0.5f);
            flAdditionLayout.setVisibility(GONE);
        } else {
            edAdditionTypeTitle.setEnabled(true);
            edAdditionTypeTitle.setClickable(true);
            edAdditionTypeTitle.setAlpha(1f);
            flAdditionLayout.setEnabled(true);
            flAdditionLayout.setAlpha(1f);
            flAdditionLayout.setVisibility(VISIBLE);
        }
        // Called on every switch change when a group listener exists; views built from XML may
        // have none.
        if (onAdditionGroupLister != null) {
            onAdditionGroupLister.checkOnCheckedChangeListener(b, flAdditionLayout.getData());
        }
    }

    public String getTitleType() {
        return this.mTitleType;
    }

    /**
     * getTitleType returns this stored value, not whatever text the field later holds.
     */
    public void setTitleType(String titleType) {
        this.mTitleType = titleType;
        edAdditionTypeTitle.setText(mTitleType);
    }

    public boolean isIsEnable() {
        return this.mIsEnable;
    }

    /**
     * CompoundButton.setChecked notifies only when the state actually changes. On a new view,
     * setIsEnable(false) therefore leaves the tags hidden from construction, while
     * setIsEnable(true) runs onCheckedChanged and shows them.
     */
    public void setIsEnable(boolean isEnable) {
        this.mIsEnable = isEnable;
        swEnable.setChecked(isEnable);
    }

    public boolean isAllowEditPrice() {
        return isAllowEditPrice;
    }

    public void setAllowEditPrice(boolean allowEdit) {
        this.isAllowEditPrice = allowEdit;
    }

    public CCFlowLayout<InventoryItemAddition> getFlowLayout() {
        return flAdditionLayout;
    }

    public String getCategoryAdditionID() {
        return mCategoryAdditionID;
    }

    /**
     * Stored only so that it can be passed back through onEditAdditionListener when the edit icon
     * is tapped.
     */
    public void setCategoryAdditionID(String mCategoryAdditionID) {
        this.mCategoryAdditionID = mCategoryAdditionID;
    }

    public boolean isModeEdit() {
        return isModeEdit;
    }

    /**
     * Only the flag changes; the icon, switch and tag layout keep the mode they were built with.
     */
    public void setModeEdit(boolean modeEdit) {
        isModeEdit = modeEdit;
    }
}
