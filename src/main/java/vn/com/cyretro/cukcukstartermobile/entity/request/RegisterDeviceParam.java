/*
 * Describes a device to register: a numeric device type, a device token, a language and a location
 * id, plus the FEVersion inherited from BaseServiceParam. There is no constructor that takes
 * arguments, so callers fill the fields through setters; unset strings stay null and DeviceType
 * stays 0.
 */
package vn.com.cyretro.cukcukstartermobile.entity.request;

public class RegisterDeviceParam extends BaseServiceParam {
	private int DeviceType;
	private String DeviceToken;
	private String Language;
	private String LocationId;

	public int getDeviceType() {
		return DeviceType;
	}

	public void setDeviceType(int deviceType) {
		DeviceType = deviceType;
	}

	public String getDeviceToken() {
		return DeviceToken;
	}

	public void setDeviceToken(String deviceToken) {
		DeviceToken = deviceToken;
	}

	public String getLanguage() {
		return Language;
	}

	public void setLanguage(String language) {
		Language = language;
	}

	public String getLocationId() {
		return LocationId;
	}

	public void setLocationId(String locationId) {
		LocationId = locationId;
	}

}
