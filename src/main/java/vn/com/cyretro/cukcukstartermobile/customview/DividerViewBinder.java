/*
 * Item binder for the multitype list that renders each Divider marker with the view_divider
 * layout. Divider carries no data, so binding does nothing and every divider row looks the same.
 */
package vn.com.cyretro.cukcukstartermobile.customview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.base.BaseViewHolder;
import vn.com.cyretro.cukcukstartermobile.customview.multitype.ItemViewBinder;

/**
 * View binder đường phân cách
 */
public class DividerViewBinder extends ItemViewBinder<Divider, DividerViewBinder.ViewHolder> {

    @Override
    protected ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.view_divider, parent, false));
    }

    /**
     * Nothing to bind; the inflated layout is the whole divider.
     */
    @Override
    protected void onBindViewHolder(ViewHolder holder, Divider item) {
    }

    protected class ViewHolder extends BaseViewHolder {
        ViewHolder(View view) {
            super(view);
        }
    }
}
