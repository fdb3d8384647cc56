/*
 * Supplies plain divider rows for Divider items in the invoice list. A print-or-preview flag
 * chosen at construction decides which divider layout every created row inflates. Binding does
 * nothing per item.
 */
package vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.base.BaseViewHolder;
import vn.com.cyretro.cukcukstartermobile.customview.Divider;
import vn.com.cyretro.cukcukstartermobile.customview.multitype.ItemViewBinder;

/**
 * Giao diện của đường phân chia
 */
public class DividerViewBinder extends ItemViewBinder<Divider, DividerViewBinder.ViewHolder> {
    /**
     * có in hay k
     */
    private boolean isPrint;


    public DividerViewBinder(boolean isPrint) {

        this.isPrint = isPrint;
    }

    @Override
    protected ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // The choice is made once per holder. A binder built for preview never produces print
        // rows, even if its holders are reused.
        if (isPrint) {
            return new ViewHolder(inflater.inflate(R.layout.view_divider_print, parent, false));
        } else {
            return new ViewHolder(inflater.inflate(R.layout.view_divider_preview, parent, false));
        }
    }

    /**
     * A Divider has no displayed fields, so the row's appearance comes only from the inflated
     * layout.
     */
    @Override
    protected void onBindViewHolder(ViewHolder holder, Divider item) {
    }

    protected class ViewHolder extends BaseViewHolder {

        /**
         * Package-private so the same-package binding class can fill and later null it.
         */
        @BindView(R.id.view_divider)
        View viewDivider;


        ViewHolder(View view) {
            super(view);
        }
    }
}
