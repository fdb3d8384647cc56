/*
 * Identifies a device to unregister by its device type and token, plus the FEVersion inherited
 * from BaseServiceParam.
 */
package vn.com.cyretro.cukcukstartermobile.entity.request;

public class UnRegisterDeviceParam extends BaseServiceParam {
	private int DeviceType;
	private String DeviceToken;

	/**
	 * Sets only this class's own two fields; FEVersion stays null until setFEVersion is called.
	 */
	public UnRegisterDeviceParam(int deviceType, String deviceToken) {
		DeviceType = deviceType;
		DeviceToken = deviceToken;
	}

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

}
