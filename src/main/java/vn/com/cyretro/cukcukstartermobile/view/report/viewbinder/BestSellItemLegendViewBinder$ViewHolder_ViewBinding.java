/*
 * Connects BestSellItemLegendViewBinder.ViewHolder to its row layout. The constructor finds the
 * color swatch and the name text and assigns them to the holder, failing with an exception if
 * either id is missing or has another view type. unbind clears both fields.
 */
package vn.com.cyretro.cukcukstartermobile.view.report.viewbinder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.cukcukstartermobile.R;

public class BestSellItemLegendViewBinder$ViewHolder_ViewBinding implements Unbinder {
  private BestSellItemLegendViewBinder.ViewHolder target;

  @UiThread
  public BestSellItemLegendViewBinder$ViewHolder_ViewBinding(BestSellItemLegendViewBinder.ViewHolder target,
      View source) {
    this.target = target;

    target.ivColor = Utils.findRequiredViewAsType(source, R.id.ivColor, "field 'ivColor'", AppCompatImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BestSellItemLegendViewBinder.ViewHolder target = this.target;
    // Unbinding twice fails here, because the first call already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivColor = null;
    target.tvName = null;
  }
}
