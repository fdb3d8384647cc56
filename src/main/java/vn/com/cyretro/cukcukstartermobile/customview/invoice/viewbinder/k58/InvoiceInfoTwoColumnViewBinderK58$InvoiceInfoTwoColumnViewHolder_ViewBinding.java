/*
 * Fills and clears the four views of the K58 two-column info row holder: a label and a content
 * view for each column. The constructor finds them by id in the row view; unbind nulls the holder
 * and all four fields, and is allowed only once.
 */
package vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder.k58;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.cukcukstartermobile.R;

public class InvoiceInfoTwoColumnViewBinderK58$InvoiceInfoTwoColumnViewHolder_ViewBinding implements Unbinder {
  private InvoiceInfoTwoColumnViewBinderK58.InvoiceInfoTwoColumnViewHolder target;

  public InvoiceInfoTwoColumnViewBinderK58$InvoiceInfoTwoColumnViewHolder_ViewBinding(InvoiceInfoTwoColumnViewBinderK58.InvoiceInfoTwoColumnViewHolder target,
      View source) {
    this.target = target;

    // Lookups run in order, so if one id is missing, the exception leaves the fields after it
    // unset.
    target.tvLabel1 = Utils.findRequiredViewAsType(source, R.id.tvLabel1, "field 'tvLabel1'", TextView.class);
    target.tvContent1 = Utils.findRequiredViewAsType(source, R.id.tvContent1, "field 'tvContent1'", TextView.class);
    target.tvLabel2 = Utils.findRequiredViewAsType(source, R.id.tvLabel2, "field 'tvLabel2'", TextView.class);
    target.tvContent2 = Utils.findRequiredViewAsType(source, R.id.tvContent2, "field 'tvContent2'", TextView.class);
  }

  @Override
  public void unbind() {
    InvoiceInfoTwoColumnViewBinderK58.InvoiceInfoTwoColumnViewHolder target = this.target;
    // Guards against a second unbind, since target was set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All four references are dropped so the holder no longer keeps the row views alive.
    target.tvLabel1 = null;
    target.tvContent1 = null;
    target.tvLabel2 = null;
    target.tvContent2 = null;
  }
}
