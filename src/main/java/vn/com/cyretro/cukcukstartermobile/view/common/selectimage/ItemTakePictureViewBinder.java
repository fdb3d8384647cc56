/*
 * Renders the single camera-button cell of the picture grid and forwards each tap to
 * ItemTakePictureCallback.takePicture. The item holds no data, so binding has nothing to set. All
 * behaviour sits in the click listener, which is attached once when the holder is created.
 */
package vn.com.cyretro.cukcukstartermobile.view.common.selectimage;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.customview.multitype.ItemViewBinder;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;

/**
 * Class hiển thị layout cho button cho button chụp hình
 *
 *
 */
class ItemTakePictureViewBinder extends ItemViewBinder<ItemTakePicture, ItemTakePictureViewBinder.ViewHolder> {


    private ItemTakePictureCallback callback;

    public ItemTakePictureViewBinder(ItemTakePictureCallback callback) {
        this.callback = callback;
    }

    /**
     * ViewHolder cho item camera
     *
     *
     */
    protected class ViewHolder extends RecyclerView.ViewHolder {

        ViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        MISACommon.disableView(v);
                        // With a null callback the tap is ignored and nothing else happens.
                        if (callback != null) {
                            callback.takePicture();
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
        return new ViewHolder(inflater.inflate(R.layout.item_take_picture, parent, false));
    }

    /**
     * Empty because ItemTakePicture has no fields; the inflated layout is static.
     */
    @Override
    protected void onBindViewHolder(final ViewHolder holder, ItemTakePicture item) {

    }
}
