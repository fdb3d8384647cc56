package vn.com.cyretro.cukcukstartermobile.view.common.selectimage;

/**
 * Model hiển thị nút chụp hình
 *
 *
 */
class ItemTakePicture {
}
