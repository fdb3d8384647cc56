/*
 * Wires an InvoicePrinterSettingFragment to its layout: the constructor looks up each view in
 * source by id, assigns it to the fragment's fields and attaches click listeners that call the
 * fragment's handler methods, and unbind reverses all of this. The four clickable views are also
 * kept in this object so that unbind can detach their listeners; unbind must follow construction
 * and may run only once.
 */
package vn.com.cyretro.cukcukstartermobile.view.setting.printersetting.invoice;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.customview.CCAutoCompleteTextView;
import vn.com.cyretro.cukcukstartermobile.customview.CCIconButton;
import vn.com.cyretro.cukcukstartermobile.customview.MISASpinner;
import vn.com.cyretro.cukcukstartermobile.customview.MultiStateToggleButton;

public class InvoicePrinterSettingFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private InvoicePrinterSettingFragment target;

  private View printTestClickView;

  private View addClickView;

  private View subClickView;

  private View updateNowClickView;

  public InvoicePrinterSettingFragment_ViewBinding(final InvoicePrinterSettingFragment target,
      View source) {
    this.target = target;

    View view;
    target.atcPrintIp = Utils.findRequiredViewAsType(source, R.id.act_print_ip, "field 'atcPrintIp'", CCAutoCompleteTextView.class);
    // The same view serves as both the btnPrintTest field and the click source for
    // btnPrintTestClicked, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.btn_print_test, "field 'btnPrintTest' and method 'btnPrintTestClicked'");
    target.btnPrintTest = Utils.castView(view, R.id.btn_print_test, "field 'btnPrintTest'", CCIconButton.class);
    printTestClickView = view;
    // DebouncingOnClickListener drops clicks that arrive right after one it has already handled,
    // so a quick double tap on print test runs the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnPrintTestClicked(p0);
      }
    });
    target.edtFooterInvoice = Utils.findRequiredViewAsType(source, R.id.edt_footer_invoice, "field 'edtFooterInvoice'", EditText.class);
    // The view with id tv_edit_quantity is bound to the field tvPageNumber.
    target.tvPageNumber = Utils.findRequiredViewAsType(source, R.id.tv_edit_quantity, "field 'tvPageNumber'", TextView.class);
    target.ivConnectStatus = Utils.findRequiredViewAsType(source, R.id.iv_connect_status, "field 'ivConnectStatus'", AppCompatImageView.class);
    target.tvNumberPageDescription = Utils.findRequiredViewAsType(source, R.id.tvNumberPageDescription, "field 'tvNumberPageDescription'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'addNumberPager'");
    target.btnAdd = view;
    addClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addNumberPager(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sub, "field 'btnSub' and method 'subNumberPager'");
    target.btnSub = view;
    subClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.subNumberPager(p0);
      }
    });
    target.tbPageType = Utils.findRequiredViewAsType(source, R.id.tb_page_type, "field 'tbPageType'", MultiStateToggleButton.class);
    target.tbPrintTemplate = Utils.findRequiredViewAsType(source, R.id.tb_print_template, "field 'tbPrintTemplate'", MultiStateToggleButton.class);
    target.vInvoice = Utils.findRequiredViewAsType(source, R.id.vInvoice, "field 'vInvoice'", LinearLayout.class);
    target.spnPrinterType = Utils.findRequiredViewAsType(source, R.id.spnPrinterType, "field 'spnPrinterType'", MISASpinner.class);
    // tvUpdateNow gets only a click listener; the fragment has no field for it, so unbind has no
    // target field to clear for it.
    view = Utils.findRequiredView(source, R.id.tvUpdateNow, "method 'tvUpdateNowClicked'");
    updateNowClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvUpdateNowClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InvoicePrinterSettingFragment target = this.target;
    // Throws when this binding has already been unbound, because target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.atcPrintIp = null;
    target.btnPrintTest = null;
    target.edtFooterInvoice = null;
    target.tvPageNumber = null;
    target.ivConnectStatus = null;
    target.tvNumberPageDescription = null;
    target.btnAdd = null;
    target.btnSub = null;
    target.tbPageType = null;
    target.tbPrintTemplate = null;
    target.vInvoice = null;
    target.spnPrinterType = null;

    // Listeners are removed from the kept views because the anonymous listener classes hold the
    // fragment.
    printTestClickView.setOnClickListener(null);
    printTestClickView = null;
    addClickView.setOnClickListener(null);
    addClickView = null;
    subClickView.setOnClickListener(null);
    subClickView = null;
    updateNowClickView.setOnClickListener(null);
    updateNowClickView = null;
  }
}
