/*
 * Holds one user and employee record as a flat set of private fields, each with a public getter
 * and setter. No method computes, validates or converts anything: every setter stores its argument
 * as given, including null, and every getter returns whatever was last stored. Object fields start
 * as null and numeric fields start at zero until a setter runs, so readers must expect either for
 * any value not yet filled in. The comments beside several fields show sample key and value pairs,
 * and those key names match the field names letter for letter.
 */
package vn.com.cyretro.cukcukstartermobile.entity;

/**
 * Has no declared constructor, so the implicit no-argument one is the only way to create an
 * instance. Values then arrive one setter at a time, and nothing checks that related fields agree
 * with each other.
 */
public class UserEntity {
    //"BranchID": null,
    private String BranchID;
    /**
     * Kept as text with no format enforced, so setUserID accepts any string, an empty string or
     * null.
     */
    private String UserID;
    /**
     * Kept apart from FirstName, LastName and FullName; no method derives any of these from
     * another.
     */
    private String UserName;
    //"CashierName": null,
    private String CashierName;
    //"ShiftName": null,
    private String ShiftName;
    //"Gender": 1,
    private int Gender;
    //"GenderName": "Nam",
    private String GenderName;
    //"BirthDay": "2017-05-07T00:00:00+07:00",
    private String BirthDay;
    //"IdentifyNumberIssuedDate": null,
    private String IdentifyNumberIssuedDate;
    //"IdentifyNumber": null,
    private String IdentifyNumber;
    //"IdentifyNumberIssuedPlace": null,
    private String IdentifyNumberIssuedPlace;
    //"RoleID": 2,
    private int RoleID;
    //"RoleName": "Bồi bàn",
    private String RoleName;
    /**
     * Flag-like value held as a String, like the other Is... and Allow... fields here. A caller
     * testing it has to compare text, and an unset value reads null rather than false.
     */
    private String IsApproved;
    //"ListRoleID": null,
    private String ListRoleID;
    //"ListRoleName": null,
    private String ListRoleName;
    //"PinCode": "1",
    private String PinCode;
    //"IsAllowUseSoftware": false,
    private String IsAllowUseSoftware;
    //"AllowAccessByTime": false,
    private String AllowAccessByTime;
    // "IsChangePinCode": null,
    private String IsChangePinCode;
    // "IsEditOrCancelOrderRole": null,
    private String IsEditOrCancelOrderRole;
    // "IsCloseBookRole": null,
    private String IsCloseBookRole;
    // "IsGetMoneyEmployeeRole": null,
    private String IsGetMoneyEmployeeRole;
    // "ListActionAccountLog": null,
    private String ListActionAccountLog;
    // "IsRestaurantChainNotChainOrNotMaster": false
    private String IsRestaurantChainNotChainOrNotMaster;
    // "DetailDataMSCUserJoinRole": null,
    private String DetailDataMSCUserJoinRole;
    // "IsSystem": false
    private String IsSystem;
    // "ListActionAuditingLogRole":null
    private String ListActionAuditingLogRole;

