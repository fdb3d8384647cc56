/*
 * Binds the fragment's toolbar title, completed button and back icon from the inflated layout into
 * its fields, and routes clicks on the button and icon to onCompleted and onBack; unbind undoes
 * all of it.
 */
package vn.com.cyretro.cukcukstartermobile.view.setuprestaurant.setuprestauranttype.completed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.com.cyretro.cukcukstartermobile.R;

public class SetupRestaurantCompletedFragment_ViewBinding implements Unbinder {
  private SetupRestaurantCompletedFragment target;

  private View tvCompletedView;

  private View imgLeadingIconView;

  @UiThread
  public SetupRestaurantCompletedFragment_ViewBinding(
      final SetupRestaurantCompletedFragment target, View source) {
    this.target = target;

    View view;
    // The findRequired calls throw if the layout lacks the id, so renaming an id in the layout
    // breaks binding when the view is created.
    target.tvToolBarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolBarTitle, "field 'tvToolBarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvCompleted, "field 'tvCompleted' and method 'onCompleted'");
    target.tvCompleted = Utils.castView(view, R.id.tvCompleted, "field 'tvCompleted'", TextView.class);
    tvCompletedView = view;
    // The debouncing listener drops extra clicks that arrive before the main thread posts its
    // reset, so a double tap does not start two conversions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCompleted(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgLeadingIcon, "field 'imgLeadingIcon' and method 'onBack'");
    target.imgLeadingIcon = Utils.castView(view, R.id.imgLeadingIcon, "field 'imgLeadingIcon'", AppCompatImageView.class);
    imgLeadingIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBack(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetupRestaurantCompletedFragment target = this.target;
    // A second unbind call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolBarTitle = null;
    target.tvCompleted = null;
    target.imgLeadingIcon = null;

    // Removing the listeners stops the views from holding the fragment after unbinding.
    tvCompletedView.setOnClickListener(null);
    tvCompletedView = null;
    imgLeadingIconView.setOnClickListener(null);
    imgLeadingIconView = null;
  }
}
