/*
 * Binds the phone and email inputs of RegisterStep1Fragment by id and sends next-button clicks to
 * onClickNextStep. unbind clears both fields and the listener, and throws IllegalStateException if
 * it is called twice.
 */
package vn.com.cyretro.cukcukstartermobile.view.main.register.step1;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.customview.EditTextInput;

public class RegisterStep1Fragment_ViewBinding implements Unbinder {
  private RegisterStep1Fragment target;

  private View btnNextStepView;

  public RegisterStep1Fragment_ViewBinding(final RegisterStep1Fragment target, View source) {
    this.target = target;

    target.edtPhoneNumber = Utils.findRequiredViewAsType(source, R.id.edtPhoneNumber, "field 'edtPhoneNumber'", EditTextInput.class);
    target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edtEmail, "field 'edtEmail'", EditTextInput.class);
    View view;
    // The button is not stored on the fragment; only its view is kept here so that unbind can
    // detach the listener.
    view = Utils.findRequiredView(source, R.id.btnNextStep, "method 'onClickNextStep'");
    btnNextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickNextStep(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterStep1Fragment target = this.target;
    // target is set to null right after this check, which is how a second unbind is detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtPhoneNumber = null;
    target.edtEmail = null;

    btnNextStepView.setOnClickListener(null);
    btnNextStepView = null;
  }
}
