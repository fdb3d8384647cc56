/*
 * Renders each addition item as one row of a multi-type RecyclerView list, showing its description
 * and unit price with a delete area and a drag handle. The row's ModifiersHolder forwards two user
 * actions to a single IModifiersViewBinderListener: tapping the delete area reports the bound
 * item, and pressing the swap icon asks to start dragging that holder. The listener may be given
 * in the constructor or replaced later, and may be null, in which case both actions are ignored.
 */
package vn.com.cyretro.cukcukstartermobile.view.setuprestaurant.setupinventoryitemaddition.viewbinder;

import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.base.BaseViewHolder;
import vn.com.cyretro.cukcukstartermobile.customview.multitype.ItemViewBinder;
import vn.com.cyretro.cukcukstartermobile.entity.InventoryItemAddition;
import vn.com.cyretro.cukcukstartermobile.enums.EditMode;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;
import vn.com.cyretro.cukcukstartermobile.worker.util.NumberFormatUtils;

public class AdditionInventoryViewBinder extends ItemViewBinder<InventoryItemAddition, AdditionInventoryViewBinder.ModifiersHolder> {

    /**
     * Variable declaration
     */
    private IModifiersViewBinderListener modifiersViewBinderListener;

    /**
     * Constructors
     */
    public AdditionInventoryViewBinder(IModifiersViewBinderListener listener) {
        modifiersViewBinderListener = listener;
    }

    @NonNull
    @Override
    protected ModifiersHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Inflating with attachToRoot false lets RecyclerView attach the row itself while the
        // parent's layout params still apply.
        return new ModifiersHolder(inflater.inflate(R.layout.item_addition_inventory, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ModifiersHolder holder, @NonNull InventoryItemAddition inventoryItemAddition) {
        try {
            holder.bindData(inventoryItemAddition);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Set callback for view binder
     *
     * @param listener IModifiersViewBinderListener
     */
    public void setModifiersViewBinderListener(IModifiersViewBinderListener listener) {
        modifiersViewBinderListener = listener;
    }

    /**
     * Các sự kiện của item
     */
    public interface IModifiersViewBinderListener {

        // Hàm xoá addition item
        void delete(InventoryItemAddition additionItem);

        /**
         * Called when the swap icon is pressed, with the holder whose row is to be dragged.
         */
        void readyToDragItem(RecyclerView.ViewHolder viewHolder);
    }

    public class ModifiersHolder extends BaseViewHolder {

        @BindView(R.id.root)
        View root;

        @BindView(R.id.tv_modifier_name)
        TextView tvModifierName;

        @BindView(R.id.tvUnitPrice)
        TextView tvUnitPrice;

        @BindView(R.id.iv_delete)
        AppCompatImageView ivDelete;

        @BindView(R.id.fr_delete)
        FrameLayout frDelete;

        @BindView(R.id.ivSwap)
        ImageView ivSwap;

        @BindView(R.id.line)
        View line;

        ModifiersHolder(View view) {
            // ivSwap is used right after super(view), so the bound fields must already be set when
            // the base constructor returns.
            super(view);

            //chạm vào icon swap để bắt đầu kéo item
            ivSwap.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    try {
                        // Only ACTION_DOWN is consumed: returning true claims the gesture and asks
                        // the listener to start dragging this holder, while every other action,
                        // and any exception, returns false.
                        switch (event.getActionMasked()) {
                            case MotionEvent.ACTION_DOWN:
                                if (modifiersViewBinderListener != null) {
                                    modifiersViewBinderListener.readyToDragItem(ModifiersHolder.this);
                                }
                                return true;
                            default:
                                return false;
                        }
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                    }
                    return false;
                }
            });
        }

        /**
         * Bind addition item data
         *
         * @param inventoryItemAddition InventoryItemAddition
         */
        public void bindData(final InventoryItemAddition inventoryItemAddition) {
            try {
                // Items marked DELETE stay in the list but are hidden by collapsing the row and
                // its divider; because holders are recycled, every other item must set both views
                // back to VISIBLE.
                if (inventoryItemAddition.getEditMode() == EditMode.DELETE.getValue()) {
                    root.setVisibility(View.GONE);
                    line.setVisibility(View.GONE);
                    return;
                } else {
                    root.setVisibility(View.VISIBLE);
                    line.setVisibility(View.VISIBLE);
                }
                tvModifierName.setText(inventoryItemAddition.getDescription());
                /**
                 * Bắt sự kiện cho button delete
                 */
                frDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            // The tapped view is passed to MISACommon.disableView before the
                            // listener runs; since a new click listener is set on every bind, a
                            // recycled holder reports the item it currently shows.
                            MISACommon.disableView(view);
                            if (modifiersViewBinderListener != null)
                                modifiersViewBinderListener.delete(inventoryItemAddition);
                        } catch (Exception e) {
                            MISACommon.handleException(e);
                        }
                    }
                });
                //format tiền
                tvUnitPrice.setText("(" + NumberFormatUtils.getMoneyWithDouble(inventoryItemAddition.getUnitPrice()) + ")");
                // The price text is always set but shown only for a positive price, so an item
                // priced 0 shows just its name.
                tvUnitPrice.setVisibility(inventoryItemAddition.getUnitPrice() > 0 ? View.VISIBLE : View.GONE);
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    }
}
