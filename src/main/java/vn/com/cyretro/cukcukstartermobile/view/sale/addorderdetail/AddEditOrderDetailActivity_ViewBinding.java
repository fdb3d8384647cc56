/*
 * Connects AddEditOrderDetailActivity's view fields to the views in its layout and routes clicks
 * on four of them to the activity's handlers. The constructor looks up each view by resource id
 * and stores it on the target. For btn_sub, btn_add, tvSave and tvCancel it also keeps the view in
 * its own field, so unbind can later detach the click listener. unbind may run only once, and
 * after it the activity's bound fields are null.
 */
package vn.com.cyretro.cukcukstartermobile.view.sale.addorderdetail;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.customview.CCRoundButton;
import vn.com.cyretro.cukcukstartermobile.customview.MultiStateToggleButton;
import vn.com.cyretro.cukcukstartermobile.customview.keybroad.CustomEditTextMoney;

public class AddEditOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private AddEditOrderDetailActivity target;

  /**
   * Holds the btn_sub view so unbind can clear its click listener. The next three view fields do
   * the same for btn_add, tvSave and tvCancel.
   */
  private View view7f09007d;

  private View view7f090077;

  private View view7f090319;

  private View view7f0902c5;

  /**
   * Uses the window's decor view as the search root, so every id bound below must exist somewhere
   * in the activity's whole view tree.
   */
  public AddEditOrderDetailActivity_ViewBinding(AddEditOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddEditOrderDetailActivity_ViewBinding(final AddEditOrderDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws, with the quoted field description in its message, if the id is
    // missing or the view has another type. The layout must therefore contain every id bound here.
    target.edtAmount = Utils.findRequiredViewAsType(source, R.id.edtAmount, "field 'edtAmount'", CustomEditTextMoney.class);
    target.edtQuantity = Utils.findRequiredViewAsType(source, R.id.edtQuantity, "field 'edtQuantity'", CustomEditTextMoney.class);
    target.scrMain = Utils.findRequiredViewAsType(source, R.id.scrMain, "field 'scrMain'", ScrollView.class);
    target.tvItemName = Utils.findRequiredViewAsType(source, R.id.tvItemName, "field 'tvItemName'", TextView.class);
    // The view is found once, then both cast into the field and wired to onSubQuantity. The
    // description names both uses so a lookup failure points at either one.
    view = Utils.findRequiredView(source, R.id.btn_sub, "field 'btnSub' and method 'onSubQuantity'");
    target.btnSub = Utils.castView(view, R.id.btn_sub, "field 'btnSub'", CCRoundButton.class);
    view7f09007d = view;
    // A debouncing listener ignores a second click that comes before the main thread has
    // re-enabled clicks, so a fast double tap on the button calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSubQuantity(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onAddQuantity'");
    target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", CCRoundButton.class);
    view7f090077 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddQuantity(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSave, "field 'tvSave' and method 'save'");
    target.tvSave = Utils.castView(view, R.id.tvSave, "field 'tvSave'", TextView.class);
    view7f090319 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.save(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCancel, "field 'tvCancel' and method 'cancel'");
    target.tvCancel = Utils.castView(view, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    view7f0902c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // cancel takes no View, unlike the other three handlers, so the clicked view is not passed
        // on.
        target.cancel();
      }
    });
    target.tvItemPrice = Utils.findRequiredViewAsType(source, R.id.tvItemPrice, "field 'tvItemPrice'", TextView.class);
    target.edtDescription = Utils.findRequiredViewAsType(source, R.id.edtDescription, "field 'edtDescription'", EditText.class);
    target.lnMain = Utils.findRequiredViewAsType(source, R.id.lnMain, "field 'lnMain'", LinearLayout.class);
    target.lnPromotion = Utils.findRequiredViewAsType(source, R.id.lnPromotion, "field 'lnPromotion'", LinearLayout.class);
    target.togglePromotion = Utils.findRequiredViewAsType(source, R.id.togglePromotion, "field 'togglePromotion'", MultiStateToggleButton.class);
  }

  @Override
  public void unbind() {
    AddEditOrderDetailActivity target = this.target;
    // A null target means unbind already ran, so calling it twice throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtAmount = null;
    target.edtQuantity = null;
    target.scrMain = null;
    target.tvItemName = null;
    target.btnSub = null;
    target.btnAdd = null;
    target.tvSave = null;
    target.tvCancel = null;
    target.tvItemPrice = null;
    target.edtDescription = null;
    target.lnMain = null;
    target.lnPromotion = null;
    target.togglePromotion = null;

    // Listeners are removed so the kept views no longer hold the anonymous listeners, which
    // capture the activity.
    view7f09007d.setOnClickListener(null);
    view7f09007d = null;
    view7f090077.setOnClickListener(null);
    view7f090077 = null;
    view7f090319.setOnClickListener(null);
    view7f090319 = null;
    view7f0902c5.setOnClickListener(null);
    view7f0902c5 = null;
  }
}
