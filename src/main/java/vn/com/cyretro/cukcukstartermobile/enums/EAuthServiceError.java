package vn.com.cyretro.cukcukstartermobile.enums;

/**
 * Each constant carries the numeric code that getAuthServiceError maps back. Codes 5 and 7 to 13
 * are not defined.
 */
public enum EAuthServiceError {
    // Xác thực user không đúng
    InvalidUser(1),
    // Xác thực company code rỗng
    EmptyCompanyCode(2),
    // Tham số truyền lên không đúng
    ParamInvalid(3),
    // Xác thực company code không tồn tại
    NotExitsCompanyCode(4),
    // Xác thực email không đúng
    InvalidEmail(6),
    // Xác thực deivce id không đúng
    InvalidDevice(14),
    // Thiết bị chưa được kích hoạt sử dụng sản phẩm
    DeviceDeActive(15),
    // Exception
    Exception(2000);

    int errorCode;

    EAuthServiceError(int code) {
        errorCode = code;
    }

    public int getErrorCode() {
        return errorCode;
    }

    /**
     * Returns null for any code not listed, so callers must check for null before use.
     */
    public static EAuthServiceError getAuthServiceError(int code) {
        switch (code) {
            case 1:
                return InvalidUser;
            case 2:
                return EmptyCompanyCode;
            case 3:
                return ParamInvalid;
            case 4:
                return NotExitsCompanyCode;
            case 6:
                return InvalidEmail;
            case 14:
                return InvalidDevice;
            case 15:
                return DeviceDeActive;
            case 2000:
                return Exception;
            default:
                return null;
        }
    }
}
