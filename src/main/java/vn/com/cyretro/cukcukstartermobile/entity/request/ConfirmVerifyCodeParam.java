/*
 * Pairs a verification code with the token and company code it is sent with. All three fields
 * start null and are read and written directly, with no format checks.
 */
package vn.com.cyretro.cukcukstartermobile.entity.request;

public class ConfirmVerifyCodeParam {
	private String Token;
	private String CompanyCode;
	private String VerifyCode;

	public String getToken() {
		return Token;
	}

	public void setToken(String token) {
		Token = token;
	}

	public String getCompanyCode() {
		return CompanyCode;
	}

	public void setCompanyCode(String companyCode) {
		CompanyCode = companyCode;
	}

	public String getVerifyCode() {
		return VerifyCode;
	}

	public void setVerifyCode(String verifyCode) {
		VerifyCode = verifyCode;
	}

}
