/*
 * Shows a static product-information screen. initView logs the screen to Firebase analytics,
 * renders an HTML string resource into the text view and sets the toolbar title, and onBack closes
 * the activity.
 */
package vn.com.cyretro.cukcukstartermobile.view.main.introproduct;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.base.BaseActivity;
import vn.com.cyretro.cukcukstartermobile.worker.firebase.FirebaseAnalyticUtils;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;

/**
 * Giới thiệu Thông tin sản phẩm
 */
public class IntroProductActivity extends BaseActivity{
    /**
     * Assigned by IntroProductActivity_ViewBinding and set back to null by its unbind.
     */
    TextView tvIntroProduct;
    TextView tvToolBarTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_intro_product;
    }

    @Override
    protected void initView() {
        try {

            //FireBase analytic
            FirebaseAnalyticUtils.getInstance().setCurrentScreenName(this, "Màn hình thông tin sản phẩm", "Màn hình thông tin sản phẩm");
            // trim drops surrounding whitespace before Html.fromHtml parses the markup, so the
            // view shows formatted text rather than tags.
            tvIntroProduct.setText(Html.fromHtml(getString(R.string.about_msg_cukcuk_starter_info).trim()));

            //Đổi tiêu đề
            tvToolBarTitle.setText(R.string.label_info_product);
        } catch (Exception e) {
            // Failures are handed to MISACommon.handleException, so initView returns normally
            // instead of throwing.
            MISACommon.handleException(e);
        }
    }

    @Override
    protected void initData() {

    }

    /**
     * Quay lại màn hình trước
     */
    public void onBack(View view) {
        try {
            MISACommon.disableView(view);
            finish();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
