package vn.com.cyretro.cukcukstartermobile.entity;

import java.util.Date;

/**
 * Employee row. The field comments give column types. Audit fields are declared at the end of the
 * class, after their accessors.
 */
public class Employee {
	//////////// EmployeeID: PK, varchar(50). ID của nhân viên
	private String EmployeeID;

	/////////// EmployeeCode: varchar(50)
	private String EmployeeCode;

	/////////// EmployeeName: nvarchar(255)
	private String EmployeeName;

	/////////// Mobile: nvarchar(50)
	private String Mobile;

	/////////// Email: nvarchar(255)
	private String Email;

	/////////// Birthday: datetime
	private Date BirthDay;

	/////////// PinCode: varchar(50)
	private String PinCode;

	/////////// RoleID: int(Value0,Value1,Value2,Value3,Value4)
	private int RoleID;

	/////////// UserID: varchar(50), ID người dùng
	private String UserID;

	/////////// IsSystem: bit
	private boolean IsSystem;

	/////////// Status: int(Value0,Value1)
	private int Status;

	/////////// DeviceID: uniqueidentifier
	private String DeviceID;

	/** @return the employeeID */
	public String getEmployeeID() {
		return EmployeeID;
	}

	/** @param employeeID the employeeID to set */
	public void setEmployeeID(String employeeID) {
		this.EmployeeID = employeeID;
	}

	/** @return the employeeCode */
	public String getEmployeeCode() {
		return EmployeeCode;
	}

	/** @param employeeCode the employeeCode to set */
	public void setEmployeeCode(String employeeCode) {
		this.EmployeeCode = employeeCode;
	}

	/** @return the employeeName */
	public String getEmployeeName() {
		return EmployeeName;
	}

	/** @param employeeName the employeeName to set */
	public void setEmployeeName(String employeeName) {
		this.EmployeeName = employeeName;
	}

	/** @return the mobile */
	public String getMobile() {
		return Mobile;
	}

	/** @param mobile the mobile to set */
	public void setMobile(String mobile) {
		this.Mobile = mobile;
	}

	/** @return the email */
	public String getEmail() {
		return Email;
	}

	/** @param email the email to set */
	public void setEmail(String email) {
		this.Email = email;
	}

	/** @return the birthDay */
	public Date getBirthDay() {
		return BirthDay;
	}

	/** @param birthDay the birthDay to set */
	public void setBirthDay(Date birthDay) {
		this.BirthDay = birthDay;
	}

	/** @return the pinCode */
	public String getPinCode() {
		return PinCode;
	}

	/** @param pinCode the pinCode to set */
	public void setPinCode(String pinCode) {
		this.PinCode = pinCode;
	}

	/** @return the roleID */
	public int getRoleID() {
		return RoleID;
	}

	/** @param roleID the roleID to set */
	public void setRoleID(int roleID) {
		this.RoleID = roleID;
	}

	/** @return the userID */
	public String getUserID() {
		return UserID;
	}

	/** @param userID the userID to set */
	public void setUserID(String userID) {
		this.UserID = userID;
	}

	/** @return the isSystem */
	public boolean isSystem() {
		return IsSystem;
	}

	/** @param isSystem the isSystem to set */
	public void setSystem(boolean isSystem) {
		this.IsSystem = isSystem;
	}

	/** @return the status */
	public int getStatus() {
		return Status;
	}

	/** @param status the status to set */
	public void setStatus(int status) {
		this.Status = status;
	}

	/** @return the deviceID */
	public String getDeviceID() {
		return DeviceID;
	}

	/** @param deviceID the deviceID to set */
	public void setDeviceID(String deviceID) {
		this.DeviceID = deviceID;
	}

	/** @return the branchID */
	public String getBranchID() {
		return BranchID;
	}

	/** @param branchID the branchID to set */
	public void setBranchID(String branchID) {
		BranchID = branchID;
	}

	/** @return the createdDate */
	public Date getCreatedDate() {
		return CreatedDate;
	}

	/** @param createdDate the createdDate to set */
	public void setCreatedDate(Date createdDate) {
		this.CreatedDate = createdDate;
	}

	/** @return the createdBy */
	public String getCreatedBy() {
		return CreatedBy;
	}

	/** @param createdBy the createdBy to set */
	public void setCreatedBy(String createdBy) {
		this.CreatedBy = createdBy;
	}

	/** @return the modifiedDate */
	public Date getModifiedDate() {
		return ModifiedDate;
	}

	/** @param modifiedDate the modifiedDate to set */
	public void setModifiedDate(Date modifiedDate) {
		this.ModifiedDate = modifiedDate;
	}

	/** @return the modifiedBy */
	public String getModifiedBy() {
		return ModifiedBy;
	}

	/** @param modifiedBy the modifiedBy to set */
	public void setModifiedBy(String modifiedBy) {
		this.ModifiedBy = modifiedBy;
	}

	/////////// BranchID: uniqueidentifier. ID cửa hàng
	private String BranchID;
	private Date CreatedDate;
	private String CreatedBy;
	private Date ModifiedDate;
	private String ModifiedBy;
}
