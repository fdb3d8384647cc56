/*
 * Links the fragment's annotated fields and click handlers to views in the inflated layout, and
 * clears them on unbind. findRequiredView fails at bind time if a required view is missing.
 * iv_menu and ivBack get debouncing click listeners that call showMenu and ivBackClicked.
 */
package vn.com.cyretro.cukcukstartermobile.view.invoice.detail;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.customview.invoice.ViewInvoiceK80PreviewTemplate2;

public class InvoiceDetailFragment_ViewBinding implements Unbinder {
  private InvoiceDetailFragment target;

  private View ivMenuView;

  private View ivBackView;

  @UiThread
  public InvoiceDetailFragment_ViewBinding(final InvoiceDetailFragment target, View source) {
    this.target = target;

    View view;
    // iv_menu is both the ivMenu field and the showMenu trigger, so the same view is stored on the
    // target and in ivMenuView for unbind.
    view = Utils.findRequiredView(source, R.id.iv_menu, "field 'ivMenu' and method 'showMenu'");
    target.ivMenu = view;
    ivMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.showMenu(clicked);
      }
    });
    // Type-checked lookups; a view of another class makes the binding fail.
    target.vInvoice = Utils.findRequiredViewAsType(source, R.id.vInvoice, "field 'vInvoice'", ViewInvoiceK80PreviewTemplate2.class);
    target.vInvoicePrint = Utils.findRequiredViewAsType(source, R.id.vInvoicePrint, "field 'vInvoicePrint'", LinearLayout.class);
    target.mSwipe = Utils.findRequiredViewAsType(source, R.id.mSwipe, "field 'mSwipe'", SwipeRefreshLayout.class);
    // ivBack binds only a click handler and sets no field.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'ivBackClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.ivBackClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    InvoiceDetailFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMenu = null;
    target.vInvoice = null;
    target.vInvoicePrint = null;
    target.mSwipe = null;

    // Removing the listeners stops these views from calling the released fragment.
    ivMenuView.setOnClickListener(null);
    ivMenuView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
