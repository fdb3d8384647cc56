/*
 * Renders one line of restaurant information on a K58 invoice print. onCreateViewHolder inflates
 * the K58 restaurant-info row and wraps it in a ViewHolder. onBindViewHolder passes each
 * InvoiceRestaurantInfo item to bindData, which writes the item's content into the row's single
 * TextView.
 */
package vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder.k58;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.base.BaseViewHolder;
import vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder.obj.InvoiceRestaurantInfo;
import vn.com.cyretro.cukcukstartermobile.customview.multitype.ItemViewBinder;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;

public class InvoiceRestaurantInfoViewBinderK58 extends ItemViewBinder<InvoiceRestaurantInfo, InvoiceRestaurantInfoViewBinderK58.ViewHolder> {

    @Override
    protected InvoiceRestaurantInfoViewBinderK58.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // The inflated row must contain a view with id tvContent, because the binding class looks
        // it up as required.
        View root = inflater.inflate(R.layout.item_invoice_restaurant_info_print_k58, parent, false);
        return new InvoiceRestaurantInfoViewBinderK58.ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(InvoiceRestaurantInfoViewBinderK58.ViewHolder holder, InvoiceRestaurantInfo item) {
        holder.bindData(item);
    }

    public class ViewHolder extends BaseViewHolder {

        /**
         * Package-private so the companion binding class can assign it. It is null until that
         * binding has run.
         */
        TextView tvContent;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * A null item leaves the TextView unchanged, so a reused row would show its earlier
         * content. An exception from the getter or setText goes to MISACommon.handleException
         * instead of reaching the list.
         */
        void bindData(InvoiceRestaurantInfo restaurantInfo) {
            try {
                if (restaurantInfo != null) {
                    tvContent.setText(restaurantInfo.getContent());
                }
            } catch (Exception ex) {
                MISACommon.handleException(ex);
            }
        }
    }
}
