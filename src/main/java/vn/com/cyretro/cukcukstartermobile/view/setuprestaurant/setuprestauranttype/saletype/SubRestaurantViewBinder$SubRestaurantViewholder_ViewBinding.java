/*
 * Butter Knife binding for a sale-type grid row. It assigns the icon, the label and the root view
 * into the holder's fields, then nulls them in unbind. The holder's bindData uses those fields, so
 * they must be bound before any data is shown.
 */
package vn.com.cyretro.cukcukstartermobile.view.setuprestaurant.setuprestauranttype.saletype;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.cukcukstartermobile.R;

public class SubRestaurantViewBinder$SubRestaurantViewholder_ViewBinding implements Unbinder {
  private SubRestaurantViewBinder.SubRestaurantViewholder target;

  @UiThread
  public SubRestaurantViewBinder$SubRestaurantViewholder_ViewBinding(
      SubRestaurantViewBinder.SubRestaurantViewholder target, View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", AppCompatImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    // The lnRoot field is filled from the view with id ctRoot, and bindData puts the row's click
    // listener on it.
    target.lnRoot = Utils.findRequiredView(source, R.id.ctRoot, "field 'lnRoot'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SubRestaurantViewBinder.SubRestaurantViewholder target = this.target;
    // Calling unbind twice throws, since the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvContent = null;
    target.lnRoot = null;
  }
}
