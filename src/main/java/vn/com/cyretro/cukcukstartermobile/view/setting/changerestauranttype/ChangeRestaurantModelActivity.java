/*
 * Shows a bare screen on the change-restaurant layout with a password input, a back icon and a
 * cancel button. Both the back icon and the cancel button disable the tapped view and close the
 * activity. Its data and view setup hooks do nothing.
 */
package vn.com.cyretro.cukcukstartermobile.view.setting.changerestauranttype;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.base.BaseMVPActivity;
import vn.com.cyretro.cukcukstartermobile.customview.CCIconButton;
import vn.com.cyretro.cukcukstartermobile.customview.EditTextInput;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;

public class ChangeRestaurantModelActivity extends BaseMVPActivity<IChangeRestaurentModel.IPresenter> implements IChangeRestaurentModel.IView {
    @BindView(R.id.edtPass)
    EditTextInput edt;
    @BindView(R.id.imgLeadingIcon)
    ImageView imgBack;
    @BindView(R.id.btnCancel)
    CCIconButton btnCancel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        // ChangeRestaurantTypeActivity uses this same layout resource, so both screens inflate the
        // same view ids.
        return R.layout.activity_change_restaurant_model2;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected IChangeRestaurentModel.IPresenter createPresenter() {
        return null;
    }
    @OnClick({R.id.imgLeadingIcon})
    void onClick(View view){
        MISACommon.disableView(view);
        finish();
    }
    /**
     * Cancel behaves exactly like the back icon: it only closes the screen.
     */
    @OnClick({R.id.btnCancel})
    void cancel(View view){
        MISACommon.disableView(view);
        finish();
    }
}
