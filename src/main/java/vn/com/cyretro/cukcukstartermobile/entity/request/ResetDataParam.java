/*
 * Carries a token, a company code, a user id and an integer reset version for a reset request.
 * ResetVersion stays 0 until it is set, and no range is enforced on it.
 */
package vn.com.cyretro.cukcukstartermobile.entity.request;

public class ResetDataParam {
	private String Token;
	private String CompanyCode;
	private int ResetVersion;
	private String UserID;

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

	public int getResetVersion() {
		return ResetVersion;
	}

	public void setResetVersion(int resetVersion) {
		ResetVersion = resetVersion;
	}

	public String getUserID() {
		return UserID;
	}

	public void setUserID(String userID) {
		UserID = userID;
	}

}
