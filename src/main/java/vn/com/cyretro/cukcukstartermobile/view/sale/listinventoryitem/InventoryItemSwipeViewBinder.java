/*
 * Renders each InventoryItem in the order screen's list as a row and forwards row taps to a
 * Callback. The adapter gets rows from onCreateViewHolder, whose ViewHolder binds its fields with
 * ButterKnife. onBindViewHolder then hands each item to bindData, which fills the texts, image and
 * buttons and attaches listeners that capture that item. Every row made by one binder shares
 * mCallback, which has no setter.
 */
package vn.com.cyretro.cukcukstartermobile.view.sale.listinventoryitem;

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
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;
import vn.com.cyretro.cukcukstartermobile.worker.util.NumberFormatUtils;
import vn.com.cyretro.cukcukstartermobile.worker.util.ViewUtils;

/**
 * Dòng món ở màn gọi món: ảnh, tên, giá, số lượng đã gọi; vuốt sang trái hiện nút ghi chú và giảm giá
 */
public class InventoryItemSwipeViewBinder extends ItemViewBinder<InventoryItem, InventoryItemSwipeViewBinder.ViewHolder> {

    /**
     * Set once in the constructor and may be null. Every listener checks it, so with a null
     * callback a tap only reaches the disableView call.
     */
    private Callback mCallback;

    public InventoryItemSwipeViewBinder(Callback callback) {
        mCallback = callback;
    }

    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false so that the RecyclerView, not the inflater, adds the row to
        // parent.
        return new ViewHolder(inflater.inflate(R.layout.item_inventory_item_swipe, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull InventoryItem item) {
        holder.bindData(item);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img)
        AppCompatImageView img;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvPrice)
        TextView tvPrice;
        @BindView(R.id.tvQuantity)
        TextView tvQuantity;
        @BindView(R.id.btnNote)
        View btnNote;
        @BindView(R.id.btnPromotion)
        View btnPromotion;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bindData(final InventoryItem item) {
            try {
                tvTitle.setText(item.getInventoryItemName());
                tvPrice.setText(NumberFormatUtils.formatMoneyBySymbol(item.getPriceItem()));
                // Both branches set visibility because a recycled row may still show the previous
                // item's badge. A quantity of 0 or below hides the badge entirely, since GONE
                // frees its space.
                if (item.getQuantity() > 0) {
                    tvQuantity.setVisibility(View.VISIBLE);
                    tvQuantity.setText(NumberFormatUtils.getQuantityWithDouble(item.getQuantity()));
                } else {
                    tvQuantity.setVisibility(View.GONE);
                }
                // Without the placeholder, an item with no image path would keep the image of
                // whichever item this recycled row showed before.
                if (!MISACommon.isNullOrEmpty(item.getImagePath())) {
                    ViewUtils.setRoundedImageFileMultliTransform(img, MISACommon.getInventoryItemImageFullPath(item.getImagePath()));
                } else {
                    img.setImageResource(R.drawable.ic_noimage);
                }
                // Read from getDBOption on every bind, so a changed promotion option takes effect
                // the next time rows are bound.
                btnPromotion.setVisibility(MISACommon.getDBOption().isUsePromotion() ? View.VISIBLE : View.GONE);
                // Each bind replaces the previous listeners, so a tap always reports the item the
                // row currently shows.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MISACommon.disableView(v);
                        if (mCallback != null) mCallback.onClickItem(item);
                    }
                });
                btnNote.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MISACommon.disableView(v);
                        if (mCallback != null) mCallback.onNoteItem(item);
                    }
                });
                btnPromotion.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MISACommon.disableView(v);
                        if (mCallback != null) mCallback.onPromotionItem(item);
                    }
                });
            } catch (Exception e) {
                // Failures are passed to handleException rather than thrown, so a bad item can
                // leave a row partly filled.
                MISACommon.handleException(e);
            }
        }
    }

    public interface Callback {
        void onClickItem(InventoryItem inventoryItem);

        void onNoteItem(InventoryItem inventoryItem);

        void onPromotionItem(InventoryItem inventoryItem);
    }
}
