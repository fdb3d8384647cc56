package vn.com.cyretro.cukcukstartermobile.enums;

/**
 * Validation results for discounts, with no numeric value attached to either.
 */
public enum  EDiscountResult {

    // Giá trị chiết khấu của món hàng không được lớn hơn thành tiền của món đó
    VALUE_DISCOUNT_ITEM_MUST_NOT_BE_LARGE_THAN_AMOUNT,
    //Giá trị chiết khấu thực tế của đơn hàng không được lớn hơn thành tiền của đơn hàng đó
    VALUE_DISCOUNT_ORDER_MUST_NOT_BE_LARGE_THAN_AMOUNT;
}
