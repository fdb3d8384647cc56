/*
 * Looks up the title holder's text view when the holder is built and releases it on unbind. The
 * field tvTitle is bound to the id tv_title, so the names differ only in spelling. unbind may run
 * only once, because a second call finds the target already cleared and throws
 * IllegalStateException.
 */
package vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.cukcukstartermobile.R;

public class TitleInvoiceViewBinder$TitleInvoiceViewHolder_ViewBinding implements Unbinder {
  private TitleInvoiceViewBinder.TitleInvoiceViewHolder target;

  @UiThread
  public TitleInvoiceViewBinder$TitleInvoiceViewHolder_ViewBinding(
      TitleInvoiceViewBinder.TitleInvoiceViewHolder target, View source) {
    this.target = target;

    // Fails fast if the inflated layout has no tv_title or that view is not a TextView.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TitleInvoiceViewBinder.TitleInvoiceViewHolder target = this.target;
    // Clearing target first makes any repeated unbind call detectable here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
  }
}
