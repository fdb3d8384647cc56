/*
 * Binds ForgetPassStep1Fragment to its inflated layout. It injects the edtInputPhone field and
 * routes clicks on btnNext through a debouncing listener to onClickNext, passing the clicked view.
 * unbind clears the field and the listener once; a second call throws.
 */
package vn.com.cyretro.cukcukstartermobile.view.main.forgetpass.step1;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.customview.EditTextInput;

public class ForgetPassStep1Fragment_ViewBinding implements Unbinder {
  private ForgetPassStep1Fragment target;

  private View btnNextView;

  @UiThread
  public ForgetPassStep1Fragment_ViewBinding(final ForgetPassStep1Fragment target, View source) {
    this.target = target;

    View view;
    // Both views are required, so a layout missing either id fails binding at this point instead
    // of later.
    target.edtInputPhone = Utils.findRequiredViewAsType(source, R.id.edtInputPhone, "field 'edtInputPhone'", EditTextInput.class);
    view = Utils.findRequiredView(source, R.id.btnNext, "method 'onClickNext'");
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickNext(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the field be cleared after this.target has been set to null.
    ForgetPassStep1Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtInputPhone = null;

    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
