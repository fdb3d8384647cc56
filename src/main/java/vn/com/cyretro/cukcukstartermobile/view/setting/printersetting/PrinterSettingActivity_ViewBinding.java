/*
 * Fills PrinterSettingActivity's bound fields with views looked up by id under a root view; the
 * single-argument constructor uses the window's decor view. Clicks on the leading icon go to
 * onBack through a debouncing listener. unbind nulls every field and removes that click listener.
 * It may run only once, because the target reference is cleared and a second call throws
 * IllegalStateException.
 */
package vn.com.cyretro.cukcukstartermobile.view.setting.printersetting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import vn.com.cyretro.cukcukstartermobile.R;

public class PrinterSettingActivity_ViewBinding implements Unbinder {
  private PrinterSettingActivity target;

  /**
   * This keeps the leading icon after the target's fields are nulled, so unbind can still detach
   * its listener.
   */
  private View view7f090150;

  @UiThread
  public PrinterSettingActivity_ViewBinding(PrinterSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrinterSettingActivity_ViewBinding(final PrinterSettingActivity target, View source) {
    this.target = target;

    View view;
    target.tvToolBarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolBarTitle, "field 'tvToolBarTitle'", TextView.class);
    // One lookup serves both the imgBack field and the onBack handler. The description names both
    // uses for the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.imgLeadingIcon, "field 'imgBack' and method 'onBack'");
    target.imgBack = Utils.castView(view, R.id.imgLeadingIcon, "field 'imgBack'", ImageView.class);
    view7f090150 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack(p0);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrinterSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a repeated unbind reaches the guard above and throws instead
    // of touching views again.
    this.target = null;

    target.tvToolBarTitle = null;
    target.imgBack = null;
    target.tabLayout = null;
    target.viewPager = null;

    view7f090150.setOnClickListener(null);
    view7f090150 = null;
  }
}
