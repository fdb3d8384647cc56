package vn.com.cyretro.cukcukstartermobile.view.setting.appinfo;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.Calendar;

import butterknife.OnClick;
import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.base.BaseActivity;
import vn.com.cyretro.cukcukstartermobile.worker.firebase.FirebaseAnalyticUtils;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;

public class AppInfoActivity extends BaseActivity {

    /**
     * Set by AppInfoActivity_ViewBinding from the layout ids and reset to null by its unbind.
     */
    TextView tvCopyright;
    TextView tvVersion;
    ImageView imgBack;
    ConstraintLayout cthelp;

    /**
     * Năm khởi tạo ứng dụng.
     */
    private int PUBLISH_YEAR = 2019;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_app_info;
    }

    @Override
    protected void initView() {
        try {
            FirebaseAnalyticUtils.getInstance().setCurrentScreenName(this, "Màn hình thông tin sản phẩm", "Màn hình thông tin sản phẩm");
            int currentYear = Calendar.getInstance().get(Calendar.YEAR);
            String copyRight = getString(R.string.more_setting_product_info_label_copyright, (currentYear == PUBLISH_YEAR) ? String.valueOf(currentYear) : (PUBLISH_YEAR + "-" + currentYear));
            if (tvCopyright != null) {
                tvCopyright.setText(copyRight);
            }
            getVersion();

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Set thông tin version apk.
     */
    private void getVersion() {
        try {
            // versionName comes from the package manager's record for this app; a lookup failure
            // is caught below and leaves the version text unset.
            String versionNumber = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            tvVersion.setText(String.format(getString(R.string.product_info_version), versionNumber));

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initData() {

    }


    @OnClick(R.id.imgBack)
    void onBack() {
        finish();
    }

    @OnClick(R.id.ctHelp)
    void onHelp(){
        // CAFE and TRA_SUA each open their own page, and the six cases PHO_NGAN through PHO_BO
        // share one page. Every other type falls to the default page.
        switch (MISACommon.getRestaurantType()){
            case CAFE:
                MISACommon.openWebsite(this, "http://help.pos-app.example/vi/categories/mo-hinh-quan-cafe/");
                break;
            case TRA_SUA:
                MISACommon.openWebsite(this, "http://help.pos-app.example/vi/categories/mo-hinh-quan-tra-sua/");
                break;
            case PHO_NGAN:
            case PHO_GA:
            case BUN_CA:
            case BUN_DAU:
            case BUN_BO:
            case PHO_BO:
                MISACommon.openWebsite(this, "http://help.pos-app.example/vi/categories/mo-hinh-quan-bun-pho-mien/");
                break;
            default:
                MISACommon.openWebsite(this, "http://help.pos-app.example/vi/categories/starter/");
                break;
        }
    }

}
