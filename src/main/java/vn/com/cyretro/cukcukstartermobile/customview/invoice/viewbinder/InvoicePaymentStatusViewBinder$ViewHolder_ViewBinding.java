/*
 * Looks up the ivStatus AppCompatImageView for an InvoicePaymentStatusViewBinder.ViewHolder and
 * clears it on unbind.
 */
package vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.cukcukstartermobile.R;

public class InvoicePaymentStatusViewBinder$ViewHolder_ViewBinding implements Unbinder {
  private InvoicePaymentStatusViewBinder.ViewHolder target;

  @UiThread
  public InvoicePaymentStatusViewBinder$ViewHolder_ViewBinding(
      InvoicePaymentStatusViewBinder.ViewHolder target, View source) {
    this.target = target;

    // The view must be an AppCompatImageView, not a TextView as in the other invoice rows, or the
    // lookup throws.
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.ivStatus, "field 'ivStatus'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    InvoicePaymentStatusViewBinder.ViewHolder target = this.target;
    // Rejects a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivStatus = null;
  }
}
