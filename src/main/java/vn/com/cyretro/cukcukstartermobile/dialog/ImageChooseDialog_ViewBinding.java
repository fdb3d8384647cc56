/*
 * Binds ImageChooseDialog's annotated fields and click methods to views in its inflated layout,
 * and undoes that binding on unbind. The constructor looks up each required view by id and casts
 * it to the field's type, so a missing or mistyped view throws with the quoted description. The
 * capture row and close text get debouncing listeners that call takePicture and closeDialog.
 * unbind clears the fields and listeners and throws if it is called twice.
 */
package vn.com.cyretro.cukcukstartermobile.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.com.cyretro.cukcukstartermobile.R;

public class ImageChooseDialog_ViewBinding implements Unbinder {
  private ImageChooseDialog target;

  /**
   * These hold the clickable views so that unbind can remove their listeners after the target's
   * fields have been cleared.
   */
  private View captureImageClick;
  private View closeClick;

  public ImageChooseDialog_ViewBinding(final ImageChooseDialog target, View source) {
    this.target = target;

    View view;
    target.lnChooseImage = Utils.findRequiredViewAsType(source, R.id.lnChooseImage, "field 'lnChooseImage'", LinearLayout.class);
    // One lookup serves both the field and the click handler, so the same view is cast, stored and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.lnCaptureImage, "field 'lnCaptureImage' and method 'takePicture'");
    target.lnCaptureImage = Utils.castView(view, R.id.lnCaptureImage, "field 'lnCaptureImage'", LinearLayout.class);
    captureImageClick = view;
    // The debouncing listener drops repeated taps that arrive in quick succession, so takePicture
    // is not started twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.takePicture(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvClose, "field 'tvClose' and method 'closeDialog'");
    target.tvClose = Utils.castView(view, R.id.tvClose, "field 'tvClose'", TextView.class);
    closeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeDialog();
      }
    });
  }

  @Override
  public void unbind() {
    ImageChooseDialog target = this.target;
    // A null target means unbind has already run, so a second call fails instead of touching views
    // that were cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lnChooseImage = null;
    target.lnCaptureImage = null;
    target.tvClose = null;

    captureImageClick.setOnClickListener(null);
    captureImageClick = null;
    closeClick.setOnClickListener(null);
    closeClick = null;
  }
}
