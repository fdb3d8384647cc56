/*
 * Connects the detail fragment's toolbar, tab, pager and button views to its fields. It attaches
 * debouncing click listeners that call onBack, openpopupMenu and onFabClick. unbind clears all six
 * fields and detaches the three listeners, and a second call throws IllegalStateException.
 */
package vn.com.cyretro.cukcukstartermobile.view.setupinventory.detailinventorycategory;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import vn.com.cyretro.cukcukstartermobile.R;

public class DetailInventoryCategoryFragment_ViewBinding implements Unbinder {
  private DetailInventoryCategoryFragment target;

  /**
   * These three fields hold the clickable views (leading icon, menu button and add button) so that
   * unbind can detach their listeners without looking them up again.
   */
  private View view7f090150;

  private View view7f09006b;

  private View view7f090104;

  public DetailInventoryCategoryFragment_ViewBinding(final DetailInventoryCategoryFragment target,
      View source) {
    this.target = target;

    View view;
    // For a view that is both a field and a click target, the lookup and the cast are separate
    // steps. The same View object is stored in the field, kept for unbind, and given the listener.
    view = Utils.findRequiredView(source, R.id.imgLeadingIcon, "field 'imgLeadingIcon' and method 'onBack'");
    target.imgLeadingIcon = Utils.castView(view, R.id.imgLeadingIcon, "field 'imgLeadingIcon'", ImageView.class);
    view7f090150 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBack(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnMenu, "field 'btnMenu' and method 'openpopupMenu'");
    target.btnMenu = Utils.castView(view, R.id.btnMenu, "field 'btnMenu'", ImageView.class);
    view7f09006b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.openpopupMenu(clickedView);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.fab, "field 'fab' and method 'onFabClick'");
    target.fab = Utils.castView(view, R.id.fab, "field 'fab'", FloatingActionButton.class);
    view7f090104 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onFabClick(clickedView);
      }
    });
    target.tvToolBarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolBarTitle, "field 'tvToolBarTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    DetailInventoryCategoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so any later call to unbind throws at the check
    // above.
    this.target = null;

    target.imgLeadingIcon = null;
    target.btnMenu = null;
    target.tabLayout = null;
    target.mViewPager = null;
    target.fab = null;
    target.tvToolBarTitle = null;

    view7f090150.setOnClickListener(null);
    view7f090150 = null;
    view7f09006b.setOnClickListener(null);
    view7f09006b = null;
    view7f090104.setOnClickListener(null);
    view7f090104 = null;
  }
}
