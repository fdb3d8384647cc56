/*
 * Fills the view fields of an InventoryItemSwipeViewBinder.ViewHolder from a row view and clears
 * them again. The constructor must run on the inflated row before bindData reads any field. unbind
 * may run only once per binding, because it throws when target is already null.
 */
package vn.com.cyretro.cukcukstartermobile.view.sale.listinventoryitem;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.cukcukstartermobile.R;

/**
 * Binds the row views of InventoryItemSwipeViewBinder.ViewHolder; each lookup throws if the id is
 * missing from item_inventory_item_swipe.
 */
public class InventoryItemSwipeViewBinder$ViewHolder_ViewBinding implements Unbinder {
  private InventoryItemSwipeViewBinder.ViewHolder target;

  @UiThread
  public InventoryItemSwipeViewBinder$ViewHolder_ViewBinding(InventoryItemSwipeViewBinder.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredView fails when the id is absent, and the typed variant also checks the class.
    // btnNote and btnPromotion stay plain View because the row code only sets their visibility and
    // click listeners.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", AppCompatImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvQuantity = Utils.findRequiredViewAsType(source, R.id.tvQuantity, "field 'tvQuantity'", TextView.class);
    target.btnNote = Utils.findRequiredView(source, R.id.btnNote, "field 'btnNote'");
    target.btnPromotion = Utils.findRequiredView(source, R.id.btnPromotion, "field 'btnPromotion'");
  }

  @Override
  @CallSuper
  public void unbind() {
    InventoryItemSwipeViewBinder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields means a second unbind stops at the check above and never
    // touches the fields twice.
    this.target = null;

    target.img = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.tvQuantity = null;
    target.btnNote = null;
    target.btnPromotion = null;
  }
}
