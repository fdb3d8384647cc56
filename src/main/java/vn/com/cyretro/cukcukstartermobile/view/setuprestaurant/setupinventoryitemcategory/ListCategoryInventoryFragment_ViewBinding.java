/*
 * Binds the fragment's rvData field and the back button's click to views in the inflated layout,
 * and unbind releases both.
 */
package vn.com.cyretro.cukcukstartermobile.view.setuprestaurant.setupinventoryitemcategory;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.customview.MISARecyclerViewDragAndSwipe;

public class ListCategoryInventoryFragment_ViewBinding implements Unbinder {
  private ListCategoryInventoryFragment target;

  /**
   * Keeps the back button so that unbind can remove its click listener.
   */
  private View view7f09013b;

  @UiThread
  public ListCategoryInventoryFragment_ViewBinding(final ListCategoryInventoryFragment target,
      View source) {
    this.target = target;

    View view;
    // The findRequiredView calls throw if an id is absent, so the layout must contain both rvData
    // and imgBack.
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rvData, "field 'rvData'", MISARecyclerViewDragAndSwipe.class);
    view = Utils.findRequiredView(source, R.id.imgBack, "method 'onClickedImgBack'");
    view7f09013b = view;
    // DebouncingOnClickListener drops rapid repeated clicks before it forwards one to
    // onClickedImgBack.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedImgBack(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ListCategoryInventoryFragment target = this.target;
    // A second unbind fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvData = null;

    view7f09013b.setOnClickListener(null);
    view7f09013b = null;
  }
}
