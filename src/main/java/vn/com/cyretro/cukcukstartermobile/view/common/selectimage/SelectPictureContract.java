package vn.com.cyretro.cukcukstartermobile.view.common.selectimage;

import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

import vn.com.cyretro.cukcukstartermobile.base.IPresenter;
import vn.com.cyretro.cukcukstartermobile.base.IView;

public interface SelectPictureContract {
    interface View extends IView {
        /**
         * Called with the full list of gallery paths, newest first; the view adds the camera tile
         * itself.
         */
        void displayImage(List<String> listStringPaths);
    }

    /**
     * Presenter
     *
     *
     */
    interface Presenter extends IPresenter {
        /**
         * Lấy tất cả ảnh từ thư viện
         * @param context activity dùng để truy vấn thư viện ảnh
         */
        void getAllShownImagesPath(final AppCompatActivity context);
    }
}
