/*
 * Draws one legend entry per best-selling item: a colored swatch and the item name. The swatch
 * color is picked by the item's rank from a palette the caller can set through setListColor.
 * Without one, a built-in nine-color list is used, and ranks beyond the palette get a light grey.
 */
package vn.com.cyretro.cukcukstartermobile.view.report.viewbinder;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;

import com.github.mikephil.charting.utils.ColorTemplate;

import java.util.ArrayList;

import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.base.BaseViewHolder;
import vn.com.cyretro.cukcukstartermobile.customview.multitype.ItemViewBinder;
import vn.com.cyretro.cukcukstartermobile.entity.reponse.ReportRevenueByItemResponse.ReportRevenueByData;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;

public class BestSellItemLegendViewBinder extends ItemViewBinder<ReportRevenueByData, BestSellItemLegendViewBinder.ViewHolder> {
    private Context mContext;
    /**
     * Null until setListColor is called; a palette set later applies to rows bound from then on.
     */
    private ArrayList<Integer> listColor;


    public BestSellItemLegendViewBinder(Context context) {
        this.mContext = context;
    }

    public void setListColor(ArrayList<Integer> listColor) {
        this.listColor = listColor;
    }

    @Override
    protected ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_best_sell_item_legend, parent, false));
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, ReportRevenueByData item) {
        holder.bind(item);
    }

    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.ivColor)
        AppCompatImageView ivColor;
        @BindView(R.id.tvName)
        TextView tvName;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        void bind(ReportRevenueByData item) {
            try {
                tvName.setText(item.getItemName());
                ArrayList<Integer> list;
                // While no palette has been set, the built-in palette is rebuilt on each bind.
                if (listColor == null) {
                    list = getListColor();
                } else {
                    list = listColor;
                }

                // The swatch's drawable must be a GradientDrawable for setColor to work; any other
                // type throws and is handled below.
                GradientDrawable drawable = (GradientDrawable) ivColor.getDrawable();
                // Rank is 1-based, so position 3 picks index 2. With the nine default colors,
                // position 10 gives index 9, which is out of range, so grey is used.
                if (item.getPosition() - 1 < list.size()) {
                    drawable.setColor(list.get(item.getPosition() - 1));
                } else {
                    drawable.setColor(mContext.getResources().getColor(R.color.greyLight200));
                }
            } catch (Exception ex) {
                MISACommon.handleException(ex);
            }
        }

        /**
         * Order matters: the n-th color belongs to the item ranked n.
         */
        private ArrayList<Integer> getListColor() {
            ArrayList<Integer> list = new ArrayList<>();
            list.add(ColorTemplate.rgb("#009AFF"));
            list.add(ColorTemplate.rgb("#FF7B7B"));
            list.add(ColorTemplate.rgb("#08D62F"));
            list.add(ColorTemplate.rgb("#FF936B"));
            list.add(ColorTemplate.rgb("#7D8AFF"));
            list.add(ColorTemplate.rgb("#FFFDCB01"));
            list.add(ColorTemplate.rgb("#B17DFF"));
            list.add(ColorTemplate.rgb("#49D7EE"));
            list.add(ColorTemplate.rgb("#e6e6e6"));
            return list;
        }
    }
}
