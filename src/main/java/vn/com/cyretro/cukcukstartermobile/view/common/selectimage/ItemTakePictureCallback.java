package vn.com.cyretro.cukcukstartermobile.view.common.selectimage;

/**
 * Callback cho item take picture
 *
 *
 */
public interface ItemTakePictureCallback {

    /**
     * Chụp ảnh
     */
    void takePicture();
}
