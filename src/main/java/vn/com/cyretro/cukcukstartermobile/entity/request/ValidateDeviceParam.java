/*
 * Holds the device id and company code to check a device against, with plain accessors and no
 * validation of either value.
 */
package vn.com.cyretro.cukcukstartermobile.entity.request;

public class ValidateDeviceParam {
	private String DeviceID;
	private String CompanyCode;

	public String getCompanyCode() {
		return CompanyCode;
	}

	public void setCompanyCode(String companyCode) {
		CompanyCode = companyCode;
	}

	public String getDeviceID() {
		return DeviceID;
	}

	public void setDeviceID(String deviceID) {
		DeviceID = deviceID;
	}

}
