/*
 * Requests a license by company code, with a force flag.
 */
package vn.com.cyretro.cukcukstartermobile.entity.request;

public class LicenseParam {
	private String CompanyCode;
	private boolean IsForce;

	public LicenseParam(String companyCode, boolean isForce) {
		CompanyCode = companyCode;
		IsForce = isForce;
	}

	public String getCompanyCode() {
		return CompanyCode;
	}

	public void setCompanyCode(String companyCode) {
		CompanyCode = companyCode;
	}

	/**
	 * The accessors drop the Is prefix, so the flag is read with isForce and written with
	 * setForce.
	 */
	public boolean isForce() {
		return IsForce;
	}

	public void setForce(boolean isForce) {
		IsForce = isForce;
	}

}
