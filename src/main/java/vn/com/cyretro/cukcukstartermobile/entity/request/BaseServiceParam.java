/*
 * Base class giving its subclasses one inherited FEVersion string with accessors.
 */
package vn.com.cyretro.cukcukstartermobile.entity.request;

public class BaseServiceParam {
	private String FEVersion;

	public String getFEVersion() {
		return FEVersion;
	}

	public void setFEVersion(String fEVersion) {
		FEVersion = fEVersion;
	}

}
