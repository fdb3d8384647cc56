/*
 * Holds the company code and user name that identify an account for a forgotten-password request,
 * with plain accessors.
 */
package vn.com.cyretro.cukcukstartermobile.entity.request;

public class ForgetPasswordParam {
	private String CompanyCode;
	private String UserName;

	public String getCompanyCode() {
		return CompanyCode;
	}

	public void setCompanyCode(String companyCode) {
		CompanyCode = companyCode;
	}

	public String getUserName() {
		return UserName;
	}

	public void setUserName(String userName) {
		UserName = userName;
	}

}
