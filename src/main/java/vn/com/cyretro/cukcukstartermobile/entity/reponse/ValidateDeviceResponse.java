/*
 * Holds the outcome of a device check: a success flag, an error message and a numeric error type,
 * plus the device, company, branch and location identifiers and a Data string. It has only plain
 * getters and setters, with no validation and no derived values.
 */
package vn.com.cyretro.cukcukstartermobile.entity.reponse;

public class ValidateDeviceResponse {
	private String ErrorMessage;
	private int ErrorType;
	private String DeviceID;
	private String CompanyCode;
	private String Data;
	/**
	 * Defaults to false, so an instance whose setSuccess was never called reads as failed;
	 * ErrorType likewise starts at 0.
	 */
	private boolean Success;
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
