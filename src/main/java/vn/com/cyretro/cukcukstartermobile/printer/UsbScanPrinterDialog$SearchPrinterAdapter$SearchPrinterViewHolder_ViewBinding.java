/*
 * Binds the three views of one scanned-printer row to the row holder's fields, and clears them
 * again on unbind. The constructor looks each view up by id in the inflated row. unbind drops the
 * holder reference, so it can run only once.
 */
package vn.com.cyretro.cukcukstartermobile.printer;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.cukcukstartermobile.R;

public class UsbScanPrinterDialog$SearchPrinterAdapter$SearchPrinterViewHolder_ViewBinding implements Unbinder {
  private UsbScanPrinterDialog.SearchPrinterAdapter.SearchPrinterViewHolder target;

  @UiThread
  public UsbScanPrinterDialog$SearchPrinterAdapter$SearchPrinterViewHolder_ViewBinding(
      UsbScanPrinterDialog.SearchPrinterAdapter.SearchPrinterViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or has the wrong view type, so the row layout must
    // contain all three views.
    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", LinearLayout.class);
    target.tvIP = Utils.findRequiredViewAsType(source, R.id.tv_ip, "field 'tvIP'", TextView.class);
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UsbScanPrinterDialog.SearchPrinterAdapter.SearchPrinterViewHolder target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutRoot = null;
    target.tvIP = null;
    target.ivCheck = null;
  }
}
