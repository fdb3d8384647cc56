/*
 * Looks up the settings screen's views under a root view, stores them in SettingActivity's fields
 * and sends taps on the four rows and the back icon to SettingActivity.onClick. Each clickable
 * view is also kept in a field here, so unbind can remove its listener later. unbind then nulls
 * the activity's fields, and a second call is rejected.
 */
package vn.com.cyretro.cukcukstartermobile.view.setting.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.com.cyretro.cukcukstartermobile.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a repeated unbind is detected.
   */
  private SettingActivity target;

  private View lnTTnhView;

  private View lnGeneralSettingView;

  private View lnPrinterView;

  private View lnChangePassView;

  private View imgBackView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view as the root, so every id below must already be in the
    // activity's content view when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the text names the field and method so the
    // error says which binding failed.
    view = Utils.findRequiredView(source, R.id.lnTtnh, "field 'lnTTnh' and method 'onClick'");
    target.lnTTnh = Utils.castView(view, R.id.lnTtnh, "field 'lnTTnh'", LinearLayout.class);
    // Kept only so unbind can later detach this view's click listener.
    lnTTnhView = view;
    // DebouncingOnClickListener holds back rapid repeated clicks, so a double tap does not open
    // the target screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lnGeneralSetting, "field 'lnGeneralSetting' and method 'onClick'");
    target.lnGeneralSetting = Utils.castView(view, R.id.lnGeneralSetting, "field 'lnGeneralSetting'", LinearLayout.class);
    lnGeneralSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lnPrinter, "field 'lnPrinter' and method 'onClick'");
    target.lnPrinter = Utils.castView(view, R.id.lnPrinter, "field 'lnPrinter'", LinearLayout.class);
    lnPrinterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lnChangePass, "field 'lnChangePass' and method 'onClick'");
    target.lnChangePass = Utils.castView(view, R.id.lnChangePass, "field 'lnChangePass'", LinearLayout.class);
    lnChangePassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The id is R.id.imgLeadingIcon but the field is imgBack; onClick switches on this id to call
    // finish.
    view = Utils.findRequiredView(source, R.id.imgLeadingIcon, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.imgLeadingIcon, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title has no listener, so no view is kept for it and unbind only nulls the field.
    target.tvToolBarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolBarTitle, "field 'tvToolBarTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind throws IllegalStateException here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lnTTnh = null;
    target.lnGeneralSetting = null;
    target.lnPrinter = null;
    target.lnChangePass = null;
    target.imgBack = null;
    target.tvToolBarTitle = null;

    // Removing listeners drops the anonymous classes that capture target, so the views no longer
    // reach the activity after unbinding.
    lnTTnhView.setOnClickListener(null);
    lnTTnhView = null;
    lnGeneralSettingView.setOnClickListener(null);
    lnGeneralSettingView = null;
    lnPrinterView.setOnClickListener(null);
    lnPrinterView = null;
    lnChangePassView.setOnClickListener(null);
    lnChangePassView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
