/*
 * Describes a sync download request in two parts. The first says who is asking: token, company,
 * device, branch, product type and group. The second gives the device's state: a version string,
 * the reset version, first-run and compression flags, the last sync date and an optional forced
 * table name. All members are plain fields with direct accessors, and none has a default beyond
 * Java's zero, false and null.
 */
package vn.com.cyretro.cukcukstartermobile.entity.request;

import java.util.Date;

public class SyncDownloadParam {
	private String Token;
	private String CompanyCode;
	private String Version;
	private int ResetVersion;
	private int DeviceType;
	private String DeviceID;
	private String BranchID;
	private String ForceTableName;
	private boolean IsFirst;
	private boolean IsCompress;
	private int ProductType;
	private int GroupID;

	/**
	 * Returns the stored Date itself, not a copy, so changing it through this reference changes
	 * the value held here. The field it reads is declared below its accessors.
	 */
	public Date getLastSyncDate() {
		return LastSyncDate;
	}

	public void setLastSyncDate(Date lastSyncDate) {
		LastSyncDate = lastSyncDate;
	}

	private Date LastSyncDate;

	
	public int getGroupID() {
		return GroupID;
	}

	public void setGroupID(int groupID) {
		GroupID = groupID;
	}

	/**
	 * The boolean accessors drop the Is prefix: the flags are handled through isCompress,
	 * setCompress, isFirst and setFirst.
	 */
	public boolean isCompress() {
		return IsCompress;
	}

	public void setCompress(boolean isCompress) {
		IsCompress = isCompress;
	}

	public String getForceTableName() {
		return ForceTableName;
	}

	public void setForceTableName(String forceTableName) {
		ForceTableName = forceTableName;
	}

	public boolean isFirst() {
		return IsFirst;
	}

	public void setFirst(boolean isFirst) {
		IsFirst = isFirst;
	}

	public int getDeviceType() {
		return DeviceType;
	}

	public void setDeviceType(int deviceType) {
		DeviceType = deviceType;
	}

	public String getDeviceID() {
		return DeviceID;
	}

	public void setDeviceID(String deviceID) {
		DeviceID = deviceID;
	}

	public String getBranchID() {
		return BranchID;
	}

	public void setBranchID(String branchID) {
		BranchID = branchID;
	}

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

	public String getVersion() {
		return Version;
	}

	public void setVersion(String version) {
		Version = version;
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
