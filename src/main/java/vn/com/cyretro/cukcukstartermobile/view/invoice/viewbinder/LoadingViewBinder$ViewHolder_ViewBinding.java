/*
 * Under ButterKnife's Unbinder contract, finds the loading row's ProgressBar by the id loadMore,
 * assigns it to the holder, and nulls it on unbind. The lookup is required, and a second unbind
 * throws IllegalStateException.
 */
package vn.com.cyretro.cukcukstartermobile.view.invoice.viewbinder;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.cukcukstartermobile.R;

public class LoadingViewBinder$ViewHolder_ViewBinding implements Unbinder {
  private LoadingViewBinder.ViewHolder target;

  public LoadingViewBinder$ViewHolder_ViewBinding(LoadingViewBinder.ViewHolder target, View source) {
    this.target = target;

    target.loadMore = Utils.findRequiredViewAsType(source, R.id.loadMore, "field 'loadMore'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    LoadingViewBinder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadMore = null;
  }
}
