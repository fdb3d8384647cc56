/*
 * Binds the fragment's three container layouts, the root and the order and invoice areas, to its
 * fields, and clears them on unbind. Each lookup is by id and throws if the view is missing or has
 * another type. unbind may run only once, and afterwards the fragment's fields are null.
 */
package vn.com.cyretro.cukcukstartermobile.printer.hub;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.cukcukstartermobile.R;

public class PrintHubFragment_ViewBinding implements Unbinder {
  private PrintHubFragment target;

  @UiThread
  public PrintHubFragment_ViewBinding(PrintHubFragment target, View source) {
    this.target = target;

    target.lnRoot = Utils.findRequiredViewAsType(source, R.id.lnRoot, "field 'lnRoot'", LinearLayout.class);
    target.lnRootOrder = Utils.findRequiredViewAsType(source, R.id.lnRootOrder, "field 'lnRootOrder'", LinearLayout.class);
    target.lnRootInvoice = Utils.findRequiredViewAsType(source, R.id.lnRootInvoice, "field 'lnRootInvoice'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrintHubFragment target = this.target;
    // A second unbind fails here because the target reference was already dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lnRoot = null;
    target.lnRootOrder = null;
    target.lnRootInvoice = null;
  }
}
