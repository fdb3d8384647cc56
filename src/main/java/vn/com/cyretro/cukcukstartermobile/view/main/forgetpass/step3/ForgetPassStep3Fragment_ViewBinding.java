/*
 * Connects ForgetPassStep3Fragment to its inflated layout. The constructor finds the two password
 * inputs and the submit button by id and fails if one is missing or has the wrong type. It sends
 * button clicks to onClickNextStep. unbind undoes all of this exactly once.
 */
package vn.com.cyretro.cukcukstartermobile.view.main.forgetpass.step3;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.customview.EditTextInput;

public class ForgetPassStep3Fragment_ViewBinding implements Unbinder {
  private ForgetPassStep3Fragment target;

  private View btnNexStepFinishView;

  public ForgetPassStep3Fragment_ViewBinding(final ForgetPassStep3Fragment target, View source) {
    this.target = target;

    View view;
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edtPassword, "field 'edtPassword'", EditTextInput.class);
    target.edtConfirmPassword = Utils.findRequiredViewAsType(source, R.id.edtConfirmPassword, "field 'edtConfirmPassword'", EditTextInput.class);
    view = Utils.findRequiredView(source, R.id.btnNexStepFinish, "method 'onClickNextStep'");
    btnNexStepFinishView = view;
    // DebouncingOnClickListener drops repeated taps that arrive in quick succession before passing
    // the click on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickNextStep(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPassStep3Fragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtPassword = null;
    target.edtConfirmPassword = null;

    // Removing the listener before dropping the reference stops later taps from reaching a
    // fragment that is gone.
    btnNexStepFinishView.setOnClickListener(null);
    btnNexStepFinishView = null;
  }
}
