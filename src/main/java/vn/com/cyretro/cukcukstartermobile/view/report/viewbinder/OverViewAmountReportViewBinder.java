/*
 * Shows one report row with a label, an amount formatted as money, and a currency text.
 * onCreateViewHolder inflates the row layout, and onBindViewHolder hands each item to
 * ViewHolder.bind. Any exception there is caught and passed to MISACommon.handleException, so a
 * failing row does not throw out of the bind.
 */
package vn.com.cyretro.cukcukstartermobile.view.report.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.base.BaseViewHolder;
import vn.com.cyretro.cukcukstartermobile.customview.multitype.ItemViewBinder;
import vn.com.cyretro.cukcukstartermobile.view.report.viewbinder.obj.OverViewAmountReportObject;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;
import vn.com.cyretro.cukcukstartermobile.worker.util.NumberFormatUtils;

public class OverViewAmountReportViewBinder extends ItemViewBinder<OverViewAmountReportObject, OverViewAmountReportViewBinder.ViewHolder> {

    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_report_over_view_amount,parent,false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull OverViewAmountReportObject item) {
        try {
            holder.bind(item);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Its three TextView fields are filled by the generated ViewHolder_ViewBinding, and bind
     * assumes they are set.
     */
    public class ViewHolder extends BaseViewHolder{
        @BindView(R.id.tvLabel)
        TextView tvLabel;
        @BindView(R.id.tvAmount)
        TextView tvAmount;
        @BindView(R.id.tvCurrency)
        TextView tvCurrency;


        public ViewHolder(View itemView) {
            super(itemView);
        }

        public void bind(OverViewAmountReportObject item) {
            tvLabel.setText(item.getLabel());
            // getMoneyWithDouble turns the numeric amount into text. The currency goes into its
            // own tvCurrency view and is not appended to the amount.
            tvAmount.setText(NumberFormatUtils.getMoneyWithDouble(item.getAmount()));
            tvCurrency.setText(item.getCurrency());
        }
    }
}
