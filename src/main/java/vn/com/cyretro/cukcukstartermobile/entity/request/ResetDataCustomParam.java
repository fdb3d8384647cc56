/*
 * Describes a data reset with more options than ResetDataParam. Besides the company code, token,
 * user id and reset version, it carries three boolean flags: one named for deleting all data, and
 * two named for sparing inventory and map data.
 */
package vn.com.cyretro.cukcukstartermobile.entity.request;

public class ResetDataCustomParam {
	String CompanyCode;
	String Token;
	/**
	 * UserID and ResetVersion have no accessors and, like every field here, are package-private.
	 * They are therefore set only through the full constructor or by code in this package.
	 */
	String UserID;
	int ResetVersion;
	
	boolean IsDeleteAllData;
	boolean IsNotDeleteInventory;
	boolean IsNotDeleteMap;

	/**
	 * Leaves every string null, ResetVersion at 0 and all three flags false.
	 */
	public ResetDataCustomParam(){
		
	}
	
	public ResetDataCustomParam(String companyCode, String token,
			String userID, int resetVersion, boolean isDeleteAllData,
			boolean isNotDeleteInventory, boolean isNotDeleteMap) {
		CompanyCode = companyCode;
		Token = token;
		UserID = userID;
		ResetVersion = resetVersion;
		IsDeleteAllData = isDeleteAllData;
		IsNotDeleteInventory = isNotDeleteInventory;
		IsNotDeleteMap = isNotDeleteMap;
	}



	public String getCompanyCode() {
		return CompanyCode;
	}

	public void setCompanyCode(String companyCode) {
		CompanyCode = companyCode;
	}

	public String getToken() {
		return Token;
	}

	public void setToken(String token) {
		Token = token;
	}

	public boolean isDeleteAllData() {
		return IsDeleteAllData;
	}

	public void setDeleteAllData(boolean isDeleteAllData) {
		IsDeleteAllData = isDeleteAllData;
	}

	public boolean isNotDeleteInventory() {
		return IsNotDeleteInventory;
	}

	public void setNotDeleteInventory(boolean isNotDeleteInventory) {
		IsNotDeleteInventory = isNotDeleteInventory;
	}



	public boolean isNotDeleteMap() {
		return IsNotDeleteMap;
	}

	public void setNotDeleteMap(boolean isNotDeleteMap) {
		IsNotDeleteMap = isNotDeleteMap;
	}



	

	
}
