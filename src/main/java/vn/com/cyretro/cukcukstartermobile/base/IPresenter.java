package vn.com.cyretro.cukcukstartermobile.base;

/**
 * Presenter ảo - khi custom, cần khai báo các hàm để khởi tạo
 */
public interface IPresenter {
    /**
     * Base classes never call subscribe; each subclass decides when to call it.
     */
    void subscribe();

    /**
     * Base views call this on pause or destroy, depending on the view type.
     */
    void unsubscribe();


}
