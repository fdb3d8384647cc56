/*
 * Hosts the invoice list screen: initView places a new ListInvoiceFragment into the frContainer
 * view of the activity_list_invoice layout, and any exception there goes to
 * MISACommon.handleException.
 */
package vn.com.cyretro.cukcukstartermobile.view.invoice;

import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.base.BaseActivity;
import vn.com.cyretro.cukcukstartermobile.view.invoice.listinvoice.ListInvoiceFragment;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;

/**
 * Mô tả: Màn hình danh sách chứng từ
 */
public class ListInvoiceActivity extends BaseActivity {
    @Override
    protected void initView() {
        try {
            replaceFragment(R.id.frContainer, ListInvoiceFragment.newInstance());
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_list_invoice;
    }

    /**
     * Left empty; all content comes from the fragment placed in initView.
     */
    @Override
    protected void initData() {

    }
}
