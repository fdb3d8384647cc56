package vn.com.cyretro.cukcukstartermobile.view.main.forgetpass.step3;

import io.reactivex.Observable;

import vn.com.cyretro.cukcukstartermobile.base.IPresenter;
import vn.com.cyretro.cukcukstartermobile.base.IView;
import vn.com.cyretro.cukcukstartermobile.entity.reponse.BaseServiceResult;
import vn.com.cyretro.cukcukstartermobile.enums.EMVPErrorType;

/**
 * Contract for the new-password step: validation feedback, loading state and the change-password
 * result.
 */
public interface IForgetPassStep3Contract {
    interface View extends IView {
        /**
         * hiển thị lỗi cho mật khẩu mới
         *
         * @param error : loại lỗi
         */
        void showNewPassInvalidate(EMVPErrorType error);

        /**
         * hiển thị lỗi cho mật khẩu nhập lại
         *
         * @param error : loại lỗi
         */
        void showConfirmPassInvalidate(EMVPErrorType error);

        /**
         * hiện thị thông báo thành công
         */
        void showChangePassSuccess();

        /**
         * Hiển thị lỗi
         */
        void showError();

        /**
         * hiển thj trạng thái chờ
         */
        void showLoading();


        /**
         * Ẩn trạng thái chờ
         */
        void hideLoading();

    }

    interface Presenter extends IPresenter {
        /**
         * thực hiện đổi mật khẩu
         *
         * @param phone       : số điện thoại người dùng
         * @param userName    : username người dùng
         * @param password: mật khẩu mới
         */
        void changeNewPass(String phone, String userName, String password, String confirmPass);

    }

    interface Model {
        /**
         * call api đổi mk
         * @param phone: sdt
         * @param userName: username
         * @param passWord: mk mới
         */
        Observable<BaseServiceResult> changeNewPassword(String phone, String userName, String passWord);

    }
}
