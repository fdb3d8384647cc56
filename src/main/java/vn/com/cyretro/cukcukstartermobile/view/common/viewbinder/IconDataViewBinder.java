/*
 * Creates and binds circular icon items in a list and tracks which icon is chosen. Each holder
 * redraws its icon from the item's selected flag when it is bound. A tap marks the item selected,
 * clears the flag on the previously tracked icon, and reports the new and previous adapter
 * positions to the listener. The old row keeps its look until it is bound again. The tracked
 * selection and the current and last positions live on the binder, and every holder shares them.
 */
package vn.com.cyretro.cukcukstartermobile.view.common.viewbinder;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;
import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.base.BaseViewHolder;
import vn.com.cyretro.cukcukstartermobile.customview.multitype.ItemViewBinder;
import vn.com.cyretro.cukcukstartermobile.entity.IconData;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;

/// View binder hiển thị danh sách icon để chọn
 public class IconDataViewBinder extends ItemViewBinder<IconData, IconDataViewBinder.IconDataViewHolder> {
    private IIconDataViewListener mListener;
    private IconData mIconDataSelected;
    private Context mContext;
    /**
     * currentPosition starts at 0 and lastPosition at -1, so a report sent before any switch
     * between icons carries -1 as the previous position.
     */
    private int currentPosition = 0;
    private int lastPosition = -1;

    public IconDataViewBinder(Context context, IIconDataViewListener listener) {
        mListener = listener;
        mContext = context;
    }

    public IconData getIconDataSelected() {
        return mIconDataSelected;
    }

    public void setIconDataSelected(IconData iconDataSelected) {
        mIconDataSelected = iconDataSelected;
    }

    @NonNull
    @Override
    protected IconDataViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Inflating with attachToRoot set to false leaves the RecyclerView to add the view itself.
        return  new IconDataViewHolder(inflater.inflate(R.layout.item_view_circle_icon, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull IconDataViewHolder holder, @NonNull IconData item) {
        holder.bindData(item);
    }

    public int getLastPosition() {
        return lastPosition;
    }

    public void setLastPosition(int position) {
        this.lastPosition = position;
    }

    public int getCurrentPosition() {
        return this.currentPosition;
    }

    public void setCurrentPosition(int position) {
        this.currentPosition = position;
    }

    class IconDataViewHolder extends BaseViewHolder {
        @BindView(R.id.imgIcon)
        AppCompatImageView imgIcon;
        IconData mIconData;

        public IconDataViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Xu ly su kien chon icon
         *
         * @param view view duoc click
         */
        @OnClick(R.id.imgIcon)
        void onIconClick(View view) {
            try {
                MISACommon.disableView(view);
                // Taps do nothing when no listener is set, before bindData has set mIconData, or
                // on an icon that is already selected.
                if (mListener != null && mIconData != null && !mIconData.isSelected()) {
                    mIconData.setSelected(true);
                    imgIcon.setBackgroundResource(R.drawable.bg_circle_selected);
                    // Tracking moves only when a different icon was already tracked, so
                    // setIconDataSelected must seed it. With none set, mIconDataSelected stays
                    // null and lastPosition keeps its value. Example: with the icon at 0 tracked,
                    // a tap at 3 sets lastPosition to 0 and currentPosition to 3, and the listener
                    // gets (icon, 3, 0).
                    if (mIconDataSelected != null && mIconDataSelected != mIconData) {
                        mIconDataSelected.setSelected(false);
                        mIconDataSelected = mIconData;
                        lastPosition = currentPosition;
                    }
                    currentPosition = getAdapterPosition();
                    mListener.onIconSelected(mIconData, currentPosition, lastPosition);
                }
            } catch (Exception ex) {
                MISACommon.handleException(ex);
            }
        }

        /**
         * Bind du lieu icon vao item view holder
         *
         * @param item du lieu icon
         */
        void bindData(IconData item) {
            mIconData = item;
            int resColor = 0;
            if (item.isSelected()) {
                resColor = R.color.white;
                imgIcon.setBackgroundResource(R.drawable.bg_circle_selected);
            } else {
                resColor = R.color.colorPrimary;
                imgIcon.setBackgroundResource(R.drawable.selector_circle);
            }
            // SRC_IN tints the icon shape white on the selected background, or in the primary
            // color otherwise.
            imgIcon.setColorFilter(ContextCompat.getColor(mContext,resColor), PorterDuff.Mode.SRC_IN);
            imgIcon.setImageResource(item.getIdResource());

        }
    }

    public interface IIconDataViewListener {
        void onIconSelected(IconData iconData, int currentPosition, int lastPosition);
    }
}
