/*
 * Renders one restaurant-info entry of an invoice list as a single text row. The flag given to the
 * constructor chooses, for every holder this binder creates, between a print layout and an
 * on-screen layout. onBindViewHolder hands each item to the holder, whose bindData copies
 * getContent into tvContent. An exception while setting the text is passed to handleException
 * instead of propagating out of the bind call.
 */
package vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.base.BaseViewHolder;
import vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder.obj.InvoiceRestaurantInfo;
import vn.com.cyretro.cukcukstartermobile.customview.multitype.ItemViewBinder;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;

public class InvoiceRestaurantInfoViewBinder extends ItemViewBinder<InvoiceRestaurantInfo,InvoiceRestaurantInfoViewBinder.ViewHolder> {

    /**
     * Fixed at construction; it only decides which layout onCreateViewHolder inflates, not how
     * data is bound.
     */
    private boolean isPrint;

    public InvoiceRestaurantInfoViewBinder(boolean isPrint) {
        this.isPrint = isPrint;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {

        if (isPrint) {
            // attachToRoot is false so the list attaches the row itself, while parent still
            // supplies the layout params.
            return new ViewHolder(inflater.inflate(R.layout.item_invoice_restaurant_info_print, parent, false));
        }
        return new ViewHolder(inflater.inflate(R.layout.item_invoice_restaurant_info, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull InvoiceRestaurantInfo invoiceRestaurantInfo) {
        holder.bindData(invoiceRestaurantInfo);
    }


    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tvContent)
        TextView tvContent;

        public ViewHolder(View view){
            super(view);
        }

        /**
         * A null item is skipped, so a recycled holder keeps whatever text it showed before.
         */
        void bindData(InvoiceRestaurantInfo restaurantInfo) {
            if (restaurantInfo != null) {
                try {
                    tvContent.setText(restaurantInfo.getContent());
                } catch (Exception e) {
                    MISACommon.handleException(e);
                }
            }
        }
    }
}
