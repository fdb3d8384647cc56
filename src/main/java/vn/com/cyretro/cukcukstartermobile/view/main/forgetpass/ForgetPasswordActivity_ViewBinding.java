/*
 * Connects ForgetPasswordActivity's annotated fields and click handler to views found under a root
 * view. The two text views and the leading icon are looked up by id and cast, and the icon gets a
 * debouncing click listener that calls imgBackClicked. unbind reverses this by nulling the
 * target's fields and detaching the listener; it may run only once.
 */
package vn.com.cyretro.cukcukstartermobile.view.main.forgetpass;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.com.cyretro.cukcukstartermobile.R;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  private ForgetPasswordActivity target;

  private View imgLeadingIconView;

  @UiThread
  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    // When no root view is given, views are searched in the activity window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.tvToolBarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolBarTitle, "field 'tvToolBarTitle'", TextView.class);
    target.tvStep = Utils.findRequiredViewAsType(source, R.id.tvStep, "field 'tvStep'", TextView.class);
    // One lookup serves both the field and the click method, so the failure message names both if
    // the view is missing.
    view = Utils.findRequiredView(source, R.id.imgLeadingIcon, "field 'imgLeadingIcon' and method 'imgBackClicked'");
    target.imgLeadingIcon = Utils.castView(view, R.id.imgLeadingIcon, "field 'imgLeadingIcon'", AppCompatImageView.class);
    // Kept so that unbind can still detach the listener after the target's field has been cleared.
    imgLeadingIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.imgBackClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    // A second unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolBarTitle = null;
    target.tvStep = null;
    target.imgLeadingIcon = null;

    imgLeadingIconView.setOnClickListener(null);
    imgLeadingIconView = null;
  }
}
