/*
 * Binds the tab bar, pager and add button of OrderManagerFragment from its inflated layout with
 * ButterKnife. Button clicks go to the fragment's onClick through a debouncing listener that drops
 * rapid repeat clicks. unbind undoes all of this and may run only once; a second call throws.
 */
package vn.com.cyretro.cukcukstartermobile.view.sale.listorder;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import vn.com.cyretro.cukcukstartermobile.R;

public class OrderManagerFragment_ViewBinding implements Unbinder {
  private OrderManagerFragment target;

  private View viewFabAddOrder;

  public OrderManagerFragment_ViewBinding(final OrderManagerFragment target, View source) {
    this.target = target;

    View view;
    // The required lookups throw when an ID is missing from the layout or has another view type,
    // so a layout change fails at bind time rather than later.
    target.tlOrderManager = Utils.findRequiredViewAsType(source, R.id.tlOrderManager, "field 'tlOrderManager'", TabLayout.class);
    target.vpOrderManager = Utils.findRequiredViewAsType(source, R.id.vpOrderManager, "field 'vpOrderManager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.fabAddOrder, "field 'fabAddOrder' and method 'onClick'");
    target.fabAddOrder = Utils.castView(view, R.id.fabAddOrder, "field 'fabAddOrder'", FloatingActionButton.class);
    viewFabAddOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    OrderManagerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlOrderManager = null;
    target.vpOrderManager = null;
    target.fabAddOrder = null;

    // The button is kept in its own field so its listener can still be removed after the
    // fragment's reference is cleared.
    viewFabAddOrder.setOnClickListener(null);
    viewFabAddOrder = null;
  }
}
