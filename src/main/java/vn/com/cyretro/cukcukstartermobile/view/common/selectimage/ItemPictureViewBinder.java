/*
 * Binds each ItemPicture in the picture grid to a cell that shows the image file, with a check
 * mark visible only while the item is checked. A tap flips the bound item's check flag and then
 * passes that same item to the callback, so the receiver reads the new state. The cell itself is
 * redrawn only when the receiver refreshes the adapter. onBindViewHolder stores the item in the
 * holder, and the click listener reads it back from there.
 */
package vn.com.cyretro.cukcukstartermobile.view.common.selectimage;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.customview.multitype.ItemViewBinder;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;
import vn.com.cyretro.cukcukstartermobile.worker.util.ViewUtils;

/**
 * Class binder cho item Picture
 *
 *
 */
@SuppressWarnings("WeakerAccess")
class ItemPictureViewBinder extends ItemViewBinder<ItemPicture, ItemPictureViewBinder.ViewHolder> {


    /**
     * Receiver of selection changes; while it is null, a tap does nothing, and the check flag is
     * not toggled either.
     */
    private ItemPictureCallback callback;

    public ItemPictureViewBinder(ItemPictureCallback callback) {
        this.callback = callback;
    }

    /**
     * Class ViewHolder cho ItemPicture
     *
     *
     */
    @SuppressWarnings("WeakerAccess")
    class ViewHolder extends RecyclerView.ViewHolder {
        private AppCompatImageView imgPicture, imgCheck;
        private ItemPicture item;

        public ItemPicture getItem() {
            return item;
        }

        public void setItem(ItemPicture item) {
            this.item = item;
        }

        ViewHolder(View itemView) {
            super(itemView);
            imgPicture = (AppCompatImageView) itemView.findViewById(R.id.imgPicture);
            imgCheck = (AppCompatImageView) itemView.findViewById(R.id.imgCheck);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        MISACommon.disableView(v);
                        if (callback != null) {
                            // The flag is flipped before the callback, so selectPicture sees the
                            // new state: tapping an unchecked item reports it as checked.
                            getItem().setCheck(!getItem().isCheck());
                            callback.selectPicture(getItem());
                        }
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                    }
                }
            });
        }
    }

    @Override
    protected ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_select_picture, parent, false));
    }

    @Override
    protected void onBindViewHolder(final ViewHolder holder, ItemPicture item) {

        try {
            ViewUtils.setImageFile(holder.imgPicture, item.getPath());
            ViewUtils.setVisibility(holder.imgCheck, item.isCheck());
            // Must run on every bind because holders are reused; without it, a tap would toggle
            // the item that this holder showed before.
            holder.setItem(item);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
