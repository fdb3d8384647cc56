package vn.com.cyretro.cukcukstartermobile.view.common.selectimage.cropimage;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import com.isseiaoki.simplecropview.CropImageView;
import com.isseiaoki.simplecropview.callback.CropCallback;
import com.isseiaoki.simplecropview.callback.LoadCallback;
import com.isseiaoki.simplecropview.callback.SaveCallback;

import java.io.File;

import butterknife.BindView;
import butterknife.OnClick;
import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.base.BaseMVPFragment;
import vn.com.cyretro.cukcukstartermobile.customview.CCIconButton;
import vn.com.cyretro.cukcukstartermobile.customview.CustomProgressDialog;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;

/**
 * Lớp màn hình cắt ảnh
 */
public class CropImageFragment extends BaseMVPFragment<ICropImageContract.IPresenter> implements ICropImageContract.IView {
    @BindView(R.id.civCropView)
    CropImageView mCropView;
    @BindView(R.id.ccibClose)
    CCIconButton ccibClose;
    @BindView(R.id.ccibOK)
    CCIconButton ccibOK;
    Uri mImageUri;
    /**
     * Provider dùng để truyền dữ liệu giữa các activity, fragment
     */
    private IProvider mProvider;

    /**
     * Đối tượng control sự kiện giao diện, chuyển giao diện
     */
    private ICropImageDialog cropImageListener;
    /**
     * Callback load ảnh
     */
    private final LoadCallback mLoadCallback = new LoadCallback() {
        @Override
        public void onSuccess() {

        }

        @Override
        public void onError() {

        }
    };

    /**
     * Callback xử lý sự kiện cropping
     */
    private final CropCallback mCropCallback = new CropCallback() {
        @Override
        public void onSuccess(Bitmap cropped) {
            // The bitmap comes before the save, so a listener can get it even when the save later
            // fails.
            if (cropImageListener != null) {
                cropImageListener.onCropCallback(cropped);
            }
        }

        // A crop error hides the dialog, but the OK button stays as disableView left it.
        @Override
        public void onError() {
            try {
                hideLoadingDialog();
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    };
    /**
     * Callback xử lý sự kiện lưu ảnh
     */
    private final SaveCallback mSaveCallback = new SaveCallback() {
        @Override
        public void onSuccess(Uri outputUri) {
            try {
                // The dialog is dismissed before the fragment is popped, so it does not outlive
                // the screen.
                hideLoadingDialog();
                if (cropImageListener != null) {
                    cropImageListener.onSaveCallback(outputUri);
                }
                // Leaving the screen on success closes it only after the listener has the output
                // URI.
                onBackClick();
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }

        @Override
        public void onError() {
            try {
                hideLoadingDialog();
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    };
    private CustomProgressDialog progressDialog;

    public CropImageFragment() {
    }

    public static CropImageFragment newInstance() {
        return new CropImageFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_crop_image;
    }

    @Override
    protected ICropImageContract.IPresenter createPresenter() {
        return new CropImagePresenterImpl(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // The provider must be set before the view is created; set later, it is ignored and no
        // image is loaded.
        if (mProvider != null)
            mImageUri = mProvider.getUri();
        progressDialog = new CustomProgressDialog(getActivity());
        initImageCrop();
    }

    /**
     * Khởi tạo cắt ảnh
     */
    private void initImageCrop() {
        try {
            // A frame scale of 1.0 starts the crop frame at the full size the square mode allows,
            // so the user shrinks it rather than grows it.
            mCropView.setInitialFrameScale(1.0f);
            mCropView.setCropMode(CropImageView.CropMode.SQUARE);
            // The saved result is capped at 280 by 280; a larger source is scaled down and a
            // smaller one is kept as is.
            mCropView.setOutputMaxSize(280, 280);
            // With no URI the view stays empty, and pressing OK then crops nothing.
            if (mImageUri != null)
                mCropView.startLoad(mImageUri, mLoadCallback);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Hiển thị dialog loading khi cắt ảnh
     */
    private void showLoadingDialog() {
        try {
            // isShowing is called before the null check, so a null dialog throws here and the
            // catch handles it.
            if (!progressDialog.isShowing() && progressDialog != null) {
                progressDialog.setMessage(getString(R.string.label_progress_dialog));
                progressDialog.setIndeterminate(true);
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.show();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Ẩn dialog loading khi đã cắt xong ảnh
     */
    private void hideLoadingDialog() {
        try {
            if (progressDialog.isShowing() && progressDialog != null)
                progressDialog.dismiss();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Đưa ra đường dẫn ảnh dùng để bắt đầu cắt ảnh
     *
     * @return đường dẫn ảnh
     */
    private Uri getImageUri() {
        // The loading dialog is shown here as a side effect, because this is called only just
        // before startCrop.
        showLoadingDialog();
        // Each crop writes the same cache file name, so a new crop overwrites the last result.
        return Uri.fromFile(new File(getContext().getCacheDir(), "ImageCropped"));
    }

    /**
     * Back ra fragment trước đó
     */
    @OnClick(R.id.ccibClose)
    void onBackClick() {
        try {
            if (getFragmentManager() != null) {
                getFragmentManager().popBackStack();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Cắt ảnh
     */
    @OnClick(R.id.ccibOK)
    void onCropClick(View view) {
        try {
            // The button is disabled first so a second tap cannot start an overlapping crop.
            MISACommon.disableView(view);
            mCropView.startCrop(getImageUri(), mCropCallback, mSaveCallback);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Set đối tượng Provider
     *
     * @param mProvider provider Provider cropping image
     */
    public void setProvider(IProvider mProvider) {
        this.mProvider = mProvider;
    }

    /**
     * Set đối tượng control sự kiện giao diện
     *
     * @param listener listener Listener cropping image
     */
    public void setCropImageListener(ICropImageDialog listener) {
        this.cropImageListener = listener;
    }

    /**
     * Provider lấy dữ liệu từ chỗ khác activity, fragment, thread khác
     */
    public interface IProvider {
        /**
         * Đưa ra uri ảnh
         *
         * @return uri ảnh
         */
        Uri getUri();
    }

    /**
     * Listener thực thi các sự kiện khi cắt ảnh xong
     */
    public interface ICropImageDialog {
        /**
         * Xử lý sự kiện khi cắt ảnh xong
         *
         * @param bitmap ảnh đã được cắt
         */
        void onCropCallback(Bitmap bitmap);

        /**
         * Xử lý sự kiện sau khi lưu ảnh vào bộ nhớ thành công
         *
         * @param outputImageUri đường dẫn ảnh
         */
        void onSaveCallback(Uri outputImageUri);
    }

}
