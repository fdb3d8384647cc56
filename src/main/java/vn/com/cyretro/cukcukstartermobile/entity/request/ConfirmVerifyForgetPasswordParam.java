/*
 * Pairs a verification code with the company code and user name of a forgotten-password flow. It
 * identifies the user by name rather than by token; every field starts null and has plain
 * accessors.
 */
package vn.com.cyretro.cukcukstartermobile.entity.request;

public class ConfirmVerifyForgetPasswordParam {
	private String CompanyCode;
	private String UserName;
	private String VerifyCode;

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

	public String getVerifyCode() {
		return VerifyCode;
	}

	public void setVerifyCode(String verifyCode) {
		VerifyCode = verifyCode;
	}

}
