package vn.com.cyretro.cukcukstartermobile.view.common.selectimage.cropimage;

/// Interface điều khiển sự kiện giao diện fragment crop ảnh
 public interface ICropImageContract {
    /**
     * The view contract adds no methods to the base view.
     */
    interface IView extends vn.com.cyretro.cukcukstartermobile.base.IView {

    }

    interface IPresenter extends vn.com.cyretro.cukcukstartermobile.base.IPresenter {


    }
}
