/*
 * Renders the InventoryItem entries of a multi-type list as rows that show a name, a formatted
 * price and an image. Row taps and delete-button taps go to the IInventoryItemViewBinderListener
 * given at construction. onCreateViewHolder inflates the row and onBindViewHolder hands each item
 * to the holder's bindData, which fills the views and installs fresh click listeners.
 */
package vn.com.cyretro.cukcukstartermobile.view.setuprestaurant.setupinventoryitem.inventoryitem;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.customview.multitype.ItemViewBinder;
import vn.com.cyretro.cukcukstartermobile.entity.InventoryItem;
import vn.com.cyretro.cukcukstartermobile.listener.IInventoryItemViewBinderListener;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;
import vn.com.cyretro.cukcukstartermobile.worker.util.NumberFormatUtils;
import vn.com.cyretro.cukcukstartermobile.worker.util.ViewUtils;

public class InventoryItemViewBinder extends ItemViewBinder<InventoryItem, InventoryItemViewBinder.InventoryItemViewHolder> {
    /**
     * Receives selection and deletion events from every row this binder creates.
     */
    IInventoryItemViewBinderListener mIinventoryItemViewBinderListener;

    public InventoryItemViewBinder(IInventoryItemViewBinderListener iInventoryItemViewBinderListener) {
        mIinventoryItemViewBinderListener = iInventoryItemViewBinderListener;
    }

    @Override
    protected InventoryItemViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself; parent is
        // still passed so the layout's params are resolved against it.
        return new InventoryItemViewHolder(inflater.inflate(R.layout.item_cc_inventory_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull InventoryItemViewHolder holder, @NonNull InventoryItem item) {
        holder.bindData(item);
    }


    public class InventoryItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img)
        AppCompatImageView img;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvPrice)
        TextView tvPrice;
        @BindView(R.id.btnDelete)
        AppCompatImageView btnDelete;
        InventoryItem mInventoryItem;

        public InventoryItemViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields of this holder from views inside itemView, and it must
            // run before bindData touches any of them.
            ButterKnife.bind(this, itemView);


        }

        public void bindData(final InventoryItem item) {
            try {
                // A null item leaves the holder untouched, so a recycled row keeps showing what it
                // displayed before.
                if (item != null) {
                    mInventoryItem = item;
                    tvPrice.setText(NumberFormatUtils.formatMoneyBySymbol(item.getPriceItem()));
                    tvTitle.setText(item.getInventoryItemName());
                    // A row with an image path loads the file from the resolved full path as a
                    // rounded image, while a row without one shows the ic_noimage drawable.
                    if (!MISACommon.isNullOrEmpty(item.getImagePath())) {
                        String pathImage = MISACommon.getInventoryItemImageFullPath(item.getImagePath());
                        img.setVisibility(View.VISIBLE);
                        ViewUtils.setRoundedImageFileMultliTransform(img, pathImage);

                    } else {
                        img.setImageResource(R.drawable.ic_noimage);
                    }

                    // Both listeners are replaced on every bind and capture the final item
                    // parameter, so a recycled row reports the item most recently bound to it
                    // rather than an earlier one.
                    itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                MISACommon.disableView(v);
                                mIinventoryItemViewBinderListener.onInventoryItemSelected(item);
                            } catch (Exception e) {
                                MISACommon.handleException(e);
                            }
                        }
                    });


                    btnDelete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                MISACommon.disableView(v);
                                mIinventoryItemViewBinderListener.onDeleteInventoryItem(item);
                            } catch (Exception e) {
                                MISACommon.handleException(e);
                            }

                        }
                    });


                }
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }


    }
}
