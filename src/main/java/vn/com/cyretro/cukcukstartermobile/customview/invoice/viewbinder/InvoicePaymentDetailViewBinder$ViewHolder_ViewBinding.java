/*
 * Resolves the label and content TextViews for an InvoicePaymentDetailViewBinder.ViewHolder from
 * the row view. unbind nulls them so the holder no longer references those views.
 */
package vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.cukcukstartermobile.R;

public class InvoicePaymentDetailViewBinder$ViewHolder_ViewBinding implements Unbinder {
  private InvoicePaymentDetailViewBinder.ViewHolder target;

  @UiThread
  public InvoicePaymentDetailViewBinder$ViewHolder_ViewBinding(
      InvoicePaymentDetailViewBinder.ViewHolder target, View source) {
    // Kept so unbind can find the holder. After unbind it is null, which marks the binding as
    // cleared.
    this.target = target;

    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tvLabel, "field 'tvLabel'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    InvoicePaymentDetailViewBinder.ViewHolder target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLabel = null;
    target.tvContent = null;
  }
}
