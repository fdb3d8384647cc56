package vn.com.cyretro.cukcukstartermobile.entity;

/**
 * Plain license holder whose fields are filled from outside; it checks nothing, so RemainDay and
 * OverDay still hold whatever was set when LicenseType is not 0 and must be ignored by callers
 * then.
 */
public class LicenseData {
	
	/**
	 * * 0: Dùng thử 1: Dùng riêng 2: Dùng chung
	 */
	private int								LicenseType;
	/**
	 * * \ Số ngày sử dụng dùng thử còn lại \ Chỉ dùng khi LicenseType bằng 0
	 */
	private int								RemainDay;
	/**
	 * * \ Số ngày bắt đầu hết hạn dùng thử \ Chỉ dùng khi LicenseType bằng 0
	 */
	private int								OverDay;
	/**
	 * * \ Không cho phép thêm dữ liệu
	 */
	private boolean							AddDataRestricted;
	/**
	 * * \ Không cho phép sửa dữ liệu
	 */
	private boolean							EditDataRestricted;
	/**
	 * * \ Không cho phép xóa dữ liệu
	 */
	private boolean							DeleteDataRestricted;
	/**
	 * * \ Không cho phép đăng nhập
	 */
	private boolean							LoginRestricted;
	/**
	 * * \ Mã gói sản phẩm
	 */
	private String							ProductPackCode;
	
	/**
	 * * \ Ngày hết hạn
	 */
	private String							ExpiredDate;
	
	/**
	 * * \ Ngày tạo
	 * 
	 */
	private String							CreatedDate;
	
	/**
	 * * \ Số chi nhánh được tạo
	 * 
	 */
	private int								NumberOfBranch;
	/**
	 * * \ Thời gian sử dụng của license (tính bằng ngày)
	 * 
	 */
	private int								Duration;
	/**
	 * * \ Số lượng thiết bị của ứng dụng
	 * 
	 */
	private int								DeviceQuantity;
	/**
	 * * \ Tên loại site tương ứng
	 * 
	 */
	private String							ProductPackName;
	
	/**
	 * * \ xác định xem có sử dụng License tạm hay không
	 * 
	 */
	private boolean							UseTempLicense;
	
	/**
	 * * \ ngày bắt đầu sử dụng
	 * 
	 */
	private String							StartDate;
	
	/**
	 * RegisterLink and PaymentLink have no doc comment and are only stored and returned; nothing
	 * here checks their form.
	 */
	private String							RegisterLink;
	private String							PaymentLink;
	
	/**
	 * Defaults to false like every boolean here, so an object built without data puts no
	 * restriction on add, edit, delete or login.
	 */
	private boolean							NotifyAllowTurnOff;
	
	/**
	 * LicenseType is read back unchecked, so a value outside 0, 1 and 2 reaches callers as it
	 * stands.
	 */
	public int getLicenseType() {
		return LicenseType;
	}
	
	public void setLicenseType(int licenseType) {
		LicenseType = licenseType;
	}
	
	public int getRemainDay() {
		return RemainDay;
	}
	
	public void setRemainDay(int remainDay) {
		RemainDay = remainDay;
	}
	
	public int getOverDay() {
		return OverDay;
	}
	
	public void setOverDay(int overDay) {
		OverDay = overDay;
	}
	
	public boolean isAddDataRestricted() {
		return AddDataRestricted;
	}
	
	public void setAddDataRestricted(boolean addDataRestricted) {
		AddDataRestricted = addDataRestricted;
	}
	
	public boolean isEditDataRestricted() {
		return EditDataRestricted;
	}
	
	public void setEditDataRestricted(boolean editDataRestricted) {
		EditDataRestricted = editDataRestricted;
	}
	
	public boolean isDeleteDataRestricted() {
		return DeleteDataRestricted;
	}
	
	public void setDeleteDataRestricted(boolean deleteDataRestricted) {
		DeleteDataRestricted = deleteDataRestricted;
	}
	
	public boolean isLoginRestricted() {
		return LoginRestricted;
	}
	
	public void setLoginRestricted(boolean loginRestricted) {
		LoginRestricted = loginRestricted;
	}
	
	public String getProductPackCode() {
		return ProductPackCode;
	}
	
	public void setProductPackCode(String productPackCode) {
		ProductPackCode = productPackCode;
	}
	
	/**
	 * ExpiredDate, CreatedDate and StartDate are kept as strings; any parsing or date comparison
	 * is left to the caller, and they may be null.
	 */
	public String getExpiredDate() {
		return ExpiredDate;
	}
	
	public void setExpiredDate(String expiredDate) {
		ExpiredDate = expiredDate;
	}
	
	public String getCreatedDate() {
		return CreatedDate;
	}
	
	public void setCreatedDate(String createdDate) {
		CreatedDate = createdDate;
	}
	
	public int getNumberOfBranch() {
		return NumberOfBranch;
	}
	
	public void setNumberOfBranch(int numberOfBranch) {
		NumberOfBranch = numberOfBranch;
	}
	
	/**
	 * Duration counts days, per the field comment; a zero comes back as zero with no fallback.
	 */
	public int getDuration() {
		return Duration;
	}
	
	public void setDuration(int duration) {
		Duration = duration;
	}
	
	public int getDeviceQuantity() {
		return DeviceQuantity;
	}
	
	public void setDeviceQuantity(int deviceQuantity) {
		DeviceQuantity = deviceQuantity;
	}
	
	public String getProductPackName() {
		return ProductPackName;
	}
	
	public void setProductPackName(String productPackName) {
		ProductPackName = productPackName;
	}
	
	public boolean isUseTempLicense() {
		return UseTempLicense;
	}
	
	public void setUseTempLicense(boolean useTempLicense) {
		UseTempLicense = useTempLicense;
	}
	
	public String getStartDate() {
		return StartDate;
	}
	
	public void setStartDate(String startDate) {
		StartDate = startDate;
	}
	
	public String getRegisterLink() {
		return RegisterLink;
	}
	
	public void setRegisterLink(String registerLink) {
		RegisterLink = registerLink;
	}
	
	public String getPaymentLink() {
		return PaymentLink;
	}
	
	public void setPaymentLink(String paymentLink) {
		PaymentLink = paymentLink;
	}
	
	public boolean isNotifyAllowTurnOff() {
		return NotifyAllowTurnOff;
	}
	
	public void setNotifyAllowTurnOff(boolean notifyAllowTurnOff) {
		NotifyAllowTurnOff = notifyAllowTurnOff;
	}
	
}
