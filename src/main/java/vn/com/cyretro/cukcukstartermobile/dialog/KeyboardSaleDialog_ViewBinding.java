/*
 * Wires KeyboardSaleDialog's accept TextView to onDoneClick with a debouncing click listener, and
 * clears both the field and the listener on unbind.
 */
package vn.com.cyretro.cukcukstartermobile.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.com.cyretro.cukcukstartermobile.R;

public class KeyboardSaleDialog_ViewBinding implements Unbinder {
  private KeyboardSaleDialog target;

  private View acceptClick;

  public KeyboardSaleDialog_ViewBinding(final KeyboardSaleDialog target, View source) {
    this.target = target;

    View view;
    // The same id and field name as in the other keyboard dialogs are used here, but this binding
    // casts the view to TextView.
    view = Utils.findRequiredView(source, R.id.dialog_key_btnAccept, "field 'dialog_key_btnAccept' and method 'onDoneClick'");
    target.dialog_key_btnAccept = Utils.castView(view, R.id.dialog_key_btnAccept, "field 'dialog_key_btnAccept'", TextView.class);
    acceptClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Repeated taps close together are filtered out before this call reaches onDoneClick.
        target.onDoneClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    KeyboardSaleDialog target = this.target;
    // The guard makes unbind usable once per binding, and the second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialog_key_btnAccept = null;

    acceptClick.setOnClickListener(null);
    acceptClick = null;
  }
}
