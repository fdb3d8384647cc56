/*
 * Wires a category-editing fragment to its inflated layout by filling five view fields and
 * attaching click handlers to four views, then undoes this in unbind. The constructor looks each
 * view up by id in the source view and casts it where the field needs a specific type. It keeps
 * each clicked view in a field so unbind can later detach its listener. unbind may run only once,
 * because it clears target first and then throws if target is already null.
 */
package vn.com.cyretro.cukcukstartermobile.view.setuprestaurant.setupinventoryitemcategory;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.customview.EditTextInput;
import vn.com.cyretro.cukcukstartermobile.customview.tag.CCFlowLayout;

public class ChangeCategoryItemFragment_ViewBinding implements Unbinder {
  private ChangeCategoryItemFragment target;

  /**
   * Kept only so unbind can remove the logo's click listener; the other three view fields serve
   * the same purpose for their own views.
   */
  private View view7f090152;

  private View view7f09013b;

  private View view7f090319;

  private View view7f090072;

  public ChangeCategoryItemFragment_ViewBinding(final ChangeCategoryItemFragment target,
      View source) {
    this.target = target;

    View view;
    target.ccTag = Utils.findRequiredViewAsType(source, R.id.ccTag, "field 'ccTag'", CCFlowLayout.class);
    target.lnAdditionCategoryGroup = Utils.findRequiredViewAsType(source, R.id.lnAdditionCategoryGroup, "field 'lnAdditionCategoryGroup'", LinearLayout.class);
    // The logo is both a bound field and a click target, so it is looked up once and then cast,
    // not looked up twice.
    view = Utils.findRequiredView(source, R.id.imgLogoCategory, "field 'imgLogoCategory' and method 'onClickedImgLogo'");
    target.imgLogoCategory = Utils.castView(view, R.id.imgLogoCategory, "field 'imgLogoCategory'", AppCompatImageView.class);
    view7f090152 = view;
    // The debouncing listener keeps quick repeated taps from calling the fragment's handler more
    // than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickedImgLogo(clickedView);
      }
    });
    target.tvTitleSetupInventory = Utils.findRequiredViewAsType(source, R.id.tvTitleSetupInventory, "field 'tvTitleSetupInventory'", TextView.class);
    target.edtNameCategory = Utils.findRequiredViewAsType(source, R.id.edtNameCategory, "field 'edtNameCategory'", EditTextInput.class);
    // The back button, text Save and button Save have no fields on the fragment, only click
    // handlers.
    view = Utils.findRequiredView(source, R.id.imgBack, "method 'onClickedImgBack'");
    view7f09013b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickedImgBack(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSave, "method 'onClickedTVSave'");
    view7f090319 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickedTVSave(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSave, "method 'onClickedBtnSave'");
    view7f090072 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickedBtnSave(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ChangeCategoryItemFragment target = this.target;
    // Because target is set to null before any other cleanup, a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ccTag = null;
    target.lnAdditionCategoryGroup = null;
    target.imgLogoCategory = null;
    target.tvTitleSetupInventory = null;
    target.edtNameCategory = null;

    // Removing each listener drops the anonymous listener's reference to the fragment before the
    // stored view is released.
    view7f090152.setOnClickListener(null);
    view7f090152 = null;
    view7f09013b.setOnClickListener(null);
    view7f09013b = null;
    view7f090319.setOnClickListener(null);
    view7f090319 = null;
    view7f090072.setOnClickListener(null);
    view7f090072 = null;
  }
}
