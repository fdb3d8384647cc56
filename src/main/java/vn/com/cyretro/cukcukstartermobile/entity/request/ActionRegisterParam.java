/*
 * Carries the inputs for a registration action: a token, a company code, a contact name, mobile
 * and email, a numeric product type, and a password pair. Every accessor reads or writes one field
 * directly, with no checks on format, null or emptiness.
 */
package vn.com.cyretro.cukcukstartermobile.entity.request;

public class ActionRegisterParam {
	private String Token;
	private String CompanyCode;
	private String ContactName;
	private String ContactMobile;
	private String ContactEmail;
	private int ProductType;
	/**
	 * Password and PasswordReg both start with the same fixed literal, so a new instance sends
	 * that pair unless the setters replace it; calling only one setter leaves the two values
	 * different.
	 */
	private String Password = "12345678a";
	private String PasswordReg = "12345678a";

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

	public String getContactName() {
		return ContactName;
	}

	public void setContactName(String contactName) {
		ContactName = contactName;
	}

	public String getContactMobile() {
		return ContactMobile;
	}

	public void setContactMobile(String contactMobile) {
		ContactMobile = contactMobile;
	}

	public String getContactEmail() {
		return ContactEmail;
	}

	public void setContactEmail(String contactEmail) {
		ContactEmail = contactEmail;
	}

	public int getProductType() {
		return ProductType;
	}

	public void setProductType(int productType) {
		ProductType = productType;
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
