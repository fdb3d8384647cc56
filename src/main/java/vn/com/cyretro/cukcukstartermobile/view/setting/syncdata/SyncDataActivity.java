/*
 * Lets the user start a full data sync and shows its outcome. A tap on the sync button, when the
 * network is available, shows a progress dialog the user cannot cancel and, half a second later,
 * asks SynchronizeController to sync every data type. The activity registers with the default
 * EventBus in onCreate and unregisters in onDestroy. While registered, an EventSyncDone delivered
 * on the main thread dismisses the dialog and toasts success or failure.
 */
package vn.com.cyretro.cukcukstartermobile.view.setting.syncdata;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.base.BaseActivity;
import vn.com.cyretro.cukcukstartermobile.customview.CCIconButton;
import vn.com.cyretro.cukcukstartermobile.customview.CustomProgressDialog;
import vn.com.cyretro.cukcukstartermobile.enums.EnumSyncErrorType;
import vn.com.cyretro.cukcukstartermobile.enums.EnumSyncType;
import vn.com.cyretro.cukcukstartermobile.event.EventSyncDone;
import vn.com.cyretro.cukcukstartermobile.worker.firebase.FirebaseAnalyticUtils;
import vn.com.cyretro.cukcukstartermobile.worker.sync.SynchronizeController;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISAToastInfo;

public class SyncDataActivity extends BaseActivity {

    AppCompatImageView mImgLeadingIcon;
    CCIconButton btnSync;

    /**
     * khởi tạo View
     */
    @Override
    protected void initView() {
        try {
            FirebaseAnalyticUtils.getInstance().setCurrentScreenName(this, "Màn hình đồng bộ dữ liệu", "Màn hình đồng bộ dữ liệu");
            // Setting a listener replaces any listener set earlier on the button, including the
            // one SyncDataActivity_ViewBinding installs, if that ran first.
            btnSync.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        MISACommon.disableView(view);
                        // Without a network the tap ends here with a toast, before any dialog is
                        // created or sync requested.
                        if (!MISACommon.checkNetwork(getApplicationContext())) {
                            MISAToastInfo.showToast(getApplicationContext(), getString(R.string.common_msg_no_internet_try_again), true);
                            return;
                        }

                        // Each tap builds a new dialog and overwrites the field, so the handler
                        // below dismisses only the latest one.
                        progressDialog = new CustomProgressDialog(SyncDataActivity.this);
                        // Back presses and outside touches cannot close it, so the dialog stays up
                        // until onEventSyncDone dismisses it.
                        progressDialog.setCancelable(false);
                        progressDialog.setCanceledOnTouchOutside(false);
                        progressDialog.show();

                        // The no-argument Handler uses the looper of the current thread, the main
                        // thread in a click handler, so syncData runs there 500 ms later, after
                        // the dialog has been shown.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                SynchronizeController.getInstance().syncData(EnumSyncType.ALL.getValue(), true);
                            }
                        }, 500);
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                    }
                }
            });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * khởi tạo dữ liệu
     */
    @Override
    protected void initData() {

    }

    /**
     * Stays null until the first sync tap and is never reset to null after dismissal.
     */
    private CustomProgressDialog progressDialog;

    /**
     * Init giao diện Activity
     *
     * @param savedInstanceState
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // From here on, EventSyncDone events posted to the default bus reach onEventSyncDone.
        EventBus.getDefault().register(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sync_data;
    }

    /**
     * load sự kiện ấn nút
     *
     * @param view
     */
    void onClick(View view) {

        try {
            switch (view.getId()) {
                case R.id.imgLeadingIcon:
                    finish();
                    break;
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * load sự kiện khi đồng bộ xong
     *
     * @param eventSyncDone
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSyncDone(EventSyncDone eventSyncDone) {
        try {
            // Events are ignored until a sync has been started from this screen. After that, the
            // field stays set, so any later EventSyncDone, even one from a sync started elsewhere,
            // dismisses the dialog again and shows another toast.
            if (progressDialog != null) {
                progressDialog.dismiss();
                // Only a result equal to EnumSyncErrorType.Success's value counts as success; any
                // other value shows the error message.
                if (eventSyncDone.getResult() == EnumSyncErrorType.Success.getValue()) {
                    MISAToastInfo.showToast(SyncDataActivity.this, getString(R.string.sync_success_message));
                } else {
                    MISAToastInfo.showToast(SyncDataActivity.this, getString(R.string.sync_error_message));
                }
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Hủy đăng ký lắng nghe sự kiện
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this the bus no longer delivers events to the destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
