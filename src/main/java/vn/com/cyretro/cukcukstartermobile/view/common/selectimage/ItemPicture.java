/*
 * Package-private pair of an image path and a check flag. The path is fixed at construction, while
 * setCheck lets the selection toggle in place.
 */
package vn.com.cyretro.cukcukstartermobile.view.common.selectimage;

/**
 * Model một ảnh trong danh sách chọn ảnh: đường dẫn file và trạng thái đã chọn
 */
class ItemPicture {
    private String path;
    private boolean check;

    public ItemPicture(String path, boolean check) {
        this.path = path;
        this.check = check;
    }

    public String getPath() {
        return path;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
