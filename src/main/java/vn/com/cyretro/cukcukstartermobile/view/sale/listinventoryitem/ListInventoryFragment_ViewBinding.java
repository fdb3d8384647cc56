/*
 * Binds the views of ListInventoryFragment from an inflated root into its fields and sends
 * debounced clicks on the no-data message to onNavigatorAddCategory. unbind undoes this and may
 * run once per binding.
 */
package vn.com.cyretro.cukcukstartermobile.view.sale.listinventoryitem;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.com.cyretro.cukcukstartermobile.R;

public class ListInventoryFragment_ViewBinding implements Unbinder {
  private ListInventoryFragment target;

  /**
   * Kept so unbind can still detach the click listener after the target's fields are cleared.
   */
  private View viewTvShowMsgNoData;

  public ListInventoryFragment_ViewBinding(ListInventoryFragment target, View source) {
    this.target = target;

    target.viewNoData = Utils.findRequiredView(source, R.id.view_nodata, "field 'viewNoData'");
    target.imageNodata = Utils.findRequiredViewAsType(source, R.id.imageNodata, "field 'imageNodata'", AppCompatImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tvShowMsgNoData, "field 'tvShowMsgNoData' and method 'onNavigatorAddCategory'");
    target.tvShowMsgNoData = Utils.castView(view, R.id.tvShowMsgNoData, "field 'tvShowMsgNoData'", TextView.class);
    viewTvShowMsgNoData = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onNavigatorAddCategory(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ListInventoryFragment target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewNoData = null;
    target.imageNodata = null;
    target.tvShowMsgNoData = null;

    viewTvShowMsgNoData.setOnClickListener(null);
    viewTvShowMsgNoData = null;
  }
}
