/*
 * Wires the views of InventoryItemSettingFragment's layout into the fragment's fields and sends
 * taps on four of them to its handlers through debounced listeners. The constructor finds, casts
 * and stores each required view on the target. unbind reverses every step and may run only once
 * per binding.
 */
package vn.com.cyretro.cukcukstartermobile.view.setuprestaurant.setupinventoryitem.inventoryitem;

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

public class InventoryItemSettingFragment_ViewBinding implements Unbinder {
  /**
   * Kept until unbind, which uses null here as its already-cleared flag.
   */
  private InventoryItemSettingFragment target;

  /**
   * The four View fields keep the clickable views so unbind can detach their listeners after the
   * fragment's own fields are nulled.
   */
  private View imgLeadingIconView;

  private View btnMenuView;

  private View fabView;

  private View btnNextView;

  public InventoryItemSettingFragment_ViewBinding(final InventoryItemSettingFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming this description, if the id is missing from the layout, so a
    // broken binding fails at bind time rather than at the first tap.
    view = Utils.findRequiredView(source, R.id.imgLeadingIcon, "field 'imgLeadingIcon' and method 'onBack'");
    target.imgLeadingIcon = Utils.castView(view, R.id.imgLeadingIcon, "field 'imgLeadingIcon'", ImageView.class);
    imgLeadingIconView = view;
    // The listener captures the constructor's final target parameter, not the field, so nulling
    // the field alone would not release the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnMenu, "field 'btnMenu' and method 'openpopupMenu'");
    target.btnMenu = Utils.castView(view, R.id.btnMenu, "field 'btnMenu'", ImageView.class);
    btnMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openpopupMenu();
      }
    });
    // These two views get no click handler, so only the fragment field is set and no View is kept
    // here.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.fab, "field 'fab' and method 'onFabClick'");
    target.fab = Utils.castView(view, R.id.fab, "field 'fab'", FloatingActionButton.class);
    fabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFabClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onNext'");
    target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", TextView.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNext(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InventoryItemSettingFragment target = this.target;
    // A second unbind call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLeadingIcon = null;
    target.btnMenu = null;
    target.tabLayout = null;
    target.mViewPager = null;
    target.fab = null;
    target.btnNext = null;

    // Detaching each listener drops its hold on the fragment before the view reference is
    // released.
    imgLeadingIconView.setOnClickListener(null);
    imgLeadingIconView = null;
    btnMenuView.setOnClickListener(null);
    btnMenuView = null;
    fabView.setOnClickListener(null);
    fabView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
