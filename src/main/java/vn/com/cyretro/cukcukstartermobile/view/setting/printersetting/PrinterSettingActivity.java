/*
 * Shows the printer settings screen as two tabs, invoice printing and kitchen/bar printing, each a
 * fragment paged by a ViewPager that is linked to a TabLayout. getLayoutId names the layout whose
 * views fill the bound fields. initView sets the toolbar title and builds the pages. The back icon
 * closes the screen. Destroying the activity posts an EventOnPrintSettingChange on the default
 * EventBus for any subscribers.
 */
package vn.com.cyretro.cukcukstartermobile.view.setting.printersetting;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;

import org.greenrobot.eventbus.EventBus;

import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.base.BaseActivity;
import vn.com.cyretro.cukcukstartermobile.customview.ViewPagerMainAdapter;
import vn.com.cyretro.cukcukstartermobile.event.EventOnPrintSettingChange;
import vn.com.cyretro.cukcukstartermobile.view.setting.printersetting.invoice.InvoicePrinterSettingFragment;
import vn.com.cyretro.cukcukstartermobile.view.setting.printersetting.order.KitchenBarPrinterSettingFragment;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;

/**
 * Activity tùy chỉnh in
 */
public class PrinterSettingActivity extends BaseActivity {
    @BindView(R.id.tvToolBarTitle)
    TextView tvToolBarTitle;

    @BindView(R.id.imgLeadingIcon)
    ImageView imgBack;

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    @BindView(R.id.viewpager)
    ViewPager viewPager;

    ViewPagerMainAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invoice_printer;
    }

    @Override
    protected void initView() {
        tvToolBarTitle.setText(R.string.printer_setting_title);
        //init tablayout
        tabLayout.setupWithViewPager(viewPager);
        mAdapter = new ViewPagerMainAdapter(getSupportFragmentManager());
        mAdapter.insertNewFragment(InvoicePrinterSettingFragment.newInstance(), getString(R.string.printer_setting_title_invoice));
        mAdapter.insertNewFragment(KitchenBarPrinterSettingFragment.newInstance(), getString(R.string.printer_setting_title_kitchen_bar));
        viewPager.setAdapter(mAdapter);
        // Index 0 is the invoice page, the first fragment inserted.
        viewPager.setCurrentItem(0);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This runs after super.onDestroy on every destroy, including one caused by a
        // configuration change, not only when the back icon is tapped.
        EventBus.getDefault().post(new EventOnPrintSettingChange());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick(R.id.imgLeadingIcon)
    void onBack(View v) {
        MISACommon.disableView(v);
        // The tapped icon goes to MISACommon.disableView before finish closes the screen.
        finish();
    }
}
