/*
 * Bundles a company code, a user name, the current password and a new password for a password
 * change. The fields are plain strings with direct accessors, and nothing here compares the new
 * password to the old one or rejects null or empty values.
 */
package vn.com.cyretro.cukcukstartermobile.entity.request;

public class ChangePasswordParam {
	private String CompanyCode;
	private String UserName;
	private String Password;
	private String NewPassword;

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

	public String getPassword() {
		return Password;
	}

	public void setPassword(String password) {
		Password = password;
	}

	public String getNewPassword() {
		return NewPassword;
	}

	public void setNewPassword(String newPassword) {
		NewPassword = newPassword;
	}

}
