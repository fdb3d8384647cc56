/*
 * Wires the restaurant-info row holder to its text view and releases it again. The constructor
 * looks up R.id.tvContent in the source view and stores it as a TextView on the holder. unbind may
 * run only once, because it clears the target before touching fields and a second call throws.
 */
package vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.cukcukstartermobile.R;

public class InvoiceRestaurantInfoViewBinder$ViewHolder_ViewBinding implements Unbinder {
  private InvoiceRestaurantInfoViewBinder.ViewHolder target;

  @UiThread
  public InvoiceRestaurantInfoViewBinder$ViewHolder_ViewBinding(
      InvoiceRestaurantInfoViewBinder.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at once if the inflated layout has no tvContent or it is not a
    // TextView, so every layout this holder is built from must contain one.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceRestaurantInfoViewBinder.ViewHolder target = this.target;
    // A null target means unbind already ran, and a repeated call is an error rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the holder's reference to the text view, so the holder must not be bound again after
    // this.
    target.tvContent = null;
  }
}
