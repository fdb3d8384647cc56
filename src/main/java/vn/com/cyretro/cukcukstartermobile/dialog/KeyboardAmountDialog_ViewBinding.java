/*
 * Binds KeyboardAmountDialog's accept button, a TextView, and routes its taps to onDoneClick.
 * unbind clears the field and the listener, and it can be called only once.
 */
package vn.com.cyretro.cukcukstartermobile.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.com.cyretro.cukcukstartermobile.R;

public class KeyboardAmountDialog_ViewBinding implements Unbinder {
  private KeyboardAmountDialog target;

  private View acceptClick;

  public KeyboardAmountDialog_ViewBinding(final KeyboardAmountDialog target, View source) {
    this.target = target;

    View view;
    // The view with this id is required, so a layout without it makes the constructor throw,
    // naming both the field and the method.
    view = Utils.findRequiredView(source, R.id.dialog_key_btnAccept, "field 'dialog_key_btnAccept' and method 'onDoneClick'");
    target.dialog_key_btnAccept = Utils.castView(view, R.id.dialog_key_btnAccept, "field 'dialog_key_btnAccept'", TextView.class);
    acceptClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed through unchanged as onDoneClick's argument.
        target.onDoneClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    KeyboardAmountDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialog_key_btnAccept = null;

    // Removing the listener breaks the view's reference back to the dialog through the anonymous
    // listener.
    acceptClick.setOnClickListener(null);
    acceptClick = null;
  }
}
