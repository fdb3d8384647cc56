/*
 * Holds the reply to the first step of a password reset: success flag, error type and message, a
 * string payload, and device, company, branch and location identifiers. It has the same fields and
 * accessors as LicenseResponse, but the two types are separate and cannot be used in place of each
 * other.
 */
package vn.com.cyretro.cukcukstartermobile.entity.reponse;

public class ForgetPassStep1Response {

    /**
     * ErrorType and Success are primitives, so they read 0 and false when nothing has set them.
     */
    private int ErrorType;
    private String ErrorMessage;
    private String DeviceID;
    private String CompanyCode;
    /**
     * Data is a plain string. Any structure inside it has to be parsed by the caller.
     */
    private String Data;
    private boolean Success;
    /**
     * BranchID and LocationID use tab indentation, unlike the other members, but they are ordinary
     * string fields with plain accessors.
     */
    private String BranchID;
    private String LocationID;
    public String getErrorMessage() {
        return ErrorMessage;
    }
    public void setErrorMessage(String errorMessage) {
        ErrorMessage = errorMessage;
    }
    public int getErrorType() {
        return ErrorType;
    }
    public void setErrorType(int errorType) {
        ErrorType = errorType;
    }
    public String getDeviceID() {
        return DeviceID;
    }
    public void setDeviceID(String deviceID) {
        DeviceID = deviceID;
    }
    public String getCompanyCode() {
        return CompanyCode;
    }
    public void setCompanyCode(String companyCode) {
        CompanyCode = companyCode;
    }
    public String getData() {
        return Data;
    }
    public void setData(String data) {
        Data = data;
    }
    public boolean isSuccess() {
        return Success;
    }
    public void setSuccess(boolean success) {
        Success = success;
    }
	public String getBranchID() {
		return BranchID;
	}
	public void setBranchID(String branchID) {
		BranchID = branchID;
	}
	public String getLocationID() {
		return LocationID;
	}
	public void setLocationID(String locationID) {
		LocationID = locationID;
	}
}
