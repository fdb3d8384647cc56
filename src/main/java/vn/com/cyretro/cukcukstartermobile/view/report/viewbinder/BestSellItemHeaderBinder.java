/*
 * Renders a fixed title row above the best-selling items list; the header object carries nothing
 * that the row displays.
 */
package vn.com.cyretro.cukcukstartermobile.view.report.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.base.BaseViewHolder;
import vn.com.cyretro.cukcukstartermobile.customview.multitype.ItemViewBinder;
import vn.com.cyretro.cukcukstartermobile.view.report.viewbinder.obj.BestSellItemHeader;

/**
 * View binder Title header item
 */
public class BestSellItemHeaderBinder extends ItemViewBinder<BestSellItemHeader, BestSellItemHeaderBinder.ViewHolder> {

    @Override
    protected ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // Inflates without attaching to the parent, because RecyclerView attaches the row itself.
        return new ViewHolder(inflater.inflate(R.layout.item_report_hot_sell_items_title, parent, false));
    }

    /**
     * Nothing is bound here because the inflated layout already holds the complete header content.
     */
    @Override
    protected void onBindViewHolder(ViewHolder holder, BestSellItemHeader item) {
    }

    public class ViewHolder extends BaseViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }


}
