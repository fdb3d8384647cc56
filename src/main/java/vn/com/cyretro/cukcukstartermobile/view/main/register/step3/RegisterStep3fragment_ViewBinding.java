/*
 * Connects RegisterStep3fragment to its layout. It places the two password inputs into the
 * fragment's fields and routes clicks on the next-step button to onClickNextStep through a
 * debouncing listener. unbind undoes both and may be called only once.
 */
package vn.com.cyretro.cukcukstartermobile.view.main.register.step3;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.customview.EditTextInput;

public class RegisterStep3fragment_ViewBinding implements Unbinder {
  private RegisterStep3fragment target;

  private View btnNexStepFinish;

  public RegisterStep3fragment_ViewBinding(RegisterStep3fragment target, View source) {
    this.target = target;

    View view;
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edtPassword, "field 'edtPassword'", EditTextInput.class);
    target.edtConfirmPassword = Utils.findRequiredViewAsType(source, R.id.edtConfirmPassword, "field 'edtConfirmPassword'", EditTextInput.class);
    view = Utils.findRequiredView(source, R.id.btnNexStepFinish, "method 'onClickNextStep'");
    btnNexStepFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickNextStep(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterStep3fragment target = this.target;
    // A second unbind finds the target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtPassword = null;
    target.edtConfirmPassword = null;

    // Removing the listener stops the button from holding the fragment through the target the
    // listener captured.
    btnNexStepFinish.setOnClickListener(null);
    btnNexStepFinish = null;
  }
}
