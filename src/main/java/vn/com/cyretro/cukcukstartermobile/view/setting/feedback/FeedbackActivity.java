/*
 * Shows a fixed feedback screen. It sets the toolbar title and three numbered text rows that
 * describe the contact channels, and it reports the screen name to Firebase Analytics. It closes
 * when the leading icon is tapped. The matching ViewBinding class fills in the view fields and
 * routes the icon's click to onClick.
 */
package vn.com.cyretro.cukcukstartermobile.view.setting.feedback;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.base.BaseMVPActivity;
import vn.com.cyretro.cukcukstartermobile.customview.SpanableStringWithIndexBadge;
import vn.com.cyretro.cukcukstartermobile.worker.firebase.FirebaseAnalyticUtils;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;

public class FeedbackActivity extends BaseMVPActivity<IFeedback.IPresenter> implements IFeedback.IView {
    TextView mTvToolbarTitle;
    SpanableStringWithIndexBadge tvSpan1;
    SpanableStringWithIndexBadge tvSpan3;
    SpanableStringWithIndexBadge tvSpan2;
    AppCompatImageView mImgLeadingIcon;


    @Override
    protected IFeedback.IPresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        try {
            // The same text is passed as both the screen name and the class label. A failure here
            // goes to the common handler, so the screen still opens.
            FirebaseAnalyticUtils.getInstance().setCurrentScreenName(this, "Màn hình góp ý phát triển", "Màn hình góp ý phát triển");
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs after super.onCreate because the bound view fields are used directly here and
        // must already be set.
        mTvToolbarTitle.setText(getString(R.string.common_lable_gop_y));
        // Each row gets its badge number, a body string and a trailing string. The third row puts
        // all of its text in the body and passes an empty trailing string.
        tvSpan1.setText(1, getString(R.string.msg_send_contents_advice_support_to_email), "support@vendor.example");
        tvSpan2.setText(2, getString(R.string.label_switchboard_and_support_customer), getString(R.string.label_misa_support));
        tvSpan3.setText(3, getString(R.string.label_exchange_at_platform) + "support@vendor.example", "");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }


    /**
     * Called through the binding's click listener. Only the leading icon id finishes the screen;
     * any other id is ignored.
     */
    void onClick(View view) {
        if (view.getId() == R.id.imgLeadingIcon) {
            finish();
        }
    }


}
