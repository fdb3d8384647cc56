package vn.com.cyretro.cukcukstartermobile.customview.shimmer;

/**
 * Item giữ chỗ khi danh sách đang tải; chỉ kiểu của nó chọn dòng shimmer
 */
public class ShimmerObject {
}
