/*
 * Fills the three view fields of a SearchPrinterViewHolder from an inflated row, and clears them
 * again in unbind. Butter Knife's findRequiredViewAsType throws when a view id is missing or the
 * view has the wrong type, naming the field in the message.
 */
package vn.com.cyretro.cukcukstartermobile.printer;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.cukcukstartermobile.R;

public class BluetoothScanPrinterDialog$SearchPrinterAdapter$SearchPrinterViewHolder_ViewBinding implements Unbinder {
  private BluetoothScanPrinterDialog.SearchPrinterAdapter.SearchPrinterViewHolder target;

  public BluetoothScanPrinterDialog$SearchPrinterAdapter$SearchPrinterViewHolder_ViewBinding(BluetoothScanPrinterDialog.SearchPrinterAdapter.SearchPrinterViewHolder target,
      View source) {
    this.target = target;

    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", LinearLayout.class);
    target.tvIP = Utils.findRequiredViewAsType(source, R.id.tv_ip, "field 'tvIP'", TextView.class);
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
  }

  @Override
  public void unbind() {
    BluetoothScanPrinterDialog.SearchPrinterAdapter.SearchPrinterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields, so a second unbind finds null and throws
    // IllegalStateException instead of clearing twice.
    this.target = null;

    target.layoutRoot = null;
    target.tvIP = null;
    target.ivCheck = null;
  }
}
