/*
 * Renders each InventoryItem as a grid cell with its name and a rounded image, and reports a tap
 * on the cell to the listener passed in. The adapter calls onCreateViewHolder to inflate a cell
 * and onBindViewHolder to fill it. Each bind sets a new click listener bound to that row's item.
 */
package vn.com.cyretro.cukcukstartermobile.view.setuprestaurant.setuprestauranttype.saletype;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

import butterknife.ButterKnife;

import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.customview.multitype.ItemViewBinder;
import vn.com.cyretro.cukcukstartermobile.entity.InventoryItem;
import vn.com.cyretro.cukcukstartermobile.listener.IInventoryItemViewBinderListener;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;
import vn.com.cyretro.cukcukstartermobile.worker.util.ViewUtils;

public class SubRestaurantViewBinder extends ItemViewBinder<InventoryItem, SubRestaurantViewBinder.SubRestaurantViewholder> {
    /**
     * The listener receives onInventoryItemSelected when a cell is tapped.
     */
    IInventoryItemViewBinderListener mIinventoryItemViewBinderListener;

    public SubRestaurantViewBinder(IInventoryItemViewBinderListener mIinventoryItemViewBinderListener) {
        this.mIinventoryItemViewBinderListener = mIinventoryItemViewBinderListener;
    }

    @NotNull
    @Override
    protected SubRestaurantViewholder onCreateViewHolder(@NotNull LayoutInflater inflater, @NotNull ViewGroup parent) {
        // The layout is inflated without attaching it, because the RecyclerView attaches the row
        // view itself.
        return new SubRestaurantViewholder(inflater.inflate(R.layout.view_sale_type, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NotNull SubRestaurantViewholder holder, @NotNull InventoryItem item) {
        holder.bindData(item);
    }

    public class SubRestaurantViewholder extends RecyclerView.ViewHolder {
        AppCompatImageView ivIcon;

        TextView tvContent;
        View lnRoot;

        public SubRestaurantViewholder(@NonNull View itemView) {
            super(itemView);
            // Fills ivIcon, tvContent and lnRoot from the row view before bindData uses them.
            ButterKnife.bind(this, itemView);

        }

        public void bindData(InventoryItem item) {
            // A null item leaves the text, image and click listener from whatever the recycled
            // holder showed last.
            if (item != null) {
                tvContent.setText(item.getInventoryItemName());
                // The image path is first expanded to a full path and then loaded with rounded
                // corners.
                ViewUtils.setRoundedImageFileMultliTransform(ivIcon, MISACommon.getInventoryItemImageFullPath(item.getImagePath()));
                // The listener is replaced on each bind, so a recycled cell always reports the
                // item it currently shows.
                lnRoot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            // The tapped view is disabled before the listener runs; any exception
                            // from the listener goes to handleException.
                            MISACommon.disableView(view);
                            mIinventoryItemViewBinderListener.onInventoryItemSelected(item);
                        } catch (Exception e) {
                            MISACommon.handleException(e);
                        }
                    }
                });
            }
        }
    }
}
