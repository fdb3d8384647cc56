/*
 * Fills one row of the best-selling items table: rank, name, quantity, item amount, promotion and
 * total, with numbers formatted through NumberFormatUtils. The rank badge's outline and text take
 * the color at the item's rank in a palette that callers may set with setListColor. Otherwise a
 * three-color default is used, so only the top three ranks are colored and the rest are dark grey.
 */
package vn.com.cyretro.cukcukstartermobile.view.report.viewbinder;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.github.mikephil.charting.utils.ColorTemplate;

import java.util.ArrayList;

import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.base.BaseViewHolder;
import vn.com.cyretro.cukcukstartermobile.customview.multitype.ItemViewBinder;
import vn.com.cyretro.cukcukstartermobile.entity.reponse.ReportRevenueByItemResponse.ReportRevenueByData;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;
import vn.com.cyretro.cukcukstartermobile.worker.util.NumberFormatUtils;

public class BestSellItemsViewBinder extends ItemViewBinder<ReportRevenueByData, BestSellItemsViewBinder.ViewHolder> {

    /**
     * Shared by all holders; null means the default palette.
     */
    private ArrayList<Integer> listColor;
    private Context context;


    public BestSellItemsViewBinder(Context context) {
        this.context = context;
    }

    public void setListColor(ArrayList<Integer> listColor) {
        this.listColor = listColor;
    }

    @Override
    protected ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_report_hot_sell_items, parent, false));
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, ReportRevenueByData item) {
        holder.bind(item);
    }

    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tvNumber)
        TextView tvNumber;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvItemAmount)
        TextView tvItemAmount;
        @BindView(R.id.tvPromotionAmount)
        TextView tvPromotionAmount;
        @BindView(R.id.tvTotalAmount)
        TextView tvTotalAmount;
        @BindView(R.id.tvQuantity)
        TextView tvQuantity;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        void bind(ReportRevenueByData item) {
            try {
                // The bound item is stored on the row view, so code that holds only the view can
                // read back its data.
                itemView.setTag(item);
                tvName.setText(item.getItemName());
                tvQuantity.setText(NumberFormatUtils.getQuantityWithDouble(item.getQuantity()));
                tvItemAmount.setText(NumberFormatUtils.getMoneyWithDouble(item.getItemAmount()));
                tvPromotionAmount.setText(NumberFormatUtils.getMoneyWithDouble(item.getTotalPromotionAmount()));
                tvTotalAmount.setText(NumberFormatUtils.getMoneyWithDouble(item.getAmount()));
                // The rank shown here is the same 1-based position used below to pick the badge
                // color.
                tvNumber.setText(String.valueOf(item.getPosition()));

                ArrayList<Integer> list;
                if (listColor == null) {
                    list = getListColor();
                } else {
                    list = listColor;
                }
                // The badge background must be a GradientDrawable. Its stroke is set on each bind
                // because rows are reused for different ranks.
                GradientDrawable background = (GradientDrawable)tvNumber.getBackground();
                // With the default palette, position 2 uses index 1 and is colored. Position 4
                // gives index 3, equal to the size, so it falls back to greyDark100. The stroke
                // width is the margin_tiny dimension in both cases.
                if (item.getPosition() - 1 < list.size()) {
                    background.setStroke(context.getResources().getDimensionPixelSize(R.dimen.margin_tiny), list.get(item.getPosition() - 1));
                    tvNumber.setTextColor(list.get(item.getPosition() - 1));
                } else {
                    background.setStroke(context.getResources().getDimensionPixelSize(R.dimen.margin_tiny), context.getResources().getColor(R.color.greyDark100));
                    tvNumber.setTextColor(context.getResources().getColor(R.color.greyDark100));
                }
            } catch (Exception ex) {
                MISACommon.handleException(ex);
            }
        }

        /**
         * Three entries, one for each of the top three ranks in order.
         */
        private ArrayList<Integer> getListColor() {
            ArrayList<Integer> list = new ArrayList<>();

            list.add(ColorTemplate.rgb("#009AFF"));
            list.add(ColorTemplate.rgb("#FF7B7B"));
            list.add(ColorTemplate.rgb("#08D62F"));
            return list;
        }
    }
}
