/*
 * Connects the four view fields of an InventoryItemViewHolder to the views in its row layout and
 * releases them again on unbind.
 */
package vn.com.cyretro.cukcukstartermobile.view.setuprestaurant.setupinventoryitem.inventoryitem;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.cukcukstartermobile.R;

public class InventoryItemViewBinder$InventoryItemViewHolder_ViewBinding implements Unbinder {
  private InventoryItemViewBinder.InventoryItemViewHolder target;

  @UiThread
  public InventoryItemViewBinder$InventoryItemViewHolder_ViewBinding(
      InventoryItemViewBinder.InventoryItemViewHolder target, View source) {
    this.target = target;

    // Each lookup finds the view by id inside source and casts it to the given type, and
    // ButterKnife throws an IllegalStateException that names the field if the view is missing or
    // has the wrong type.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", AppCompatImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btnDelete, "field 'btnDelete'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InventoryItemViewBinder.InventoryItemViewHolder target = this.target;
    // target also serves as the bound flag: the first unbind clears it, so a second call throws
    // instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.btnDelete = null;
  }
}
