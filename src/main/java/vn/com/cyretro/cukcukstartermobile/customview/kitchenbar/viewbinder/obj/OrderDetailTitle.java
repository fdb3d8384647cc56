package vn.com.cyretro.cukcukstartermobile.customview.kitchenbar.viewbinder.obj;

/**
 * Không chứa dữ liệu; chỉ kiểu của nó chọn dòng tiêu đề chi tiết món
 */
public class OrderDetailTitle {
}
