package vn.com.cyretro.cukcukstartermobile.enums;

/**
 * Number kinds with no numeric value. The trailing comma adds no constant.
 */
public enum EMakerType {

    /// <summary>
    /// Kiểu tiền tệ
    /// </summary>
    MONEY,
    /// <summary>
    /// Kiểu số lượng
    /// </summary>
    QUANTITY,
    /// <summary>
    /// kiểu số nguyên
    /// </summary>
    INTEGER,
    /// <summary>
    /// kiểu Minion
    /// </summary>
    Minion,

}
