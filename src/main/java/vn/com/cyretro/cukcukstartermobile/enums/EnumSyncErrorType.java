/*
 * Maps each sync error kind to the numeric code it is exchanged as, and back again. getValue turns
 * a constant into its code and getCapacity turns a code into a constant, so
 * getCapacity(x.getValue()) gives back x for every constant. The codes follow neither declaration
 * order nor ordinal(), so convert only through these two methods.
 */
package vn.com.cyretro.cukcukstartermobile.enums;

/**
 * ĐỒNG BỘ - KIỂU LỖI
 */
public enum EnumSyncErrorType {
    None,//Không lỗi
    ForceUpgrade,//Cần nâng cấp dịch vụ
    TokenInvalid,//Mã phiên không hợp lệ
    ResetVersion,//Quét lại điểm bán
    ChangeServerDeviceID,//Đồng bộ về CSc2
    Other,//Lỗi khác
    /*Service trả về*/
    ParamInvalid,
    ErrorService,
    ErrorSynData,
    ErrorPaser,
    Success,
    /*End Service trả về*/
    ErrorDeleteAfterUpload,
    LoginFaild,
    NEW_BRANCH_OUT_SYNC,
    OFFLINE_OUT_SYNC,
    INACTION,
    NOT_ALLOW_QUICK_SERVICE,
    NOT_ALLOW_QUICK_SERVICE_OFFLINE,
    NOT_SAME_BRANCH,
    LOGIN_MODE,
    DELETE_DATA_USER;


    /**
     * Returns the explicit code for this constant: 0 to 6 for the small codes, 99 for
     * ParamInvalid, and 1412 to 1425 for the service results and the constants after them.
     */
    public int getValue() {
        switch (this) {
            case None:
                return 0;
            case ForceUpgrade:
                return 1;
            case TokenInvalid:
                return 2;
            // Other is 3 and ResetVersion is 4 even though ResetVersion is declared first, so
            // ordinal() would give different numbers.
            case Other:
                return 3;
            case ResetVersion:
                return 4;
            case ChangeServerDeviceID:
                return 5;
            case ParamInvalid:
                return 99;
            case INACTION:
                return 6;
            case ErrorService:
                return 1416;
            case ErrorSynData:
                return 1417;
            case ErrorPaser:
                return 1415;
            case Success:
                return 1412;
            case ErrorDeleteAfterUpload:
                return 1413;
            case LoginFaild:
                return 1418;
            case NEW_BRANCH_OUT_SYNC:
                return 1419;
            case OFFLINE_OUT_SYNC:
                return 1420;
            case NOT_ALLOW_QUICK_SERVICE:
                return 1421;
            case NOT_ALLOW_QUICK_SERVICE_OFFLINE:
                return 1422;
            case NOT_SAME_BRANCH:
                return 1423;
            case LOGIN_MODE:
                return 1424;
            case DELETE_DATA_USER:
                return 1425;
            // Every constant has its own case, so this is reached only by a constant added later
            // without one, which then reports 0.
            default:
                return None.getValue();
        }
    }

    /**
     * Unknown codes, including 1414 which no constant uses, fall back to None, so a result of None
     * does not prove the code was 0.
     */
    public static EnumSyncErrorType getCapacity(int value) {
        switch (value) {
            case 0:
                return None;
            case 1:
                return ForceUpgrade;
            case 2:
                return TokenInvalid;
            case 3:
                return Other;
            case 4:
                return ResetVersion;
            case 5:
                return ChangeServerDeviceID;
            case 99:
                return ParamInvalid;
            case 6:
                return INACTION;
            case 1416:
                return ErrorService;
            case 1417:
                return ErrorSynData;
            case 1415:
                return ErrorPaser;
            case 1412:
                return Success;
            case 1413:
                return ErrorDeleteAfterUpload;
            case 1418:
                return LoginFaild;
            case 1419:
                return NEW_BRANCH_OUT_SYNC;
            case 1420:
                return OFFLINE_OUT_SYNC;
            case 1421:
                return NOT_ALLOW_QUICK_SERVICE;
            case 1422:
                return NOT_ALLOW_QUICK_SERVICE_OFFLINE;
            case 1423:
                return NOT_SAME_BRANCH;
            case 1424:
                return LOGIN_MODE;
            case 1425:
                return DELETE_DATA_USER;
            default:
                return None;
        }
    }
}