    /**
     * This and the other ...Date fields hold dates as raw text that the class never parses.
     * Neither format nor order is checked, for example probation before termination.
     */
    private String ProbationDate;
    private String ReceiveDate;
    /**
     * Primitive int, so a record that was never filled reads 0 rather than null, and a caller
     * cannot tell a missing value from an explicit 0.
     */
    private int StatusID;
    private String TerminationDate;
    private String ReasonTermination;
    /**
     * Stored as a binary double, so decimal amounts may not be exact: adding 0.1 and 0.2 before
     * setSalary reads back as 0.30000000000000004. An unset record reads 0.0.
     */
    private double Salary;
    private String FirstName;
    private String LastName;
    /**
     * Independent of FirstName and LastName. Nothing builds it from them, so changing either name
     * part leaves FullName as it was.
     */
    private String FullName;
    /**
     * This field and GenderName_de are stored separately from GenderName. None of the three is
     * derived from Gender or updated when it changes.
     */
    private String GenderName_en;
    private String GenderName_de;
    private String Nationality;
    private String Religion;
    /**
     * Set separately from StatusID and never checked against it. The same holds for StatusName_en
     * and StatusName_de.
     */
    private String StatusName;
    private String StatusName_en;
    private String StatusName_de;
    /**
     * Stored without format checking; an empty string and null are both accepted and stay
     * distinct.
     */
    private String Email;
    private String CurrentAddress;
    private String EmergencyPostalCode;
    /**
     * This field, Extension, FileName and FileType are grouped by name only. The class stores each
     * one separately and never joins Extension onto FileName.
     */
    private String FileResourceID;
    private String Extension;
    private String FileName;
    private String BirthPlace;
    private String HomeLand;
    private String JobPositionID;
    private String PassportIssuedPlace;
    private String PassportIssuedDate;
    private String PassportEffectToDate;
    private String PassportEffectFromDate;
    private String MaritalStatus;
    private String Mobile;
    private String HomeTel;
    /**
     * Native... and Current... fields form two parallel groups: a free address line plus country,
     * province, district, village and postal code. No method copies one group into the other.
     */
    private String NativeAddress;
    private String NativeCountry;
    private String NativeProvince;
    private String NativeDistrict;
    private String NativeVillage;
    private String NativePostalCode;
    private String CurrentCountry;
    private String CurrentProvince;
    private String CurrentDistrict;
    private String CurrentVillage;
    private String CurrentPostalCode;
    /**
     * Emergency contact details are separate fields with no required set, so any subset may be
     * filled and the rest stay null.
     */
    private String EmergencyContactAddress;
    private String EmergencyContactName;
    private String EmergencyContactRelation;
    private String EmergencyContactMobile;
    private String EmergencyContactTel;
    private String EmergencyContactEmail;
    private String JobPositionName;
    private String PassportNumber;


    /**
     * Separate from UserID and EmployeeCode, and nothing in the class links the three.
     */
    private String EmployeeID;


    /**
     * Held as text while FileType is an int, and the class never relates the two.
     */
    private String RefType;
    /**
     * Primitive int, so it reads 0 until setFileType runs.
     */
    private int FileType;
    /**
     * OldPassword, Password and checkpassword are three independent text fields. This class never
     * compares them, so any check that they match has to be done by the caller.
     */
    private String OldPassword;
    private String Password;
    /**
     * Lower-case name, unlike its neighbours, which changes how its setter has to be written.
     */
    private String checkpassword;


    /**
     * Every getter here returns the stored value directly: null for text fields, or 0 for numeric
     * ones, until the matching setter runs.
     */
    public String getEmployeeID() {
        return EmployeeID;
    }

    /**
     * The parameter differs from the field only in the case of its first letter, so the bare
     * assignment reaches the field without this. The same pattern holds for every setter except
     * setCheckpassword.
     */
    public void setEmployeeID(String employeeID) {
        EmployeeID = employeeID;
    }

    public String getBranchID() {
        return BranchID;
    }

    public void setBranchID(String branchID) {
        BranchID = branchID;
    }




    public String getRefType() {
        return RefType;
    }

    public void setRefType(String refType) {
        RefType = refType;
    }

    /**
     * Declared among the accessors rather than with the other fields. Java resolves field names
     * across the whole class body, so placement here and further down affects only readability.
     */
    private String EmployeeCode;

    public String getEmployeeCode() {
        return EmployeeCode;
    }

    public void setEmployeeCode(String employeeCode) {
        EmployeeCode = employeeCode;
    }


    public String getFileResourceID() {
        return FileResourceID;
    }

    public void setFileResourceID(String fileResourceID) {
        FileResourceID = fileResourceID;
    }

    public String getFirstName() {
        return FirstName;
    }

    public void setFirstName(String firstName) {
        FirstName = firstName;
    }

    public String getLastName() {
        return LastName;
    }

    public void setLastName(String lastName) {
        LastName = lastName;
    }


    public String getFullName() {
        return FullName;
    }

    public void setFullName(String fullName) {
        FullName = fullName;
    }

    /**
     * Returns 0 for a record that never had setGender called.
     */
    public int getGender() {
        return Gender;
    }

