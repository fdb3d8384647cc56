/*
 * Carries the token, company code and contact mobile number for asking that a verification code be
 * sent again. The mobile number is stored as given, with no normalisation or format check.
 */
package vn.com.cyretro.cukcukstartermobile.entity.request;

public class ReSendVerifyCodeParam {
	private String Token;
	private String CompanyCode;
	private String ContactMobile;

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

	public String getContactMobile() {
		return ContactMobile;
	}

	public void setContactMobile(String contactMobile) {
		ContactMobile = contactMobile;
	}

}
