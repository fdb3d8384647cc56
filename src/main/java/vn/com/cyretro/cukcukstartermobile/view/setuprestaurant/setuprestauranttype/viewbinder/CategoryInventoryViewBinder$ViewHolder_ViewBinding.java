/*
 * Butter Knife binding for a category row. It assigns the category icon, the delete icon, the name
 * label and the swap handle into the holder's fields, and nulls them again in unbind. The holder's
 * constructor and bindData use these fields, so they must be assigned before either runs.
 */
package vn.com.cyretro.cukcukstartermobile.view.setuprestaurant.setuprestauranttype.viewbinder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.cukcukstartermobile.R;

public class CategoryInventoryViewBinder$ViewHolder_ViewBinding implements Unbinder {
  private CategoryInventoryViewBinder.ViewHolder target;

  @UiThread
  public CategoryInventoryViewBinder$ViewHolder_ViewBinding(
      CategoryInventoryViewBinder.ViewHolder target, View source) {
    this.target = target;

    target.imgCategoryInventory = Utils.findRequiredViewAsType(source, R.id.imgCategoryInventory, "field 'imgCategoryInventory'", AppCompatImageView.class);
    target.imgDelete = Utils.findRequiredViewAsType(source, R.id.imgDelete, "field 'imgDelete'", AppCompatImageView.class);
    target.tvNameCategory = Utils.findRequiredViewAsType(source, R.id.tvNameCategory, "field 'tvNameCategory'", TextView.class);
    target.ivSwap = Utils.findRequiredViewAsType(source, R.id.ivSwap, "field 'ivSwap'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryInventoryViewBinder.ViewHolder target = this.target;
    // A repeated unbind throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgCategoryInventory = null;
    target.imgDelete = null;
    target.tvNameCategory = null;
    target.ivSwap = null;
  }
}
