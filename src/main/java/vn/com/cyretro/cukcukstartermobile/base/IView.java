package vn.com.cyretro.cukcukstartermobile.base;

/**
 * View ảo - khi custom, cần khai báo các hàm để khởi tạo
 */
public interface IView {
}
