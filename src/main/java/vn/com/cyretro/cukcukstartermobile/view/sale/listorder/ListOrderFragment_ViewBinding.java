/*
 * Binds the placeholder view to ListOrderFragment.viewNoData and routes its debounced clicks to
 * addNewOrder. unbind clears both and may run only once.
 */
package vn.com.cyretro.cukcukstartermobile.view.sale.listorder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.com.cyretro.cukcukstartermobile.R;

public class ListOrderFragment_ViewBinding implements Unbinder {
  private ListOrderFragment target;

  private View viewNoDataView;

  public ListOrderFragment_ViewBinding(final ListOrderFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.view_nodata, "field 'viewNoData' and method 'addNewOrder'");
    target.viewNoData = view;
    viewNoDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.addNewOrder(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ListOrderFragment target = this.target;
    // The first unbind nulls target, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewNoData = null;

    viewNoDataView.setOnClickListener(null);
    viewNoDataView = null;
  }
}
