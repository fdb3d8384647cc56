package vn.com.cyretro.cukcukstartermobile.enums;

public enum EOrderValidateErrorType {

    // tất cả hợp lệ
    NONE,
    // Có lỗi xẩy ra
    SOMETHING_ERROR,
    // Chi tiết đơn hàng null hoặc empty
    DETAIL_IS_NULL_OR_EMPTY,
    // Đơn hàng null
    ORDER_IS_NULL;
}
