/*
 * Binds the tvName and tvAmount text views of the k58 child detail holder and clears them on
 * unbind. The constructor resolves both ids from the source view in turn and fails on the first
 * one that is missing or is not a TextView. unbind throws if it is called after the bindings were
 * already cleared.
 */
package vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder.k58;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.cukcukstartermobile.R;

public class InvoiceDetailChildViewBinderK58$InvoiceDetailViewHolder_ViewBinding implements Unbinder {
  private InvoiceDetailChildViewBinderK58.InvoiceDetailViewHolder target;

  @UiThread
  public InvoiceDetailChildViewBinderK58$InvoiceDetailViewHolder_ViewBinding(
      InvoiceDetailChildViewBinderK58.InvoiceDetailViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    // Both views are required; a layout lacking tvAmount fails here even though tvName was already
    // set.
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceDetailChildViewBinderK58.InvoiceDetailViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these two lines the holder's views are null, so using the holder after unbind would
    // hit null references.
    target.tvName = null;
    target.tvAmount = null;
  }
}
