/*
 * Connects ChangeRestaurantTypeActivity to its layout. The constructor finds each required view by
 * id in the given root, casts it into the activity's fields, and sends the back icon, cancel
 * button and OK button clicks to onClick, cancel and btnOkClicked through debouncing listeners.
 * The OK button has no activity field: only its view is kept here so its listener can be removed.
 * unbind clears every field and listener, and it throws if called a second time.
 */
package vn.com.cyretro.cukcukstartermobile.view.setting.changerestauranttype;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatRadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.customview.CCIconButton;

public class ChangeRestaurantTypeActivity_ViewBinding implements Unbinder {
  private ChangeRestaurantTypeActivity target;

  private View imgBackClickView;

  private View btnCancelClickView;

  private View btnOkClickView;

  @UiThread
  public ChangeRestaurantTypeActivity_ViewBinding(ChangeRestaurantTypeActivity target) {
    // The window's decor view is the root, so the layout must already be in place; a missing id
    // makes the lookup throw with the given description.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeRestaurantTypeActivity_ViewBinding(final ChangeRestaurantTypeActivity target,
      View source) {
    this.target = target;

    View view;
    // This view is both stored in a field and given a click listener, which is why its description
    // names a field and a method.
    view = Utils.findRequiredView(source, R.id.imgLeadingIcon, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.imgLeadingIcon, "field 'imgBack'", ImageView.class);
    imgBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'cancel'");
    target.btnCancel = Utils.castView(view, R.id.btnCancel, "field 'btnCancel'", CCIconButton.class);
    btnCancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel(p0);
      }
    });
    // These views get no click handlers; they are only cast and assigned to the activity.
    target.rGroupDeleteOption = Utils.findRequiredViewAsType(source, R.id.rGroupDeleteOption, "field 'rGroupDeleteOption'", RadioGroup.class);
    target.radAllData = Utils.findRequiredViewAsType(source, R.id.radAllData, "field 'radAllData'", AppCompatRadioButton.class);
    target.radSaleData = Utils.findRequiredViewAsType(source, R.id.radSaleData, "field 'radSaleData'", AppCompatRadioButton.class);
    target.lnKeepDataOption = Utils.findRequiredViewAsType(source, R.id.lnKeepDataOption, "field 'lnKeepDataOption'", LinearLayout.class);
    target.chkKeepInventoryItemData = Utils.findRequiredViewAsType(source, R.id.chkKeepInventoryItemData, "field 'chkKeepInventoryItemData'", AppCompatCheckBox.class);
    target.chkKeepMapObject = Utils.findRequiredViewAsType(source, R.id.chkKeepMapObject, "field 'chkKeepMapObject'", AppCompatCheckBox.class);
    view = Utils.findRequiredView(source, R.id.btnOk, "method 'btnOkClicked'");
    btnOkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnOkClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeRestaurantTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.btnCancel = null;
    target.rGroupDeleteOption = null;
    target.radAllData = null;
    target.radSaleData = null;
    target.lnKeepDataOption = null;
    target.chkKeepInventoryItemData = null;
    target.chkKeepMapObject = null;

    // Listeners are removed through the saved views, because the activity fields are already
    // cleared and the OK button never had a field.
    imgBackClickView.setOnClickListener(null);
    imgBackClickView = null;
    btnCancelClickView.setOnClickListener(null);
    btnCancelClickView = null;
    btnOkClickView.setOnClickListener(null);
    btnOkClickView = null;
  }
}
