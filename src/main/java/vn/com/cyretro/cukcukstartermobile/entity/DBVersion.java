/*
 * Pairs a version number with its list of script strings; setScripts keeps the caller's list
 * reference, so later changes to that list show here.
 */
package vn.com.cyretro.cukcukstartermobile.entity;

import java.util.List;

public class DBVersion {

	private int Version;
	private List<String> Scripts;

	public int getVersion() {
		return Version;
	}

	public void setVersion(int version) {
		Version = version;
	}

	public List<String> getScripts() {
		return Scripts;
	}

	public void setScripts(List<String> scripts) {
		Scripts = scripts;
	}

}
