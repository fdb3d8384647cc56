/*
 * Fills and clears the label and content views of the K58 bold-italic payment detail row holder.
 * The constructor finds both TextViews by id in the row view and keeps the holder; unbind nulls
 * the holder and both views, and may run only once.
 */
package vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder.k58;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.cukcukstartermobile.R;

public class InvoicePaymentDetailBoldItalicViewBinderK58$ViewHolder_ViewBinding implements Unbinder {
  private InvoicePaymentDetailBoldItalicViewBinderK58.ViewHolder target;

  public InvoicePaymentDetailBoldItalicViewBinderK58$ViewHolder_ViewBinding(InvoicePaymentDetailBoldItalicViewBinderK58.ViewHolder target,
      View source) {
    this.target = target;

    // The layout must have both R.id.tvLabel and R.id.tvContent as TextViews, or the lookup throws
    // IllegalStateException naming the field.
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tvLabel, "field 'tvLabel'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    InvoicePaymentDetailBoldItalicViewBinderK58.ViewHolder target = this.target;
    // Once target is nulled by the first unbind, any repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The holder itself stays in use; only its view references are cleared.
    target.tvLabel = null;
    target.tvContent = null;
  }
}
