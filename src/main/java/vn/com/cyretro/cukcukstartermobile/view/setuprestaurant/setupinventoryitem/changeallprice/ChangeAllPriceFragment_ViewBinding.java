/*
 * Connects the fragment's seven view fields to views looked up by id in the inflated layout, and
 * sets them back to null on unbind through ButterKnife's Unbinder contract.
 */
package vn.com.cyretro.cukcukstartermobile.view.setuprestaurant.setupinventoryitem.changeallprice;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.customview.CCEditText;
import vn.com.cyretro.cukcukstartermobile.customview.CCIconButton;

public class ChangeAllPriceFragment_ViewBinding implements Unbinder {
  private ChangeAllPriceFragment target;

  /**
   * Each lookup fails with an exception that names the field if the id is missing from the layout
   * or the view has another type. This makes a broken layout show up here rather than as a later
   * NullPointerException.
   */
  @UiThread
  public ChangeAllPriceFragment_ViewBinding(ChangeAllPriceFragment target, View source) {
    this.target = target;

    target.ccPrice = Utils.findRequiredViewAsType(source, R.id.ccPrice, "field 'ccPrice'", CCEditText.class);
    target.ccPriceS = Utils.findRequiredViewAsType(source, R.id.ccPriceS, "field 'ccPriceS'", CCEditText.class);
    target.ccPriceM = Utils.findRequiredViewAsType(source, R.id.ccPriceM, "field 'ccPriceM'", CCEditText.class);
    target.ccPriceL = Utils.findRequiredViewAsType(source, R.id.ccPriceL, "field 'ccPriceL'", CCEditText.class);
    target.groupSize = Utils.findRequiredViewAsType(source, R.id.groupSize, "field 'groupSize'", Group.class);
    target.ccibOK = Utils.findRequiredViewAsType(source, R.id.ccibOK, "field 'ccibOK'", CCIconButton.class);
    target.ccibClose = Utils.findRequiredViewAsType(source, R.id.ccibClose, "field 'ccibClose'", CCIconButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeAllPriceFragment target = this.target;
    // A second unbind call finds target already null and throws, so each binding can be cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, which marks this binding as
    // used even if a later line fails.
    this.target = null;

    // Nulling the fields means the fragment no longer holds views from a layout that has been
    // destroyed.
    target.ccPrice = null;
    target.ccPriceS = null;
    target.ccPriceM = null;
    target.ccPriceL = null;
    target.groupSize = null;
    target.ccibOK = null;
    target.ccibClose = null;
  }
}
