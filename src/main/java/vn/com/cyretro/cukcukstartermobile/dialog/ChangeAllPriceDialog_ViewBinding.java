/*
 * Binds ChangeAllPriceDialog under ButterKnife's Unbinder contract: the constructor looks up each
 * required view in the source view and assigns it to the dialog's fields, then attaches debounced
 * click listeners to the OK and close buttons. It keeps the dialog and both clickable views so
 * that unbind can null the fields and detach the listeners. unbind works once; a second call
 * throws.
 */
package vn.com.cyretro.cukcukstartermobile.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.customview.CCEditText;
import vn.com.cyretro.cukcukstartermobile.customview.CCIconButton;

/**
 * Fills ChangeAllPriceDialog's fields from fragment_change_all_price and wires OK/close to onOk and
 * onClose; unbind clears them again.
 */
public class ChangeAllPriceDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; the second-call check tests this field.
   */
  private ChangeAllPriceDialog target;

  /**
   * Kept only so unbind can remove the listeners set on these views.
   */
  private View okClick;
  private View closeClick;

  @UiThread
  public ChangeAllPriceDialog_ViewBinding(final ChangeAllPriceDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the string
    // names the field in that error.
    target.ccPrice = Utils.findRequiredViewAsType(source, R.id.ccPrice, "field 'ccPrice'", CCEditText.class);
    target.ccPriceS = Utils.findRequiredViewAsType(source, R.id.ccPriceS, "field 'ccPriceS'", CCEditText.class);
    target.ccPriceM = Utils.findRequiredViewAsType(source, R.id.ccPriceM, "field 'ccPriceM'", CCEditText.class);
    target.ccPriceL = Utils.findRequiredViewAsType(source, R.id.ccPriceL, "field 'ccPriceL'", CCEditText.class);
    view = Utils.findRequiredView(source, R.id.ccibOk, "field 'ccibOk' and method 'onOk'");
    target.ccibOk = Utils.castView(view, R.id.ccibOk, "field 'ccibOk'", CCIconButton.class);
    okClick = view;
    // ButterKnife's debouncing listener ignores clicks that arrive before the main thread has
    // finished with the current one, so a double tap does not run onOk twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOk(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ccibClose, "field 'ccibClose' and method 'onClose'");
    target.ccibClose = Utils.castView(view, R.id.ccibClose, "field 'ccibClose'", CCIconButton.class);
    closeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvNoteDescription = Utils.findRequiredViewAsType(source, R.id.tvNoteDescription, "field 'tvNoteDescription'", TextView.class);
    target.tv1Size = Utils.findRequiredViewAsType(source, R.id.tv1Size, "field 'tv1Size'", TextView.class);
    target.groupSize = Utils.findRequiredViewAsType(source, R.id.groupSize, "field 'groupSize'", Group.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeAllPriceDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail at the check above.
    this.target = null;

    target.ccPrice = null;
    target.ccPriceS = null;
    target.ccPriceM = null;
    target.ccPriceL = null;
    target.ccibOk = null;
    target.ccibClose = null;
    target.tvTitle = null;
    target.tvNoteDescription = null;
    target.tv1Size = null;
    target.groupSize = null;

    // Removing the listeners drops the anonymous classes that hold the dialog.
    okClick.setOnClickListener(null);
    okClick = null;
    closeClick.setOnClickListener(null);
    closeClick = null;
  }
}
