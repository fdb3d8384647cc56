/*
 * Write-only request body: three setters fill the fields and nothing reads them back, so they
 * leave the object only through a reflection-based serializer.
 */
package vn.com.cyretro.cukcukstartermobile.entity.request;

/**
 * Request body for sending the forgotten-password verify code again to the account's email.
 */
public class ReSendForgetPassVerifyCodeParam {
	private String CompanyCode;
	private String UserName;
	private String Email;

	public void setCompanyCode(String companyCode) {
		CompanyCode = companyCode;
	}

	public void setUserName(String userName) {
		UserName = userName;
	}

	public void setEmail(String email) {
		Email = email;
	}
}
