package vn.com.cyretro.cukcukstartermobile.view.common.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.base.BaseViewHolder;
import vn.com.cyretro.cukcukstartermobile.customview.multitype.ItemViewBinder;

/// View binder điều khiển sự kiện khoảng trống giữa các phần tử item trong recycler view
public class SpaceGroupViewBinder extends ItemViewBinder<SpaceGroup, SpaceGroupViewBinder.ViewHolder> {

    /**
     * Khởi tạo view holder khoảng trống
     *
     * @param inflater Đối tượng inflate giao diện
     * @param parent   Đối tượng cha
     * @return ViewHolder
     */
    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Every SpaceGroup item inflates the same separator layout and holds no data.
        return new ViewHolder(inflater.inflate(R.layout.group_separate, parent, false));
    }

    /**
     * There is nothing to bind; the gap comes only from the layout.
     */
    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull SpaceGroup item) {

    }


    /**
     * Lớp ViewHolder mô tả item hiển thị dữ liệu trong mỗi phần tử recycler view
     */
    protected class ViewHolder extends BaseViewHolder {
        /**
         * The holder adds no fields; it exists because ItemViewBinder needs a holder type.
         */
        ViewHolder(View view) {
            super(view);
        }
    }
}
