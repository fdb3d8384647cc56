/*
 * Supplies dotted divider rows for the invoice list. The isPrint flag is fixed at construction and
 * picks a print or a preview layout for every row this binder creates. No per-item data is shown.
 */
package vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.base.BaseViewHolder;
import vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder.obj.DividerDot;
import vn.com.cyretro.cukcukstartermobile.customview.multitype.ItemViewBinder;

public class DividerDotViewBinder extends ItemViewBinder<DividerDot, DividerDotViewBinder.ViewHolder> {
    /**
     * có in hay k
     */
    private boolean isPrint;


    public DividerDotViewBinder(boolean isPrint) {

        this.isPrint = isPrint;
    }

    @Override
    protected ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // The parent is passed only so the row gets proper layout params; false leaves attaching
        // the row to the list.
        if (isPrint) {
            return new ViewHolder(inflater.inflate(R.layout.view_divider_dot_print, parent, false));
        } else {
            return new ViewHolder(inflater.inflate(R.layout.view_divider_dot_preview, parent, false));
        }
    }

    /**
     * Left empty because nothing from a DividerDot is displayed; the inflated layout alone gives
     * the row its look.
     */
    @Override
    protected void onBindViewHolder(ViewHolder holder, DividerDot item) {
    }

    protected class ViewHolder extends BaseViewHolder {

        @BindView(R.id.view_divider)
        View viewDivider;


        ViewHolder(View view) {
            super(view);
        }
    }
}
