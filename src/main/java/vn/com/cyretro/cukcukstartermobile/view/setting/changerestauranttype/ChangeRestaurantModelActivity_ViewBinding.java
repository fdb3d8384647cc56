/*
 * Connects ChangeRestaurantModelActivity to its layout. The constructor finds the password input,
 * back icon and cancel button in the given root view and stores them in the activity's fields. It
 * sends the icon and button clicks to onClick and cancel through debouncing listeners. unbind
 * undoes this by clearing the fields and listeners, and it may run only once per binding.
 */
package vn.com.cyretro.cukcukstartermobile.view.setting.changerestauranttype;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.customview.CCIconButton;
import vn.com.cyretro.cukcukstartermobile.customview.EditTextInput;

public class ChangeRestaurantModelActivity_ViewBinding implements Unbinder {
  private ChangeRestaurantModelActivity target;

  private View imgBackClickView;

  private View btnCancelClickView;

  @UiThread
  public ChangeRestaurantModelActivity_ViewBinding(ChangeRestaurantModelActivity target) {
    // The window's decor view is the root, so the layout must already be set on the activity;
    // Utils.findRequiredView throws, with the given description, if an id is missing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeRestaurantModelActivity_ViewBinding(final ChangeRestaurantModelActivity target,
      View source) {
    this.target = target;

    View view;
    target.edt = Utils.findRequiredViewAsType(source, R.id.edtPass, "field 'edt'", EditTextInput.class);
    view = Utils.findRequiredView(source, R.id.imgLeadingIcon, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.imgLeadingIcon, "field 'imgBack'", ImageView.class);
    // The clicked view is kept here so unbind can still detach its listener after the activity
    // field has been set to null.
    imgBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'cancel'");
    target.btnCancel = Utils.castView(view, R.id.btnCancel, "field 'btnCancel'", CCIconButton.class);
    btnCancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeRestaurantModelActivity target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edt = null;
    target.imgBack = null;
    target.btnCancel = null;

    imgBackClickView.setOnClickListener(null);
    imgBackClickView = null;
    btnCancelClickView.setOnClickListener(null);
    btnCancelClickView = null;
  }
}
