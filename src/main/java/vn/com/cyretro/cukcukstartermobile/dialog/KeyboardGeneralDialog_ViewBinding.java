/*
 * Connects KeyboardGeneralDialog's accept button, typed as CCIconButton, to its onDoneClick
 * handler through a debouncing click listener. unbind clears the dialog's field and the stored
 * view's listener, and it throws on a second call.
 */
package vn.com.cyretro.cukcukstartermobile.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.customview.CCIconButton;

public class KeyboardGeneralDialog_ViewBinding implements Unbinder {
  private KeyboardGeneralDialog target;

  private View acceptClick;

  public KeyboardGeneralDialog_ViewBinding(final KeyboardGeneralDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.dialog_key_btnAccept, "field 'dialog_key_btnAccept' and method 'onDoneClick'");
    // castView checks that the found view is a CCIconButton and throws if the layout uses another
    // type under this id.
    target.dialog_key_btnAccept = Utils.castView(view, R.id.dialog_key_btnAccept, "field 'dialog_key_btnAccept'", CCIconButton.class);
    // The view is kept here because the target's field is set to null during unbind, but the
    // listener must still be removed from this view.
    acceptClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDoneClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    KeyboardGeneralDialog target = this.target;
    // Setting target to null right after this check is the marker that makes any later unbind call
    // throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialog_key_btnAccept = null;

    acceptClick.setOnClickListener(null);
    acceptClick = null;
  }
}
