/*
 * Binds ChangePasswordActivity to its layout. The constructor finds the toolbar title and the
 * three password inputs by id and stores them in the activity. It attaches click listeners on the
 * leading icon and the change button that call onBack and onChangePassword. unbind clears those
 * fields and listeners and drops the activity reference; a second call throws.
 */
package vn.com.cyretro.cukcukstartermobile.view.setting.changepassword;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.customview.EditTextInput;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  /**
   * Kept only so unbind can remove the click listeners; the activity has no fields for these two
   * views.
   */
  private View imgLeadingIconView;

  private View btnChangePasswordView;

  @UiThread
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    // The decor view of the activity's window is the search root, so the content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    View view;
    target.tvToolBarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolBarTitle, "field 'tvToolBarTitle'", TextView.class);
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edtPassword, "field 'edtPassword'", EditTextInput.class);
    target.edtPasswordChange = Utils.findRequiredViewAsType(source, R.id.edtPasswordChange, "field 'edtPasswordChange'", EditTextInput.class);
    // Each lookup throws if its id is missing or not of the given class, naming the field in the
    // message.
    target.edtConfirmPass = Utils.findRequiredViewAsType(source, R.id.edtConfirmPass, "field 'edtConfirmPass'", EditTextInput.class);
    view = Utils.findRequiredView(source, R.id.imgLeadingIcon, "method 'onBack'");
    imgLeadingIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnChangePassword, "method 'onChangePassword'");
    btnChangePasswordView = view;
    // Taps on the button are debounced, which keeps a rapid double tap from starting two change
    // requests at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangePassword();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePasswordActivity target = this.target;
    // A null target means unbind already ran, so repeating it fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolBarTitle = null;
    target.edtPassword = null;
    target.edtPasswordChange = null;
    target.edtConfirmPass = null;

    imgLeadingIconView.setOnClickListener(null);
    imgLeadingIconView = null;
    btnChangePasswordView.setOnClickListener(null);
    btnChangePasswordView = null;
  }
}
