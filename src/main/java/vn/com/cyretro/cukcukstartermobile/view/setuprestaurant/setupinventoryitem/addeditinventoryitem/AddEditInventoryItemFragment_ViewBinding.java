/*
 * Binds the form views of AddEditInventoryItemFragment, covering name, price, unit, category,
 * image and per-size options. It also sends taps on btnSave, imgBack and rlChooseImage to onSave,
 * OnclickBack and chooseImage. For each clickable view, the one view found is cast into the
 * fragment's field, given a listener and kept here as well. unbind clears every field, detaches
 * the three listeners and throws if the binding was already cleared.
 */
package vn.com.cyretro.cukcukstartermobile.view.setuprestaurant.setupinventoryitem.addeditinventoryitem;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.customview.CCEditText;
import vn.com.cyretro.cukcukstartermobile.customview.CCSpinnerWithButton;
import vn.com.cyretro.cukcukstartermobile.customview.EditTextInput;
import vn.com.cyretro.cukcukstartermobile.customview.SizeBottleView;

/**
 * Binds the views of AddEditInventoryItemFragment and routes the save, back and choose-image taps
 * to it; each lookup throws if its id is missing from fragment_add_edit_inventory_item.
 */
public class AddEditInventoryItemFragment_ViewBinding implements Unbinder {
  private AddEditInventoryItemFragment target;

  /**
   * These references exist only so unbind can remove the listeners after target's fields are
   * nulled.
   */
  private View viewBtnSave;

  private View viewImgBack;

  private View viewRlChooseImage;

  @UiThread
  public AddEditInventoryItemFragment_ViewBinding(final AddEditInventoryItemFragment target, View source) {
    this.target = target;

    View view;
    // Found once as a plain View, then cast for the field. The same object also receives the
    // listener.
    view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'onSave'");
    // castView throws if the view under btnSave is not a TextView, and its message names the
    // field.
    target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", TextView.class);
    viewBtnSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSave(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'OnclickBack'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // OnclickBack takes no argument, so unlike onSave and chooseImage it is not given the
        // tapped view.
        target.OnclickBack();
      }
    });
    target.imgInventoryItemAvatar = Utils.findRequiredViewAsType(source, R.id.imgInventoryItemAvatar, "field 'imgInventoryItemAvatar'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.rlChooseImage, "field 'rlChooseImage' and method 'chooseImage'");
    // The layout must use a FrameLayout, or a subclass, under rlChooseImage for this cast to pass.
    target.rlChooseImage = Utils.castView(view, R.id.rlChooseImage, "field 'rlChooseImage'", FrameLayout.class);
    viewRlChooseImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseImage(p0);
      }
    });
    target.tvInventoryItemName = Utils.findRequiredViewAsType(source, R.id.tvInventoryItemName, "field 'tvInventoryItemName'", EditTextInput.class);
    target.ccetPrice = Utils.findRequiredViewAsType(source, R.id.ccetPrice, "field 'ccetPrice'", CCEditText.class);
    target.ccswbUnit = Utils.findRequiredViewAsType(source, R.id.ccswbUnit, "field 'ccswbUnit'", CCSpinnerWithButton.class);
    target.ccswbCategory = Utils.findRequiredViewAsType(source, R.id.ccswbCategory, "field 'ccswbCategory'", CCSpinnerWithButton.class);
    // Kept as a plain View with no cast, so any view type under this id is accepted.
    target.csMoreOptionDrinkTear = Utils.findRequiredView(source, R.id.csMoreOptionDrinkTear, "field 'csMoreOptionDrinkTear'");
    target.swItemBySize = Utils.findRequiredViewAsType(source, R.id.swItemBySize, "field 'swItemBySize'", SwitchCompat.class);
    target.sbvSizeS = Utils.findRequiredViewAsType(source, R.id.sbvSizeS, "field 'sbvSizeS'", SizeBottleView.class);
    target.sbvSizeM = Utils.findRequiredViewAsType(source, R.id.sbvSizeM, "field 'sbvSizeM'", SizeBottleView.class);
    target.sbvSizeL = Utils.findRequiredViewAsType(source, R.id.sbvSizeL, "field 'sbvSizeL'", SizeBottleView.class);
    // A ConstraintLayout Group sets the visibility of all the views it references together.
    target.groupDefaultSize = Utils.findRequiredViewAsType(source, R.id.groupDefaultSize, "field 'groupDefaultSize'", Group.class);
    target.groupPrice = Utils.findRequiredViewAsType(source, R.id.groupPrice, "field 'groupPrice'", LinearLayout.class);
    target.ccswDefaultSize = Utils.findRequiredViewAsType(source, R.id.ccswDefaultSize, "field 'ccswDefaultSize'", CCSpinnerWithButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddEditInventoryItemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind, these fields are null, so fragment code that reads them at that point meets
    // null.
    target.btnSave = null;
    target.tvTitle = null;
    target.imgBack = null;
    target.imgInventoryItemAvatar = null;
    target.rlChooseImage = null;
    target.tvInventoryItemName = null;
    target.ccetPrice = null;
    target.ccswbUnit = null;
    target.ccswbCategory = null;
    target.csMoreOptionDrinkTear = null;
    target.swItemBySize = null;
    target.sbvSizeS = null;
    target.sbvSizeM = null;
    target.sbvSizeL = null;
    target.groupDefaultSize = null;
    target.groupPrice = null;
    target.ccswDefaultSize = null;

    // Each listener holds target. Removing the listeners before dropping the references cuts the
    // views' link to the fragment.
    viewBtnSave.setOnClickListener(null);
    viewBtnSave = null;
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewRlChooseImage.setOnClickListener(null);
    viewRlChooseImage = null;
  }
}
