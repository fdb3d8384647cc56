/*
 * Carries an upload payload in the Data string, together with branch, user, company and device
 * ids, the reset version, the product type, a pack type code and a compression flag. Nothing here
 * compresses or checks Data; the flag is simply stored alongside it as given.
 */
package vn.com.cyretro.cukcukstartermobile.entity.request;

public class SyncUploadParam {
	private String Data;
	private String BranchID;
	private String UserID;
	private int ResetVersion;
	private String CompanyCode;
	private boolean IsCompress;
	private int ProductType;
	private String DeviceID;
	private int PackType;

	public String getData() {
		return Data;
	}

	public void setData(String data) {
		Data = data;
	}

	public String getUserID() {
		return UserID;
	}

	public void setUserID(String userID) {
		UserID = userID;
	}

	/**
	 * The accessors drop the Is prefix, so the flag is read with isCompress and written with
	 * setCompress; it defaults to false.
	 */
	public boolean isCompress() {
		return IsCompress;
	}

	public void setCompress(boolean isCompress) {
		IsCompress = isCompress;
	}

	public String getDeviceID() {
		return DeviceID;
	}

	public void setDeviceID(String deviceID) {
		DeviceID = deviceID;
	}

	public int getPackType() {
		return PackType;
	}

	public void setPackType(int packType) {
		PackType = packType;
	}

	public String getBranchID() {
		return BranchID;
	}

	public void setBranchID(String branchID) {
		BranchID = branchID;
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

	public int getProductType() {
		return ProductType;
	}

	public void setProductType(int productType) {
		ProductType = productType;
	}
}
