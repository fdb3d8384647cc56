/*
 * Hosts the report screens: during view setup it places a new MenuReportFragment into frContainer
 * of the activity_report layout, and it loads no data of its own.
 */
package vn.com.cyretro.cukcukstartermobile.view.report;

import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.base.BaseActivity;

public class ReportActivity extends BaseActivity {

    @Override
    protected void initView() {
        replaceFragment(R.id.frContainer, MenuReportFragment.newInstance());
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_report;
    }
}
