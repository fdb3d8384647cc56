/*
 * Final step of restaurant setup: a tap on the completed button asks the presenter to copy the
 * setup data into the local database and shows a loading dialog meanwhile. On a true result it
 * records setup and login flags in the cache and opens the main screen in a fresh task. The
 * restaurant type comes from the parent setup activity in initView and is handed to the model when
 * the presenter is built. The companion binding class fills the view fields and wires the two
 * click handlers.
 */
package vn.com.cyretro.cukcukstartermobile.view.setuprestaurant.setuprestauranttype.completed;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.Date;

import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.base.BaseMVPFragment;
import vn.com.cyretro.cukcukstartermobile.customview.CustomProgressDialog;
import vn.com.cyretro.cukcukstartermobile.enums.ERestaurantType;
import vn.com.cyretro.cukcukstartermobile.view.main.MainActivity;
import vn.com.cyretro.cukcukstartermobile.view.setuprestaurant.setuprestauranttype.SetupRestaurantActivity;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACache;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISAToastInfo;

public class SetupRestaurantCompletedFragment extends BaseMVPFragment<ISetupRestaurantCompletedContract.IPresenter>
        implements ISetupRestaurantCompletedContract.IView {

    AppCompatImageView imgLeadingIcon;
    TextView tvToolBarTitle;
    TextView tvCompleted;
    //loading
    private CustomProgressDialog mProgressDialog;
    private final Handler mHandler = new Handler();
    SetupRestaurantActivity mParentAct;
    //loại hình nhà hàng
    private ERestaurantType mRestaurantType;

    /**
     * Khởi tạo SetupRestaurantCompletedFragment
     *
     * @return
     */
    public static SetupRestaurantCompletedFragment newInstance() {
        Bundle bundle = new Bundle();
        SetupRestaurantCompletedFragment fragment = new SetupRestaurantCompletedFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The model keeps whatever mRestaurantType holds at the moment this runs, and that is the type
     * later written to the option table; initView is the only place here that sets the field.
     */
    @Override
    protected ISetupRestaurantCompletedContract.IPresenter createPresenter() {
        return new SetupRestaurantCompletedPresenterImpl(this, new SetupRestaurantCompletedModelImpl(mRestaurantType));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setup_restaurant_completed;
    }

    @Override
    protected void initView() {
        try {
            tvToolBarTitle.setText(R.string.lable_completed); //tiêu đề của màn hình
            // If another activity hosts this fragment, this cast throws ClassCastException. The
            // catch passes it to handleException and mRestaurantType stays null.
            mParentAct = (SetupRestaurantActivity) getActivity();
            //get kiểu nhà hàng
            if (mParentAct != null) {
                mRestaurantType = ERestaurantType.getRestaurantType(mParentAct.getRestaurantType());
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    protected void initData() {
    }

    /**
     * quay lại màn hình trước
     *
     * @param view
     */
    void onBack(View view) {
        try {
            MISACommon.disableView(view);
            MISACommon.hideKeyBoard(getActivity());
            if (getFragmentManager() != null) {
                getFragmentManager().popBackStack();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * hoàn thành thiết lập nhà hàng
     */
    void onCompleted(View view) {
        try {
            MISACommon.disableView(view);
            if (mPresenter != null) {
                // The dialog appears only after a 150 ms delay. If the result comes back first,
                // hideLoadingProgress removes this pending callback, so a quick conversion never
                // flashes the dialog.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            showLoadingProgress();
                        } catch (Exception e) {
                            MISACommon.handleException(e);
                        }
                    }
                }, 150);
                //bắt đầu chuyển dữ liệu vào csdl local
                mPresenter.startConvertDataIntoDatabaseLocal(mRestaurantType);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void showLoadingProgress() {
        // Each call builds a new dialog and replaces the reference, so only the latest dialog can
        // be hidden later.
        mProgressDialog = new CustomProgressDialog(getActivity());
        mProgressDialog.setIndeterminate(true);
        mProgressDialog.setMessage(getString(R.string.msg_constructor_data_restaurant));
        mProgressDialog.show();
    }

    @Override
    public void hideLoadingProgress() {
        // Cancels the delayed show posted by onCompleted, along with anything else queued on
        // mHandler.
        mHandler.removeCallbacksAndMessages(null);
        if (mProgressDialog != null) {
            mProgressDialog.hide();
        }
    }

    @Override
    public void onConvertDataResult(boolean isOK) {
        try {
            // Both flags take the conversion result, so a failure stores false and setup is not
            // marked done. The user stays on this screen and sees the error toast.
            MISACache.getInstance().putBoolean("HAS_FIRST_SETTING", isOK); //đã thiết lập lần đầu cho ứng dụng
            MISACache.getInstance().putBoolean("IS_LOGIN", isOK); //đã đăng nhập
            //tắt quá trình loading đi
            hideLoadingProgress();
            if (isOK) {
                //khởi tạo dữ liệu hoàn tất
                startApplication();
            } else {
                //thông báo lỗi
                MISAToastInfo.showToast(getActivity(), getString(R.string.msg_warning_error_constructor_data), true);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void startApplication() {
        try {
            //set ngày kiểm tra activiation là hôm nay
            MISACache.getInstance().putString("CHECK_LISENCE_DATE", MISACommon.convertDateToString(new Date(), "dd/MM/yyyy"));
            SetupRestaurantActivity parent = (SetupRestaurantActivity) getActivity(); //activity cha
            MISACache.getInstance().putBoolean("IS_LOGIN", true);
            Intent intented = new Intent(getActivity(), MainActivity.class);
            // NEW_TASK with CLEAR_TASK drops every activity of the current task, so pressing back
            // on the main screen cannot return to setup. Finishing the parent below closes it as
            // well.
            intented.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intented);
            //close activiation hiện tại
            if (parent != null) {
                parent.finish();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
