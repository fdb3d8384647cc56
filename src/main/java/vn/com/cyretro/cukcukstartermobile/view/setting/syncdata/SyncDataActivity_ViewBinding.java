/*
 * Finds the back icon and sync button under a root view, stores them in SyncDataActivity's fields
 * and sends their taps to SyncDataActivity.onClick. unbind removes both listeners and nulls the
 * fields, and a second call is rejected.
 */
package vn.com.cyretro.cukcukstartermobile.view.setting.syncdata;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.customview.CCIconButton;

public class SyncDataActivity_ViewBinding implements Unbinder {
  private SyncDataActivity target;

  private View mImgLeadingIconView;

  private View btnSyncView;

  @UiThread
  public SyncDataActivity_ViewBinding(SyncDataActivity target) {
    // The decor view is the root, so both ids must already be in the content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SyncDataActivity_ViewBinding(final SyncDataActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imgLeadingIcon, "field 'mImgLeadingIcon' and method 'onClick'");
    target.mImgLeadingIcon = Utils.castView(view, R.id.imgLeadingIcon, "field 'mImgLeadingIcon'", AppCompatImageView.class);
    mImgLeadingIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Taps routed from here reach onClick, which has no btnSync case; if initView sets its
    // listener after this binding, that listener replaces this one.
    view = Utils.findRequiredView(source, R.id.btnSync, "field 'btnSync' and method 'onClick'");
    target.btnSync = Utils.castView(view, R.id.btnSync, "field 'btnSync'", CCIconButton.class);
    btnSyncView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SyncDataActivity target = this.target;
    // A repeated unbind throws here, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgLeadingIcon = null;
    target.btnSync = null;

    // Clearing listeners drops the captured target reference held by each view.
    mImgLeadingIconView.setOnClickListener(null);
    mImgLeadingIconView = null;
    btnSyncView.setOnClickListener(null);
    btnSyncView = null;
  }
}
