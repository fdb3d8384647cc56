/*
 * Links the success fragment's login button to onclickLogin through a debouncing click listener
 * and keeps the button so unbind can detach it. No fields are injected, and unbind may be called
 * only once.
 */
package vn.com.cyretro.cukcukstartermobile.view.main.forgetpass.finish;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.com.cyretro.cukcukstartermobile.R;

public class ForgetPasswordSuccessFragment_ViewBinding implements Unbinder {
  private ForgetPasswordSuccessFragment target;

  private View btnStartLoginView;

  @UiThread
  public ForgetPasswordSuccessFragment_ViewBinding(final ForgetPasswordSuccessFragment target,
      View source) {
    this.target = target;

    View view;
    // The button is required: if the layout has no btnStartLogin, binding throws here.
    view = Utils.findRequiredView(source, R.id.btnStartLogin, "method 'onclickLogin'");
    btnStartLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onclickLogin();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Setting target to null marks the bindings as cleared, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    btnStartLoginView.setOnClickListener(null);
    btnStartLoginView = null;
  }
}
