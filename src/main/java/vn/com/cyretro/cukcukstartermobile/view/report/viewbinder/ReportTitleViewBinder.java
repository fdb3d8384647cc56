/*
 * Shows a report section title. onCreateViewHolder inflates the title row, and onBindViewHolder
 * copies the item's content into tvTitle.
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
import vn.com.cyretro.cukcukstartermobile.view.report.viewbinder.obj.ReportTitleObject;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;

public class ReportTitleViewBinder extends ItemViewBinder< ReportTitleObject, ReportTitleViewBinder.ViewHolder> {

    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_report_title,parent,false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull ReportTitleObject item) {
        // An exception while setting the text is handed to MISACommon.handleException, so the bind
        // returns normally and the row keeps whatever text it had.
        try {
            holder.tvTitle.setText(item.getContent());
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }

    /**
     * tvTitle is set by the generated ReportTitleViewBinder$ViewHolder_ViewBinding, and
     * onBindViewHolder reads it directly.
     */
    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tvTitle)
        TextView tvTitle;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
