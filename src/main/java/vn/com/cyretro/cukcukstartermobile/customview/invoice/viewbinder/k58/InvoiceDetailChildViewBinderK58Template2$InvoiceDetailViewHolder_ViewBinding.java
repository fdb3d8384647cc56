/*
 * Binds the tvName and tvAmount text views of the second k58 child detail template's holder and
 * clears them on unbind. The constructor resolves both ids from the source view and fails on the
 * first one that is missing or is not a TextView. unbind throws IllegalStateException when called
 * a second time, because target is cleared first.
 */
package vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder.k58;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.cukcukstartermobile.R;

public class InvoiceDetailChildViewBinderK58Template2$InvoiceDetailViewHolder_ViewBinding implements Unbinder {
  private InvoiceDetailChildViewBinderK58Template2.InvoiceDetailViewHolder target;

  @UiThread
  public InvoiceDetailChildViewBinderK58Template2$InvoiceDetailViewHolder_ViewBinding(
      InvoiceDetailChildViewBinderK58Template2.InvoiceDetailViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    // Both layouts of this holder family must provide a TextView with id tvAmount, or construction
    // fails here.
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceDetailChildViewBinderK58Template2.InvoiceDetailViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    // Once cleared, the holder must not be used until it is bound again.
    target.tvAmount = null;
  }
}
