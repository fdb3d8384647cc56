/*
 * Renders a title row whose text comes from a KitchenBarTitle. The binder inflates the title
 * layout and forwards each item to its holder's bindData, which copies the title into tv_title.
 * Unlike the order-detail binders, it keeps no Context because it reads no resources.
 */
package vn.com.cyretro.cukcukstartermobile.customview.kitchenbar.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.base.BaseViewHolder;
import vn.com.cyretro.cukcukstartermobile.customview.kitchenbar.viewbinder.obj.KitchenBarTitle;
import vn.com.cyretro.cukcukstartermobile.customview.multitype.ItemViewBinder;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;

public class TitleKitchenBarViewBinder extends ItemViewBinder<KitchenBarTitle, TitleKitchenBarViewBinder.TitleInvoiceViewHolder> {

    /**
     * Takes no arguments and keeps no state.
     */
    public TitleKitchenBarViewBinder() {
    }

    @Override
    protected TitleInvoiceViewHolder onCreateViewHolder(LayoutInflater inflater,
                                                        ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_title_kitchen_bar_print, parent, false);
        return new TitleInvoiceViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(TitleInvoiceViewHolder holder, KitchenBarTitle item) {
        holder.bindData(item);
    }

    class TitleInvoiceViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_title)
        TextView tvTitle;

        TitleInvoiceViewHolder(View itemView) {
            super(itemView);
        }

        public void bindData(KitchenBarTitle titleInvoice) {
            try {
                // A null item leaves the title text unchanged.
                if (titleInvoice != null) {
                    tvTitle.setText(titleInvoice.getTitle());
                }
            } catch (Exception ex) {
                MISACommon.handleException(ex);
            }
        }
    }

}
