/*
 * Connects one category row holder to its layout. The constructor looks up five child views in the
 * row's root view by id and stores each one, cast to its expected type, in the holder's fields.
 * unbind later clears those same fields, and it can only run once per binding.
 */
package vn.com.cyretro.cukcukstartermobile.view.setupinventory.inventorycategory;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.cukcukstartermobile.R;

public class CategoryViewBinder$ViewHolder_ViewBinding implements Unbinder {
  private CategoryViewBinder.ViewHolder target;

  @UiThread
  public CategoryViewBinder$ViewHolder_ViewBinding(CategoryViewBinder.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing or the view has another type, so the
    // layout must contain all five views with these types.
    target.imgCategoryInventory = Utils.findRequiredViewAsType(source, R.id.imgCategoryInventory, "field 'imgCategoryInventory'", AppCompatImageView.class);
    target.imgDelete = Utils.findRequiredViewAsType(source, R.id.imgDelete, "field 'imgDelete'", AppCompatImageView.class);
    target.imgEdit = Utils.findRequiredViewAsType(source, R.id.imgEdit, "field 'imgEdit'", AppCompatImageView.class);
    target.tvNameCategory = Utils.findRequiredViewAsType(source, R.id.tvNameCategory, "field 'tvNameCategory'", TextView.class);
    target.ivSwap = Utils.findRequiredViewAsType(source, R.id.ivSwap, "field 'ivSwap'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryViewBinder.ViewHolder target = this.target;
    // A second unbind call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgCategoryInventory = null;
    target.imgDelete = null;
    target.imgEdit = null;
    target.tvNameCategory = null;
    target.ivSwap = null;
  }
}
