package vn.com.cyretro.cukcukstartermobile.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

/**
 * base view holder: gắn view của item qua ButterKnife (lớp Outer$Inner_ViewBinding tương ứng)
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
        // Subclass fields are bound here, before the subclass constructor body runs.
        ButterKnife.bind(this, itemView);
    }
}
