/*
 * Connects the addition-category fragment's views to its fields and sends clicks on the leading
 * icon to onBack through a debouncing listener. unbind reverses this by clearing the fields and
 * detaching the listener, and it works only once per binding.
 */
package vn.com.cyretro.cukcukstartermobile.view.setupinventory.additioninventorycategory;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.customview.tag.CCFlowLayout;

public class AdditionInventoryCategoryFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled in. It stays set until unbind, and null marks bindings
   * that are already cleared.
   */
  private AdditionInventoryCategoryFragment target;

  /**
   * Holds the leading-icon view so that unbind can remove its click listener without another
   * lookup.
   */
  private View view7f090150;

  public AdditionInventoryCategoryFragment_ViewBinding(final AdditionInventoryCategoryFragment target,
      View source) {
    this.target = target;

    View view;
    target.ccTag = Utils.findRequiredViewAsType(source, R.id.ccTag, "field 'ccTag'", CCFlowLayout.class);
    target.lnAdditionCategoryGroup = Utils.findRequiredViewAsType(source, R.id.lnAdditionCategoryGroup, "field 'lnAdditionCategoryGroup'", LinearLayout.class);
    target.viewToolBar = Utils.findRequiredViewAsType(source, R.id.viewToolBar, "field 'viewToolBar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.imgLeadingIcon, "method 'onBack'");
    view7f090150 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBack(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    AdditionInventoryCategoryFragment target = this.target;
    // A second call to unbind fails fast here, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ccTag = null;
    target.lnAdditionCategoryGroup = null;
    target.viewToolBar = null;

    view7f090150.setOnClickListener(null);
    view7f090150 = null;
  }
}
