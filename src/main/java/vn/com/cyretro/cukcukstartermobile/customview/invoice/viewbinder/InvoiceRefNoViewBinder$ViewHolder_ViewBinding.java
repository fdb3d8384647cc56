/*
 * Sets the tvTitle field of InvoiceRefNoViewBinder.ViewHolder from the view with id tv_title, and
 * nulls it on unbind.
 */
package vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.cukcukstartermobile.R;

public class InvoiceRefNoViewBinder$ViewHolder_ViewBinding implements Unbinder {
  private InvoiceRefNoViewBinder.ViewHolder target;

  @UiThread
  public InvoiceRefNoViewBinder$ViewHolder_ViewBinding(InvoiceRefNoViewBinder.ViewHolder target,
      View source) {
    this.target = target;

    // The id is tv_title while the field is tvTitle. The quoted string uses the field name for the
    // error message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    InvoiceRefNoViewBinder.ViewHolder target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
  }
}
