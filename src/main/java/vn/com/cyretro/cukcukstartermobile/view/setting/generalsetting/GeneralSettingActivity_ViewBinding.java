/*
 * Binds GeneralSettingActivity's fields to layout views using Butter Knife and routes clicks to
 * its handlers. The constructor finds each required view by id and assigns the eight fields. It
 * then attaches debounced listeners: ccButton opens the restaurant-type screen, the leading icon
 * finishes the activity, and four row containers call the matching toggle methods. Each clicked
 * view is kept in a field so that unbind, which may run only once, can detach those listeners
 * while clearing the activity's fields.
 */
package vn.com.cyretro.cukcukstartermobile.view.setting.generalsetting;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.customview.CCIconButton;

public class GeneralSettingActivity_ViewBinding implements Unbinder {
  private GeneralSettingActivity target;

  /**
   * There is one field per view that received a click listener, six in all, so unbind can detach
   * each of them.
   */
  private View view7f0a0077;

  private View view7f0a0170;

  private View view7f0a01f2;

  private View view7f0a01f3;

  private View view7f0a01f1;

  private View view7f0a01f0;

  public GeneralSettingActivity_ViewBinding(GeneralSettingActivity target) {
    // Falls back to the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  public GeneralSettingActivity_ViewBinding(final GeneralSettingActivity target, View source) {
    this.target = target;

    View view;
    // The description text appears only in the error raised when the id is missing or the cast
    // fails.
    view = Utils.findRequiredView(source, R.id.ccButton, "field 'ccButton' and method 'toChangeRestaurantModel'");
    target.ccButton = Utils.castView(view, R.id.ccButton, "field 'ccButton'", CCIconButton.class);
    view7f0a0077 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toChangeRestaurantModel();
      }
    });
    // The layout id imgLeadingIcon is bound to the field imgBack, so renaming either side needs
    // this binding updated.
    view = Utils.findRequiredView(source, R.id.imgLeadingIcon, "field 'imgBack' and method 'finishActivity'");
    target.imgBack = Utils.castView(view, R.id.imgLeadingIcon, "field 'imgBack'", ImageView.class);
    view7f0a0170 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishActivity();
      }
    });
    target.tvToolBarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolBarTitle, "field 'tvToolBarTitle'", TextView.class);
    target.swpTakeAway = Utils.findRequiredViewAsType(source, R.id.swpTakeAway, "field 'swpTakeAway'", SwitchCompat.class);
    target.swpPromotion = Utils.findRequiredViewAsType(source, R.id.swpPromotion, "field 'swpPromotion'", SwitchCompat.class);
    target.swpVAT = Utils.findRequiredViewAsType(source, R.id.swpVAT, "field 'swpVAT'", SwitchCompat.class);
    target.swpSuggestPayment = Utils.findRequiredViewAsType(source, R.id.swpSuggestPayment, "field 'swpSuggestPayment'", SwitchCompat.class);
    target.rgRestaurantType = Utils.findRequiredViewAsType(source, R.id.rg_restaurant_type, "field 'rgRestaurantType'", RadioGroup.class);
    // Row containers get only a click handler and no field. The handler flips the switch inside
    // the row, so the row tap, not the switch itself, is what triggers a write.
    view = Utils.findRequiredView(source, R.id.rlPromotion, "method 'rlPromotionClicked'");
    view7f0a01f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rlPromotionClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlVAT, "method 'rlVATClicked'");
    view7f0a01f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rlVATClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlTakeAway, "method 'rlTakeAwayClicked'");
    view7f0a01f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rlTakeAwayClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlSuggestPayment, "method 'rlSuggestPaymentClicked'");
    view7f0a01f0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rlSuggestPaymentClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GeneralSettingActivity target = this.target;
    // target is cleared just below, so a second call throws here before any view is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ccButton = null;
    target.imgBack = null;
    target.tvToolBarTitle = null;
    target.swpTakeAway = null;
    target.swpPromotion = null;
    target.swpVAT = null;
    target.swpSuggestPayment = null;
    target.rgRestaurantType = null;

    // Removing the listeners drops the views' references to the activity held by the anonymous
    // handlers.
    view7f0a0077.setOnClickListener(null);
    view7f0a0077 = null;
    view7f0a0170.setOnClickListener(null);
    view7f0a0170 = null;
    view7f0a01f2.setOnClickListener(null);
    view7f0a01f2 = null;
    view7f0a01f3.setOnClickListener(null);
    view7f0a01f3 = null;
    view7f0a01f1.setOnClickListener(null);
    view7f0a01f1 = null;
    view7f0a01f0.setOnClickListener(null);
    view7f0a01f0 = null;
  }
}
