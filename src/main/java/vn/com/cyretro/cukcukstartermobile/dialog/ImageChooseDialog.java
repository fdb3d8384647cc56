/*
 * Shows a dialog for updating a profile picture, sized to 80% of the screen width, with a capture
 * row that checks camera permission and then opens the system camera, and a close text that
 * dismisses it. The companion binding class fills the annotated view fields and routes taps to
 * takePicture and closeDialog. The permission result arrives through the subscribed Consumer, and
 * its Boolean chooses between launching the camera and showing a toast.
 */
package vn.com.cyretro.cukcukstartermobile.dialog;

import android.content.Intent;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import io.reactivex.functions.Consumer;

import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.base.BaseDialogFragment;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISAToastInfo;
import vn.com.cyretro.cukcukstartermobile.worker.util.Permission;

/**
 * Dialog chọn ảnh như sau:
 * Cập nhật ảnh đại diện của bạn lên bằng cách:
 * 1. Dùng thư viện
 * 2. Dùng camera
 * 3. Đóng
 */
public class ImageChooseDialog extends BaseDialogFragment {

    @BindView(R.id.lnChooseImage)
    LinearLayout lnChooseImage;
    @BindView(R.id.lnCaptureImage)
    LinearLayout lnCaptureImage;
    @BindView(R.id.tvClose)
    TextView tvClose;

    @Override
    protected void initView(View rootView) {
    }

    /**
     * custom chiều rộng cho Dialog
     * @return chiều rộng Dialog
     */
    @Override
    protected int getDialogWidth() {
        // If no activity is attached, the metrics stay at their zero defaults and the dialog width
        // comes out as 0.
        DisplayMetrics metrics = new DisplayMetrics();
        if (getActivity() != null) {
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        }
        // Example: a 1080-pixel-wide display gives (int) (1080 * 0.8) = 864 pixels.
        return (int) (metrics.widthPixels * 0.8);
    }

    @Override
    public String getTAG() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_choose_image;
    }

    /**
     * Click vào nút đóng
     */
    @OnClick(R.id.tvClose)
    void closeDialog() {
        dismiss();
    }

    /**
     * Click vào nút Chụp ảnh
     * @param view
     */
    @OnClick(R.id.lnCaptureImage)
    public void takePicture(final View view) {
        try {
            MISACommon.disableView(view);
            // The camera opens only after the permission check emits true, and a denial shows the
            // camera-permission message as a toast.
            Permission.checkCamera(getActivity())
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean granted) throws Exception {
                            if (granted) {
                                showCameraAction();
                            }
                            else {
                                MISAToastInfo.showToast(
                                        getActivity(),
                                        getString(R.string.msg_authority_for_camera),
                                        true
                                );
                            }
                        }
                    });
        }
        catch (Exception e) {
            // This catch covers only exceptions thrown while starting the check and subscribing;
            // RxJava routes exceptions thrown inside accept to the subscription, not to this
            // block.
            MISACommon.handleException(e);
        }
    }

    /**
     * Nếu đã đc cấp quyên cho camera thì gọi camera để chụp ảnh
     */
    private void showCameraAction() {
        try {
            // If no installed app handles ACTION_IMAGE_CAPTURE, startActivity throws
            // ActivityNotFoundException, which the catch passes to handleException.
            startActivity(
                    new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            );
        }
        catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
