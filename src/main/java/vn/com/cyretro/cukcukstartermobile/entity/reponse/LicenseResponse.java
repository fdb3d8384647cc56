/*
 * Holds a license check reply: success flag, error type and message, a string payload, and device,
 * company, branch and location identifiers. It has the same fields as ForgetPassStep1Response.
 */
package vn.com.cyretro.cukcukstartermobile.entity.reponse;

public class LicenseResponse {

    /**
     * The primitive ErrorType reads 0 and Success reads false until they are assigned.
     */
    private int ErrorType;
    private String ErrorMessage;
    private String DeviceID;
    private String CompanyCode;
    private String Data;
    private boolean Success;
    private String BranchID;
    /**
     * BranchID and LocationID are stored as strings, like the other identifiers, and no format is
     * checked here.
     */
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