    /**
     * Accepts any int, including negative values. GenderName and its suffixed variants are not
     * updated to match.
     */
    public void setGender(int gender) {
        Gender = gender;
    }

    public String getGenderName() {
        return GenderName;
    }

    public void setGenderName(String genderName) {
        GenderName = genderName;
    }

    public String getGenderName_en() {
        return GenderName_en;
    }

    public void setGenderName_en(String genderName_en) {
        GenderName_en = genderName_en;
    }

    public String getGenderName_de() {
        return GenderName_de;
    }

    public void setGenderName_de(String genderName_de) {
        GenderName_de = genderName_de;
    }

    /**
     * Returns the text exactly as set, with any time or offset part kept, because nothing here
     * parses it.
     */
    public String getBirthDay() {
        return BirthDay;
    }

    public void setBirthDay(String birthDay) {
        BirthDay = birthDay;
    }

    public String getBirthPlace() {
        return BirthPlace;
    }

    public void setBirthPlace(String birthPlace) {
        BirthPlace = birthPlace;
    }

    public String getHomeLand() {
        return HomeLand;
    }

    public void setHomeLand(String homeLand) {
        HomeLand = homeLand;
    }

    public String getIdentifyNumberIssuedPlace() {
        return IdentifyNumberIssuedPlace;
    }

    public void setIdentifyNumberIssuedPlace(String identifyNumberIssuedPlace) {
        IdentifyNumberIssuedPlace = identifyNumberIssuedPlace;
    }

    public String getIdentifyNumber() {
        return IdentifyNumber;
    }

    public void setIdentifyNumber(String identifyNumber) {
        IdentifyNumber = identifyNumber;
    }

    public String getIdentifyNumberIssuedDate() {
        return IdentifyNumberIssuedDate;
    }

    public void setIdentifyNumberIssuedDate(String identifyNumberIssuedDate) {
        IdentifyNumberIssuedDate = identifyNumberIssuedDate;
    }

    public String getPassportIssuedPlace() {
        return PassportIssuedPlace;
    }

    public void setPassportIssuedPlace(String passportIssuedPlace) {
        PassportIssuedPlace = passportIssuedPlace;
    }

    public String getPassportIssuedDate() {
        return PassportIssuedDate;
    }

    public void setPassportIssuedDate(String passportIssuedDate) {
        PassportIssuedDate = passportIssuedDate;
    }

    public String getPassportEffectToDate() {
        return PassportEffectToDate;
    }

    public void setPassportEffectToDate(String passportEffectToDate) {
        PassportEffectToDate = passportEffectToDate;
    }

    public String getPassportEffectFromDate() {
        return PassportEffectFromDate;
    }

    public void setPassportEffectFromDate(String passportEffectFromDate) {
        PassportEffectFromDate = passportEffectFromDate;
    }

    public String getPassportNumber() {
        return PassportNumber;
    }

    public void setPassportNumber(String passportNumber) {
        PassportNumber = passportNumber;
    }

    public String getMaritalStatus() {
        return MaritalStatus;
    }

    public void setMaritalStatus(String maritalStatus) {
        MaritalStatus = maritalStatus;
    }

    public String getReligion() {
        return Religion;
    }

    public void setReligion(String religion) {
        Religion = religion;
    }

    public String getNationality() {
        return Nationality;
    }

