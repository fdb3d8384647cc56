/*
 * Renders a title row. The binder inflates the title layout, and each bind hands the
 * KitchenBarTitle to its holder, which copies the item's title into one TextView. The binder keeps
 * no state of its own and needs no Context.
 */
package vn.com.cyretro.cukcukstartermobile.customview.kitchenbar.viewbinder.k58;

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

public class TitleKitchenBarViewBinderK58 extends ItemViewBinder<KitchenBarTitle, TitleKitchenBarViewBinderK58.TitleInvoiceViewHolder> {

    @Override
    protected TitleInvoiceViewHolder onCreateViewHolder(LayoutInflater pInflater, ViewGroup pParent) {
        View view = pInflater.inflate(R.layout.item_title_kitchen_bar_print_k58, pParent, false);
        return new TitleInvoiceViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(TitleInvoiceViewHolder pViewHolder, KitchenBarTitle pItem) {
        pViewHolder.bindData(pItem);
    }

    class TitleInvoiceViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;

        TitleInvoiceViewHolder(View pView) {
            super(pView);
        }

        public void bindData(KitchenBarTitle pItem) {
            try {
                // A null item skips the update, so a recycled row keeps its previous title.
                // Exceptions from the setter go only to the shared handler.
                if (pItem != null) {
                    tvTitle.setText(pItem.getTitle());
                }
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    }

}
