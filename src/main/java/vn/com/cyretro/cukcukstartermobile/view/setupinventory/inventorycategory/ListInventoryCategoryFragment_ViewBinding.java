/*
 * Fills the toolbar icon, toolbar title and rvData fields of ListInventoryCategoryFragment from
 * its view, and nulls them on unbind. Binding must happen before the fragment uses those fields,
 * and a second unbind throws.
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
import vn.com.cyretro.cukcukstartermobile.customview.MISARecyclerViewDragAndSwipe;

/**
 * Binds the toolbar views and the drag-and-drop list of ListInventoryCategoryFragment; each lookup
 * throws if its id is missing from fragment_list_category_inventory_setup.
 */
public class ListInventoryCategoryFragment_ViewBinding implements Unbinder {
  private ListInventoryCategoryFragment target;

  @UiThread
  public ListInventoryCategoryFragment_ViewBinding(ListInventoryCategoryFragment target, View source) {
    this.target = target;

    target.imgLeadingIcon = Utils.findRequiredViewAsType(source, R.id.imgLeadingIcon, "field 'imgLeadingIcon'", AppCompatImageView.class);
    target.tvToolBarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolBarTitle, "field 'tvToolBarTitle'", TextView.class);
    // The view under rvData must be a MISARecyclerViewDragAndSwipe or a subclass. A plain
    // RecyclerView under that id fails the type check here.
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rvData, "field 'rvData'", MISARecyclerViewDragAndSwipe.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListInventoryCategoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind fail at the check above.
    this.target = null;

    target.imgLeadingIcon = null;
    target.tvToolBarTitle = null;
    target.rvData = null;
  }
}