    public void setNationality(String nationality) {
        Nationality = nationality;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public String getHomeTel() {
        return HomeTel;
    }

    public void setHomeTel(String homeTel) {
        HomeTel = homeTel;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public String getNativeAddress() {
        return NativeAddress;
    }

    public void setNativeAddress(String nativeAddress) {
        NativeAddress = nativeAddress;
    }

    public String getNativeCountry() {
        return NativeCountry;
    }

    public void setNativeCountry(String nativeCountry) {
        NativeCountry = nativeCountry;
    }

    public String getNativeProvince() {
        return NativeProvince;
    }

    public void setNativeProvince(String nativeProvince) {
        NativeProvince = nativeProvince;
    }

    public String getNativeDistrict() {
        return NativeDistrict;
    }

    public void setNativeDistrict(String nativeDistrict) {
        NativeDistrict = nativeDistrict;
    }

    public String getNativeVillage() {
        return NativeVillage;
    }

    public void setNativeVillage(String nativeVillage) {
        NativeVillage = nativeVillage;
    }


    public String getCurrentCountry() {
        return CurrentCountry;
    }

    public void setCurrentCountry(String currentCountry) {
        CurrentCountry = currentCountry;
    }

    public String getCurrentAddress() {
        return CurrentAddress;
    }

    public void setCurrentAddress(String currentAddress) {
        CurrentAddress = currentAddress;
    }

    public String getCurrentDistrict() {
        return CurrentDistrict;
    }

    public void setCurrentDistrict(String currentDistrict) {
        CurrentDistrict = currentDistrict;
    }

    public String getCurrentProvince() {
        return CurrentProvince;
    }

    public void setCurrentProvince(String currentProvince) {
        CurrentProvince = currentProvince;
    }

    public String getCurrentVillage() {
        return CurrentVillage;
    }

    public void setCurrentVillage(String currentVillage) {
        CurrentVillage = currentVillage;
    }

    public String getEmergencyContactName() {
        return EmergencyContactName;
    }

    public void setEmergencyContactName(String emergencyContactName) {
        EmergencyContactName = emergencyContactName;
    }

    public String getEmergencyContactRelation() {
        return EmergencyContactRelation;
    }

    public void setEmergencyContactRelation(String emergencyContactRelation) {
        EmergencyContactRelation = emergencyContactRelation;
    }

    public String getEmergencyContactMobile() {
        return EmergencyContactMobile;
    }

    public void setEmergencyContactMobile(String emergencyContactMobile) {
        EmergencyContactMobile = emergencyContactMobile;
    }

    public String getEmergencyContactTel() {
        return EmergencyContactTel;
    }

    public void setEmergencyContactTel(String emergencyContactTel) {
        EmergencyContactTel = emergencyContactTel;
    }

    public String getEmergencyContactEmail() {
        return EmergencyContactEmail;
    }

    public void setEmergencyContactEmail(String emergencyContactEmail) {
        EmergencyContactEmail = emergencyContactEmail;
    }

    public String getEmergencyContactAddress() {
        return EmergencyContactAddress;
    }

    public void setEmergencyContactAddress(String emergencyContactAddress) {
        EmergencyContactAddress = emergencyContactAddress;
    }

    public String getJobPositionID() {
        return JobPositionID;
    }

    public void setJobPositionID(String jobPositionID) {
        JobPositionID = jobPositionID;
    }

    public String getJobPositionName() {
        return JobPositionName;
    }

    public void setJobPositionName(String jobPositionName) {
        JobPositionName = jobPositionName;
    }

    public String getProbationDate() {
        return ProbationDate;
    }

    public void setProbationDate(String probationDate) {
        ProbationDate = probationDate;
    }

    public String getReceiveDate() {
        return ReceiveDate;
    }

    public void setReceiveDate(String receiveDate) {
        ReceiveDate = receiveDate;
    }

    public int getStatusID() {
        return StatusID;
    }

    public void setStatusID(int statusID) {
        StatusID = statusID;
    }

    public String getTerminationDate() {
        return TerminationDate;
    }

    public void setTerminationDate(String terminationDate) {
        TerminationDate = terminationDate;
    }

    public String getReasonTermination() {
        return ReasonTermination;
    }

    public void setReasonTermination(String reasonTermination) {
        ReasonTermination = reasonTermination;
    }

    public double getSalary() {
        return Salary;
    }

    /**
     * Accepts any double, including negatives and NaN, since no range is enforced.
     */
    public void setSalary(double salary) {
        Salary = salary;
    }

    public String getEmergencyPostalCode() {
        return EmergencyPostalCode;
    }

    public void setEmergencyPostalCode(String emergencyPostalCode) {
        EmergencyPostalCode = emergencyPostalCode;
    }

    public String getNativePostalCode() {
        return NativePostalCode;
    }

    public void setNativePostalCode(String nativePostalCode) {
        NativePostalCode = nativePostalCode;
    }

    public String getCurrentPostalCode() {
        return CurrentPostalCode;
    }

    public void setCurrentPostalCode(String currentPostalCode) {
        CurrentPostalCode = currentPostalCode;
    }

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getIsApproved() {
        return IsApproved;
    }

    public void setIsApproved(String isApproved) {
        IsApproved = isApproved;
    }

    /**
     * Returns the stored text unchanged; nothing in the class hashes or alters it.
     */
    public String getPassword() {
        return Password;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public String getOldPassword() {
        return OldPassword;
    }

    public void setOldPassword(String oldPassword) {
        OldPassword = oldPassword;
    }

    public String getCheckpassword() {
        return checkpassword;
    }

    /**
     * The parameter has exactly the field's name and so shadows it. The this. prefix is what makes
     * the assignment reach the field; without it the setter would only assign the parameter to
     * itself.
     */
    public void setCheckpassword(String checkpassword) {
        this.checkpassword = checkpassword;
    }

    public String getFileName() {
        return FileName;
    }

    public void setFileName(String fileName) {
        FileName = fileName;
    }

    public String getExtension() {
        return Extension;
    }

    public void setExtension(String extension) {
        Extension = extension;
    }

    public int getFileType() {
        return FileType;
    }

    public void setFileType(int fileType) {
        FileType = fileType;
    }

    public String getCashierName() {
        return CashierName;
    }

    public void setCashierName(String cashierName) {
        CashierName = cashierName;
    }

    public String getShiftName() {
        return ShiftName;
    }

    public void setShiftName(String shiftName) {
        ShiftName = shiftName;
    }

    public int getRoleID() {
        return RoleID;
    }

    /**
     * Stores the number alone; RoleName and ListRoleID are left untouched.
     */
    public void setRoleID(int roleID) {
        RoleID = roleID;
    }

    public String getRoleName() {
        return RoleName;
    }

    public void setRoleName(String roleName) {
        RoleName = roleName;
    }

    /**
     * A single String rather than a collection, so any list held inside it has to be split by the
     * caller.
     */
    public String getListRoleID() {
        return ListRoleID;
    }

    public void setListRoleID(String listRoleID) {
        ListRoleID = listRoleID;
    }

    public String getListRoleName() {
        return ListRoleName;
    }

    public void setListRoleName(String listRoleName) {
        ListRoleName = listRoleName;
    }

    public String getIsAllowUseSoftware() {
        return IsAllowUseSoftware;
    }

    public void setIsAllowUseSoftware(String isAllowUseSoftware) {
        IsAllowUseSoftware = isAllowUseSoftware;
    }

    /**
     * Reads a field declared just below this method, which Java allows within a class body.
     */
    public String getOldEmployeeCode() {
        return OldEmployeeCode;
    }

    public void setOldEmployeeCode(String oldEmployeeCode) {
        OldEmployeeCode = oldEmployeeCode;
    }

    private String OldEmployeeCode;

    public String getEditVersion() {
        return EditVersion;
    }

    public void setEditVersion(String editVersion) {
        EditVersion = editVersion;
    }

    private String EditVersion;

    public String getStatusName() {
        return StatusName;
    }

    public void setStatusName(String statusName) {
        StatusName = statusName;
    }

    public String getStatusName_en() {
        return StatusName_en;
    }

    public void setStatusName_en(String statusName_en) {
        StatusName_en = statusName_en;
    }

    public String getStatusName_de() {
        return StatusName_de;
    }

    public void setStatusName_de(String statusName_de) {
        StatusName_de = statusName_de;
    }

    /**
     * Text like the other flags, so a sample value such as false arrives as a string, or as null
     * when absent.
     */
    public String getAllowAccessByTime() {
        return AllowAccessByTime;
    }

    public void setAllowAccessByTime(String allowAccessByTime) {
        AllowAccessByTime = allowAccessByTime;
    }

    public String getListActionAccountLog() {
        return ListActionAccountLog;
    }

    public void setListActionAccountLog(String listActionAccountLog) {
        ListActionAccountLog = listActionAccountLog;
    }

    public String getListActionAuditingLogRole() {
        return ListActionAuditingLogRole;
    }

    public void setListActionAuditingLogRole(String listActionAuditingLogRole) {
        ListActionAuditingLogRole = listActionAuditingLogRole;
    }

    public String getIsSystem() {
        return IsSystem;
    }

    public void setIsSystem(String isSystem) {
        IsSystem = isSystem;
    }

    public String getDetailDataMSCUserJoinRole() {
        return DetailDataMSCUserJoinRole;
    }

    public void setDetailDataMSCUserJoinRole(String detailDataMSCUserJoinRole) {
        DetailDataMSCUserJoinRole = detailDataMSCUserJoinRole;
    }

    public String getIsRestaurantChainNotChainOrNotMaster() {
        return IsRestaurantChainNotChainOrNotMaster;
    }

    public void setIsRestaurantChainNotChainOrNotMaster(String isRestaurantChainNotChainOrNotMaster) {
        IsRestaurantChainNotChainOrNotMaster = isRestaurantChainNotChainOrNotMaster;
    }

    /**
     * Held as a String, so leading zeros survive: "0012" comes back as given instead of becoming
     * 12.
     */
    public String getPinCode() {
        return PinCode;
    }

    public void setPinCode(String pinCode) {
        PinCode = pinCode;
    }

    public String getIsChangePinCode() {
        return IsChangePinCode;
    }

    public void setIsChangePinCode(String isChangePinCode) {
        IsChangePinCode = isChangePinCode;
    }

    /**
     * Parallel to ListBranchID, but nothing checks that the two hold the same number of entries or
     * line up.
     */
    public String getListBranchName() {
        return ListBranchName;
    }

    public void setListBranchName(String listBranchName) {
        ListBranchName = listBranchName;
    }

    private String ListBranchName;

    public String getListBranchID() {
        return ListBranchID;
    }

    public void setListBranchID(String listBranchID) {
        ListBranchID = listBranchID;
    }

    private String ListBranchID;

    public String getIsEditOrCancelOrderRole() {
        return IsEditOrCancelOrderRole;
    }

    public void setIsEditOrCancelOrderRole(String isEditOrCancelOrderRole) {
        IsEditOrCancelOrderRole = isEditOrCancelOrderRole;
    }

    public String getIsCloseBookRole() {
        return IsCloseBookRole;
    }

    public void setIsCloseBookRole(String isCloseBookRole) {
        IsCloseBookRole = isCloseBookRole;
    }

    public String getIsGetMoneyEmployeeRole() {
        return IsGetMoneyEmployeeRole;
    }

    public void setIsGetMoneyEmployeeRole(String isGetMoneyEmployeeRole) {
        IsGetMoneyEmployeeRole = isGetMoneyEmployeeRole;
    }

    /**
     * Primitive int, so it reads 0 when never set, and any int is accepted by setEditMode.
     */
    public int getEditMode() {
        return EditMode;
    }

    public void setEditMode(int editMode) {
        EditMode = editMode;
    }

    private int EditMode;
    /**
     * With CreatedBy, ModifiedDate and ModifiedBy, these are plain text fields that no other
     * method fills.
     */
    private String CreatedDate;

    public String getCreatedDate() {
        return CreatedDate;
    }

    public void setCreatedDate(String createdDate) {
        CreatedDate = createdDate;
    }

    public String getCreatedBy() {
        return CreatedBy;
    }

    public void setCreatedBy(String createdBy) {
        CreatedBy = createdBy;
    }

    public String getModifiedDate() {
        return ModifiedDate;
    }

    /**
     * No other setter touches this field or ModifiedBy, so they change only when set explicitly.
     */
    public void setModifiedDate(String modifiedDate) {
        ModifiedDate = modifiedDate;
    }

    public String getModifiedBy() {
        return ModifiedBy;
    }

    public void setModifiedBy(String modifiedBy) {
        ModifiedBy = modifiedBy;
    }

    private String CreatedBy;
    private String ModifiedDate;
    private String ModifiedBy;

    public String getIsGenerate() {
        return IsGenerate;
    }

    public void setIsGenerate(String isGenerate) {
        IsGenerate = isGenerate;
    }

    /**
     * Last field declared, read and written only through getIsGenerate and setIsGenerate.
     */
    private String IsGenerate;
}
