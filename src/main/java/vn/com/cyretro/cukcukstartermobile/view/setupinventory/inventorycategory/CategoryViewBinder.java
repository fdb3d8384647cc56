/*
 * Builds and fills the rows of the inventory category list for a multi-type adapter. The adapter
 * calls onCreateViewHolder to inflate a row and onBindViewHolder to push one InventoryItemCategory
 * into it. The holder turns a tap on the row, the delete icon or the edit icon, and a press on the
 * swap handle, into calls on the CallbackCategory given to the constructor. Because the holder is
 * an inner class, every row shares the binder's callback and context.
 */
package vn.com.cyretro.cukcukstartermobile.view.setupinventory.inventorycategory;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.base.BaseViewHolder;
import vn.com.cyretro.cukcukstartermobile.customview.multitype.ItemViewBinder;
import vn.com.cyretro.cukcukstartermobile.entity.InventoryItemCategory;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;
import vn.com.cyretro.cukcukstartermobile.worker.util.ViewUtils;

public class CategoryViewBinder extends ItemViewBinder<InventoryItemCategory,
        CategoryViewBinder.ViewHolder> {


    /**
     * Non-static, so its listeners can read the enclosing binder's callback and mContext.
     */
    class ViewHolder extends BaseViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);

            // ivSwap is used while the holder is being built, so it must already be non-null once
            // super(itemView) returns.
            ivSwap.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    try {
                        switch (event.getActionMasked()) {
                            // A finger going down on the handle starts a drag at once, with no
                            // long press, and the event is consumed by returning true.
                            case MotionEvent.ACTION_DOWN:
                                if (callback != null) {
                                    callback.readyToDragItem(ViewHolder.this);
                                }
                                break;
                            default:
                                // Other actions are left unconsumed so the view's normal handling
                                // still sees them; an exception also ends in false.
                                return false;
                        }

                        return true;

                    } catch (Exception e) {
                        MISACommon.handleException(e);
                    }
                    return false;
                }
            });

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        ViewUtils.disableView(v);
                        // item stays null until bindData runs, so tapping a row that was never
                        // bound, or was bound to null, does nothing.
                        if (item != null && callback != null) {
                            callback.onDetailCategoryInventory(item);
                        }

                    } catch (Exception e) {
                        MISACommon.handleException(e);
                    }
                }
            });
        }

        @BindView(R.id.imgCategoryInventory)
        AppCompatImageView imgCategoryInventory;
        @BindView(R.id.imgDelete)
        AppCompatImageView imgDelete;
        @BindView(R.id.imgEdit)
        AppCompatImageView imgEdit;
        @BindView(R.id.tvNameCategory)
        TextView tvNameCategory;
        @BindView(R.id.ivSwap)
        AppCompatImageView ivSwap;

        /**
         * Category shown by this row; it is replaced on every bind and read by all the click
         * listeners.
         */
        InventoryItemCategory item;

        public void bindData(InventoryItemCategory item) {
            // Stored before the null check, so binding null clears the previous item but leaves
            // the old text and listeners in place.
            this.item = item;
            if (item != null) {
               try {
                   tvNameCategory.setText(item.getItemCategoryName());
                   ViewUtils.setImageUrlFromDrawable(mContext, imgCategoryInventory, item.getIconPath());

                   // The delete and edit listeners are set again on each bind so that they capture
                   // the current item and not one from a recycled row.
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

                   imgEdit.setOnClickListener(new View.OnClickListener() {
                       @Override
                       public void onClick(View view) {
                           try {
                               ViewUtils.disableView(view);
                               callback.onEditCategory(item);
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
     * Callback xử lý sự kiện trên item nhóm hàng tồn kho
     */

    public interface CallbackCategory {
        void onDetailCategoryInventory(InventoryItemCategory category);

        void oDeleteCategory(InventoryItemCategory category);

        void onEditCategory(InventoryItemCategory category);

        /**
         * Called with the holder on ACTION_DOWN on the swap handle, so the host can start dragging
         * that row.
         */
        void readyToDragItem(RecyclerView.ViewHolder viewHolder);

    }

    /**
     * Shared by all rows this binder creates; the row tap and the drag handle check it for null
     * before using it.
     */
    private CategoryViewBinder.CallbackCategory callback;
    private Context mContext;


    public CategoryViewBinder(Context context, CallbackCategory callback) {
        this.callback = callback;
        this.mContext = context;
    }

    @Override
    protected CategoryViewBinder.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        return new CategoryViewBinder.ViewHolder(inflater.inflate(R.layout.item_inventory_category, parent, false));
    }

    @Override
    protected void onBindViewHolder(CategoryViewBinder.ViewHolder holder, InventoryItemCategory item) {
        try {
            holder.bindData(item);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
