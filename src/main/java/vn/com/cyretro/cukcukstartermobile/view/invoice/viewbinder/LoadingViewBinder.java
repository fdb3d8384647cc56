/*
 * Renders a ViewLoading placeholder as a row inflated from item_loading, whose holder exposes the
 * progress bar as loadMore. Binding does nothing because the placeholder carries no data, so every
 * loading row looks the same.
 */
package vn.com.cyretro.cukcukstartermobile.view.invoice.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.base.BaseViewHolder;
import vn.com.cyretro.cukcukstartermobile.customview.multitype.ItemViewBinder;

public class LoadingViewBinder extends ItemViewBinder<ViewLoading,  LoadingViewBinder.ViewHolder> {
    @Override
    protected ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View packageView = inflater.inflate(R.layout.item_loading, parent, false);
        return new ViewHolder(packageView);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, ViewLoading item) {

    }

    public class ViewHolder extends BaseViewHolder {
        ProgressBar loadMore;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
