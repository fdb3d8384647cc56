package vn.com.cyretro.cukcukstartermobile.enums;

/**
 * The constants are not declared in code order, for example VerifyCodeInvalid(5) comes before
 * TokenInvalid(3). Lookup goes only through the switch.
 */
public enum ERegisterServiceError {
    // Tham số không đúng
    ParamInvalid(1),
    // Mã xác thực không đúng
    VerifyCodeInvalid(5),
    // Token không tồn tại
    TokenInvalid(3),
    // Mã xác thực không hợp lệ. Số điện thoại này đang cài đặt app khác
    MISAIDOtherProduct(7),
    // Exception Server
    Exception(2000),
    // SessionTimeOut
    SessionTimeOut(2001),
    // Người dùng hiện đang không có quyền với chức năng này (Chức năng bị tắt)
    AccessDenial(403),
    //{0} Mã công ty đã trùng trên MISA ID hoặc đã tồn tại trong CTKC quản lý
    CompanyCodeExist(404),
    //Công ty có mã này đang được sử dụng đồng bộ dữ liệu của nhà cung cấp khác
    CompanyIsActive(405),
    // Mã công ty không tồn tại
    CompanyCodeNotExist(406);

    int errorCode;

    ERegisterServiceError(int code) {
        errorCode = code;
    }

    public int getErrorCode() {
        return errorCode;
    }

    /**
     * Codes 2, 4 and 6, and anything else not listed, return null, so callers must check before
     * use.
     */
    public static ERegisterServiceError getRegisterServiceError(int code) {
        switch (code) {
            case 1:
                return ParamInvalid;
            case 3:
                return TokenInvalid;
            case 5:
                return VerifyCodeInvalid;
            case 7:
                return MISAIDOtherProduct;
            case 403:
                return AccessDenial;
            case 404:
                return CompanyCodeExist;
            case 405:
                return CompanyIsActive;
            case 406:
                return CompanyCodeNotExist;
            case 2000:
                return Exception;
            case 2001:
                return SessionTimeOut;
            default:
                return null;
        }
    }
}
