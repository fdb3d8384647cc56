/*
 * Binds the avatar, table name, item text and price views of an order row to
 * OrderViewBinder.ViewHolder. It wires the cancel and payment views to the holder's
 * tvCancelClicked and tvPaymentClicked through debouncing listeners. Those two views are not
 * stored in the holder; this class keeps them only so unbind can detach their listeners. unbind
 * clears everything and throws if called again.
 */
package vn.com.cyretro.cukcukstartermobile.view.sale.listorder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.com.cyretro.cukcukstartermobile.R;

public class OrderViewBinder$ViewHolder_ViewBinding implements Unbinder {
  private OrderViewBinder.ViewHolder target;

  private View viewTvCancel;

  private View viewTvPayment;

  public OrderViewBinder$ViewHolder_ViewBinding(final OrderViewBinder.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", ImageView.class);
    target.tvTableName = Utils.findRequiredViewAsType(source, R.id.tvTableName, "field 'tvTableName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    // Each lookup throws when its ID is absent from the row layout, so any row layout used with
    // this holder must contain all six views.
    view = Utils.findRequiredView(source, R.id.tvCancel, "method 'tvCancelClicked'");
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.tvCancelClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPayment, "method 'tvPaymentClicked'");
    viewTvPayment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.tvPaymentClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    OrderViewBinder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvTableName = null;
    target.tvContent = null;
    target.tvPrice = null;

    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
    viewTvPayment.setOnClickListener(null);
    viewTvPayment = null;
  }
}
