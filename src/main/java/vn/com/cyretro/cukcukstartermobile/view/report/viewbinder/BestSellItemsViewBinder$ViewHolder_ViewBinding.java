/*
 * Connects BestSellItemsViewBinder.ViewHolder to its row layout. The constructor finds the rank,
 * name, item amount, promotion amount, total amount and quantity views by id and stores them on
 * the holder. It fails with an exception if any view is missing or is not a TextView. unbind
 * reverses this by nulling all six fields.
 */
package vn.com.cyretro.cukcukstartermobile.view.report.viewbinder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.cukcukstartermobile.R;

public class BestSellItemsViewBinder$ViewHolder_ViewBinding implements Unbinder {
  private BestSellItemsViewBinder.ViewHolder target;

  @UiThread
  public BestSellItemsViewBinder$ViewHolder_ViewBinding(BestSellItemsViewBinder.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted text names the field in the error raised when a lookup fails.
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tvNumber, "field 'tvNumber'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvItemAmount = Utils.findRequiredViewAsType(source, R.id.tvItemAmount, "field 'tvItemAmount'", TextView.class);
    target.tvPromotionAmount = Utils.findRequiredViewAsType(source, R.id.tvPromotionAmount, "field 'tvPromotionAmount'", TextView.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tvTotalAmount, "field 'tvTotalAmount'", TextView.class);
    target.tvQuantity = Utils.findRequiredViewAsType(source, R.id.tvQuantity, "field 'tvQuantity'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BestSellItemsViewBinder.ViewHolder target = this.target;
    // A repeated unbind is rejected because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNumber = null;
    target.tvName = null;
    target.tvItemAmount = null;
    target.tvPromotionAmount = null;
    target.tvTotalAmount = null;
    target.tvQuantity = null;
  }
}
