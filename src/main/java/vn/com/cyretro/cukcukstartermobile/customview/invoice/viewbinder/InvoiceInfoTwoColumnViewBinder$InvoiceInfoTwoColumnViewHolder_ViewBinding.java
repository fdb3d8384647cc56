/*
 * Attaches the four text fields of the two-column holder, a label and content for each column, to
 * their views by id and releases them on unbind. Each lookup must find its view in whichever
 * layout was inflated, and calling unbind twice throws IllegalStateException.
 */
package vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.cukcukstartermobile.R;

public class InvoiceInfoTwoColumnViewBinder$InvoiceInfoTwoColumnViewHolder_ViewBinding implements Unbinder {
  private InvoiceInfoTwoColumnViewBinder.InvoiceInfoTwoColumnViewHolder target;

  public InvoiceInfoTwoColumnViewBinder$InvoiceInfoTwoColumnViewHolder_ViewBinding(
      InvoiceInfoTwoColumnViewBinder.InvoiceInfoTwoColumnViewHolder target, View source) {
    this.target = target;

    target.tvLabel1 = Utils.findRequiredViewAsType(source, R.id.tvLabel1, "field 'tvLabel1'", TextView.class);
    target.tvContent1 = Utils.findRequiredViewAsType(source, R.id.tvContent1, "field 'tvContent1'", TextView.class);
    target.tvLabel2 = Utils.findRequiredViewAsType(source, R.id.tvLabel2, "field 'tvLabel2'", TextView.class);
    target.tvContent2 = Utils.findRequiredViewAsType(source, R.id.tvContent2, "field 'tvContent2'", TextView.class);
  }

  @Override
  public void unbind() {
    InvoiceInfoTwoColumnViewBinder.InvoiceInfoTwoColumnViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first makes the null check above reject any later call; after that, all
    // four fields are set to null.
    this.target = null;

    target.tvLabel1 = null;
    target.tvContent1 = null;
    target.tvLabel2 = null;
    target.tvContent2 = null;
  }
}
