/*
 * Groups a token, a company code and two password strings for activating an account. Unlike the
 * registration parameters, both passwords start as null here and must be set explicitly, and no
 * check makes them match.
 */
package vn.com.cyretro.cukcukstartermobile.entity.request;

public class ActiveAccountParam {
	private String Token;
	private String CompanyCode;
	private String Password;
	private String PasswordReg;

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

	public String getPassword() {
		return Password;
	}

	public void setPassword(String password) {
		Password = password;
	}

	public String getPasswordReg() {
		return PasswordReg;
	}

	public void setPasswordReg(String passwordReg) {
		PasswordReg = passwordReg;
	}

}
