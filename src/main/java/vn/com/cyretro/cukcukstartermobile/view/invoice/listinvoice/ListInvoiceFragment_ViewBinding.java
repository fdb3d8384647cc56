/*
 * Wires ListInvoiceFragment's view fields and click handlers to its inflated layout. Each view is
 * looked up by id, and a missing or wrongly typed view throws at bind time. Clicks on imgSearch,
 * imgCancelSearch and imgBack go to onClick, and clicks on btnRetry go to retry. The constructor
 * must run before the fragment touches those fields, and unbind clears them and detaches the
 * listeners; unbind can run only once.
 */
package vn.com.cyretro.cukcukstartermobile.view.invoice.listinvoice;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.customview.CCEditText;
import vn.com.cyretro.cukcukstartermobile.customview.CCIconButton;
import vn.com.cyretro.cukcukstartermobile.customview.MISASpinner;

public class ListInvoiceFragment_ViewBinding implements Unbinder {
    private ListInvoiceFragment target;

    /**
     * Holds the view bound for imgSearch so that unbind can detach its click listener; the other
     * three view fields do the same for btnRetry, imgCancelSearch and imgBack.
     */
    private View view7f09015c;

    private View view7f090071;

    private View view7f09013d;

    private View view7f09013b;

    @UiThread
    public ListInvoiceFragment_ViewBinding(final ListInvoiceFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent; the description string names the field
        // and method in that error.
        view = Utils.findRequiredView(source, R.id.imgSearch, "field 'imgSearch' and method 'onClick'");
        target.imgSearch = Utils.castView(view, R.id.imgSearch, "field 'imgSearch'", AppCompatImageView.class);
        view7f09015c = view;
        // DebouncingOnClickListener filters rapid repeat clicks before calling doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.lnSearch = Utils.findRequiredViewAsType(source, R.id.lnSearch, "field 'lnSearch'", LinearLayout.class);
        target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'edtSearch'", CCEditText.class);
        // The spinner field is bound to the ccswReportTime id, whose name differs from the
        // field's.
        target.spnReportTime = Utils.findRequiredViewAsType(source, R.id.ccswReportTime, "field 'spnReportTime'", MISASpinner.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvMessageError = Utils.findRequiredViewAsType(source, R.id.tvMessageError, "field 'tvMessageError'", TextView.class);
        target.viewNodata = Utils.findRequiredViewAsType(source, R.id.viewNodata, "field 'viewNodata'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btnRetry, "field 'btnRetry' and method 'retry'");
        target.btnRetry = Utils.castView(view, R.id.btnRetry, "field 'btnRetry'", CCIconButton.class);
        view7f090071 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.retry(v);
            }
        });
        // imgCancelSearch and imgBack get only a click listener and no fragment field.
        view = Utils.findRequiredView(source, R.id.imgCancelSearch, "method 'onClick'");
        view7f09013d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.imgBack, "method 'onClick'");
        view7f09013b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        ListInvoiceFragment target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgSearch = null;
        target.lnSearch = null;
        target.edtSearch = null;
        target.spnReportTime = null;
        target.tvTime = null;
        target.tvTitle = null;
        target.tvMessageError = null;
        target.viewNodata = null;
        target.btnRetry = null;

        // Removing the listeners drops the views' references back to the fragment.
        view7f09015c.setOnClickListener(null);
        view7f09015c = null;
        view7f090071.setOnClickListener(null);
        view7f090071 = null;
        view7f09013d.setOnClickListener(null);
        view7f09013d = null;
        view7f09013b.setOnClickListener(null);
        view7f09013b = null;
    }
}
