/*
 * Draws each InventoryItemCategory row with its name and an icon taken from a drawable, and
 * forwards three gestures to CallbackCategory. A touch-down on the swap handle asks to start
 * dragging the row. A tap on the row asks to edit its category, and a tap on the delete icon asks
 * to delete it. The touch and row-click listeners are set once per holder and read the holder's
 * current item. The delete listener is replaced on each bind.
 */
package vn.com.cyretro.cukcukstartermobile.view.setuprestaurant.setuprestauranttype.viewbinder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.base.BaseViewHolder;
import vn.com.cyretro.cukcukstartermobile.customview.multitype.ItemViewBinder;
import vn.com.cyretro.cukcukstartermobile.entity.InventoryItemCategory;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;
import vn.com.cyretro.cukcukstartermobile.worker.util.ViewUtils;

public class CategoryInventoryViewBinder extends ItemViewBinder<InventoryItemCategory, CategoryInventoryViewBinder.ViewHolder> {

    /**
     * This Context is passed to ViewUtils to load each row's category icon.
     */
    private Context mContext;

    public CategoryInventoryViewBinder(Context mContext, CallbackCategory callback) {
        this.callback = callback;
        this.mContext = mContext;
    }

    /**
     * May be null: the touch and row-click handlers check for that before calling it.
     */
    private CallbackCategory callback;

    @NotNull
    @Override
    protected CategoryInventoryViewBinder.ViewHolder onCreateViewHolder(@NotNull LayoutInflater inflater, @NotNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_change_category, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NotNull CategoryInventoryViewBinder.ViewHolder holder, @NotNull InventoryItemCategory item) {

        try {
            //fill data and events
            holder.bindData(item);

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    class ViewHolder extends BaseViewHolder {
        AppCompatImageView imgCategoryInventory, imgDelete, ivSwap;
        TextView tvNameCategory;
        InventoryItemCategory item; // current item

        public ViewHolder(View itemView) {
            super(itemView);
            // This relies on super(itemView) having already assigned ivSwap; if it is still null,
            // this line throws.
            ivSwap.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    try {
                        boolean isHandled = false;
                        // Dragging starts as soon as the handle is touched down, with no long
                        // press. Consuming the down event makes the rest of that gesture come to
                        // this listener, while every other action returns false.
                        if (motionEvent.getActionMasked() == MotionEvent.ACTION_DOWN) {
                            if (callback != null) {
                                callback.readyToDragItem(ViewHolder.this);
                            }
                            // The down event is consumed even when no callback is set.
                            isHandled = true;

                        }

                        return isHandled;
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                    }

                    // Reached only when the handling above threw.
                    return false;
                }
            });
            // The handler reads the item field when the click happens, so it always acts on the
            // category most recently bound.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //go to update
                    try {
                        ViewUtils.disableView(v);
                        // A row bound with a null item ignores clicks.
                        if (item != null && callback != null) {
                            callback.onEditCategory(item);
                        }
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                    }
                }
            });
        }

        /**
         * Bind data
         *
         * @param item
         */
        public void bindData(InventoryItemCategory item) {
            // The item is stored before the null check, so binding null clears it and disables
            // editing for this row.
            this.item = item;
            if (item != null) {
                try {
                    tvNameCategory.setText(item.getItemCategoryName());
                    ViewUtils.setImageUrlFromDrawable(mContext, imgCategoryInventory, item.getIconPath());
                    //delete
                    imgDelete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            try {
                                ViewUtils.disableView(view);
                                callback.oDeleteCategory(item);
                            } catch (Exception e) {
                                MISACommon.handleException(e);
                            }
                        }
                    });
                } catch (Exception e) {
                    MISACommon.handleException(e);
                }
            }
        }
    }

    /**
     * Implemented by the list's owner. It handles deletion and editing, and readyToDragItem
     * receives the holder whose drag should start.
     */
    public interface CallbackCategory {
        void oDeleteCategory(InventoryItemCategory item);

        void onEditCategory(InventoryItemCategory item);

        void readyToDragItem(RecyclerView.ViewHolder viewHolder);
    }

}
