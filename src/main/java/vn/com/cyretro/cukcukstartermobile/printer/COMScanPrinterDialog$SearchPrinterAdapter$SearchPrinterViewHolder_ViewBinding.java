/*
 * Fills the COM scan dialog's row holder with its three views when built, and empties those fields
 * on unbind under ButterKnife's Unbinder contract. unbind works only once per instance.
 */
package vn.com.cyretro.cukcukstartermobile.printer;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.cukcukstartermobile.R;

public class COMScanPrinterDialog$SearchPrinterAdapter$SearchPrinterViewHolder_ViewBinding implements Unbinder {
  private COMScanPrinterDialog.SearchPrinterAdapter.SearchPrinterViewHolder target;

  public COMScanPrinterDialog$SearchPrinterAdapter$SearchPrinterViewHolder_ViewBinding(
      COMScanPrinterDialog.SearchPrinterAdapter.SearchPrinterViewHolder target, View source) {
    this.target = target;

    // Each lookup finds the view by its id inside the row and casts it to the given class. The
    // quoted text names the field when the view is missing.
    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", LinearLayout.class);
    target.tvIP = Utils.findRequiredViewAsType(source, R.id.tv_ip, "field 'tvIP'", TextView.class);
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
  }

  @Override
  public void unbind() {
    COMScanPrinterDialog.SearchPrinterAdapter.SearchPrinterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later unbind fails at the check above instead of
    // running twice.
    this.target = null;

    target.layoutRoot = null;
    target.tvIP = null;
    target.ivCheck = null;
  }
}
