package vn.com.cyretro.cukcukstartermobile.view.common.selectimage;

/**
 * Interface thực hiện lắng nghe sự kiện chọn Pictures
 *
 */
public interface ItemPictureCallback {

    /**
     * Xử lý khi chọn hoặc bỏ chọn một ảnh
     */
    void selectPicture(ItemPicture itemPicture);
}
