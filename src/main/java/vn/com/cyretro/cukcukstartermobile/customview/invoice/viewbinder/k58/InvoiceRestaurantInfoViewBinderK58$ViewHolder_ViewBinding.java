/*
 * Connects the restaurant-info row's ViewHolder to its single tvContent TextView. unbind clears
 * the view field and rejects a second call.
 */
package vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder.k58;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.cukcukstartermobile.R;

public class InvoiceRestaurantInfoViewBinderK58$ViewHolder_ViewBinding implements Unbinder {
  private InvoiceRestaurantInfoViewBinderK58.ViewHolder target;

  public InvoiceRestaurantInfoViewBinderK58$ViewHolder_ViewBinding(
      InvoiceRestaurantInfoViewBinderK58.ViewHolder target, View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    InvoiceRestaurantInfoViewBinderK58.ViewHolder target = this.target;
    // Once unbind has run, target is null, so another call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping this reference lets the holder stop pointing at a row view that has been released.
    target.tvContent = null;
  }
}
