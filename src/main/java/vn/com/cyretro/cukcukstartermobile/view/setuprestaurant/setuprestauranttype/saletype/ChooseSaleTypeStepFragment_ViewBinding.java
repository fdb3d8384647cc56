/*
 * Butter Knife binding that finds the fragment's RecyclerView and leading icon in the inflated
 * layout, assigns them to rcvContent and imgBack, and routes debounced clicks on the icon to
 * onBack. unbind reverses this and may run only once.
 */
package vn.com.cyretro.cukcukstartermobile.view.setuprestaurant.setuprestauranttype.saletype;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.com.cyretro.cukcukstartermobile.R;

public class ChooseSaleTypeStepFragment_ViewBinding implements Unbinder {
  private ChooseSaleTypeStepFragment target;

  /**
   * The icon view is kept here so that unbind can remove its click listener.
   */
  private View view7f090150;

  @UiThread
  public ChooseSaleTypeStepFragment_ViewBinding(final ChooseSaleTypeStepFragment target,
      View source) {
    this.target = target;

    View view;
    target.rcvContent = Utils.findRequiredViewAsType(source, R.id.rcvContent, "field 'rcvContent'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.imgLeadingIcon, "field 'imgBack' and method 'onBack'");
    target.imgBack = Utils.castView(view, R.id.imgLeadingIcon, "field 'imgBack'", ImageView.class);
    view7f090150 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBack(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseSaleTypeStepFragment target = this.target;
    // A second call to unbind throws, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvContent = null;
    target.imgBack = null;

    view7f090150.setOnClickListener(null);
    view7f090150 = null;
  }
}
