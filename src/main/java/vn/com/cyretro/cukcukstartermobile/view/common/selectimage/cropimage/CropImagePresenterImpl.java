package vn.com.cyretro.cukcukstartermobile.view.common.selectimage.cropimage;

import vn.com.cyretro.cukcukstartermobile.base.BasePresenter;

/// Class cài đặt presenter của màn hình cắt ảnh
 @SuppressWarnings("unused")
public class CropImagePresenterImpl extends BasePresenter<ICropImageContract.IView> implements ICropImageContract.IPresenter {
    /**
     * The presenter adds nothing to BasePresenter; the fragment does its own cropping work.
     */
    public CropImagePresenterImpl(ICropImageContract.IView view) {
        super(view);
    }
}
