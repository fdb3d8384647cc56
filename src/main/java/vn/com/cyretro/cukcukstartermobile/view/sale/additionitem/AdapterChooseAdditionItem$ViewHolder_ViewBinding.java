/*
 * Wires the views of one AdapterChooseAdditionItem.ViewHolder to its fields and click handlers,
 * and undoes that wiring on unbind. The constructor looks up each required view in the row layout
 * by id and stores the typed views on the holder. It routes clicks on btn_sub, btn_add and vThief
 * through debouncing listeners to the holder's btn_subClicked, btn_addClicked and onRootClick.
 * unbind may be called once after construction: it clears the holder's fields and detaches the
 * three listeners.
 */
package vn.com.cyretro.cukcukstartermobile.view.sale.additionitem;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.customview.CCRoundButton;

public class AdapterChooseAdditionItem$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private AdapterChooseAdditionItem.ViewHolder target;

  /**
   * The three clickable views are kept here so unbind can remove their listeners; vThief has no
   * matching field on the holder.
   */
  private View btnSubView;

  private View btnAddView;

  private View vThiefView;

  public AdapterChooseAdditionItem$ViewHolder_ViewBinding(
      final AdapterChooseAdditionItem.ViewHolder target, View source) {
    this.target = target;

    View view;
    target.cbSelected = Utils.findRequiredViewAsType(source, R.id.cbSelected, "field 'cbSelected'", AppCompatCheckBox.class);
    target.tvQuantity = Utils.findRequiredViewAsType(source, R.id.tv_edit_quantity, "field 'tvQuantity'", TextView.class);
    target.llControl = Utils.findRequiredView(source, R.id.llControl, "field 'llControl'");
    // findRequiredView fails when the id is absent, so the layout must contain every bound id; the
    // description text is used in that failure message.
    view = Utils.findRequiredView(source, R.id.btn_sub, "field 'btnSub' and method 'btn_subClicked'");
    target.btnSub = Utils.castView(view, R.id.btn_sub, "field 'btnSub'", CCRoundButton.class);
    btnSubView = view;
    // DebouncingOnClickListener drops clicks that arrive while another click is still being
    // dispatched, so a rapid double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.btn_subClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'btn_addClicked'");
    target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", CCRoundButton.class);
    btnAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.btn_addClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.vThief, "method 'onRootClick'");
    vThiefView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onRootClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterChooseAdditionItem.ViewHolder target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbSelected = null;
    target.tvQuantity = null;
    target.llControl = null;
    target.btnSub = null;
    target.btnAdd = null;

    // Listeners are removed so the views stop referencing the holder through the anonymous
    // listener classes.
    btnSubView.setOnClickListener(null);
    btnSubView = null;
    btnAddView.setOnClickListener(null);
    btnAddView = null;
    vThiefView.setOnClickListener(null);
    vThiefView = null;
  }
}
