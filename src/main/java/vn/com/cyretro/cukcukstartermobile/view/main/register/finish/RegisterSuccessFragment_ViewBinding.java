/*
 * Binds the email, phone and password TextViews and the start button of RegisterSuccessFragment by
 * id, and routes button clicks to btnLoginClicked. unbind nulls those fields and detaches the
 * listener. A second unbind throws IllegalStateException because target is already null.
 */
package vn.com.cyretro.cukcukstartermobile.view.main.register.finish;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.com.cyretro.cukcukstartermobile.R;

public class RegisterSuccessFragment_ViewBinding implements Unbinder {
  private RegisterSuccessFragment target;

  /**
   * Kept so that unbind can remove the click listener after the target's fields have been cleared.
   */
  private View btnStartUsingView;

  public RegisterSuccessFragment_ViewBinding(final RegisterSuccessFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type, naming the field in the message.
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tvEmail, "field 'tvEmail'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvPassword = Utils.findRequiredViewAsType(source, R.id.tvPassword, "field 'tvPassword'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnStartUsing, "field 'btnStartUsing' and method 'btnLoginClicked'");
    target.btnStartUsing = Utils.castView(view, R.id.btnStartUsing, "field 'btnStartUsing'", Button.class);
    btnStartUsingView = view;
    // ButterKnife's DebouncingOnClickListener drops clicks that arrive right after one it has just
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.btnLoginClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterSuccessFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEmail = null;
    target.tvPhone = null;
    target.tvPassword = null;
    target.btnStartUsing = null;

    btnStartUsingView.setOnClickListener(null);
    btnStartUsingView = null;
  }
}
