/*
 * Holds one stored option: an option ID, its value as a String with an int ValueType, a
 * description, and flags for default, branch-level, user-level and sync. It also holds the owning
 * branch and user IDs, creation and modification stamps, and an int EditMode. DBOptionID carries
 * the IPrimaryKey marker, and EditMode carries IEditMode and IIgnoreAnnotation. Every other field
 * is plain and passes through its accessors unchanged.
 */
package vn.com.cyretro.cukcukstartermobile.entity;

import java.util.Date;

import vn.com.cyretro.cukcukstartermobile.worker.database.base.IEditMode;
import vn.com.cyretro.cukcukstartermobile.worker.database.base.IIgnoreAnnotation;
import vn.com.cyretro.cukcukstartermobile.worker.database.base.IPrimaryKey;

public class DBOption {

    /**
     * DBOptionID is the marked key, and OptionID is a separate field. The setter's parameter has
     * the same name as this field, which is why it assigns through this.
     */
    @IPrimaryKey
    private String DBOptionID;

    private String OptionID;

    /**
     * OptionValue is a String whatever ValueType holds, and no conversion happens here, so a
     * caller who needs a number must parse it.
     */
    private String OptionValue;

    private int ValueType;

    private String Description;

    /**
     * The four boolean flags have isX getters and setX setters without the Is prefix, for example
     * isSync and setSync for IsSync, and each defaults to false.
     */
    private boolean IsDefault;

    private boolean IsBranchOption;

    private boolean IsUserOption;

    private boolean IsSync;

    private String BranchID;

    private String UserID;

    private Date CreatedDate;

    private String CreatedBy;

    private Date ModifiedDate;

    private String ModifiedBy;

    /**
     * EditMode is protected, so subclasses can set it directly, and it stays 0 until setEditMode
     * is called.
     */
    @IEditMode
    @IIgnoreAnnotation
    protected int EditMode;

    public String getDBOptionID() {
        return DBOptionID;
    }

    public void setDBOptionID(String DBOptionID) {
        this.DBOptionID = DBOptionID;
    }

    public String getOptionID() {
        return OptionID;
    }

    public void setOptionID(String optionID) {
        OptionID = optionID;
    }

    public String getOptionValue() {
        return OptionValue;
    }

    public void setOptionValue(String optionValue) {
        OptionValue = optionValue;
    }

    public int getValueType() {
        return ValueType;
    }

    public void setValueType(int valueType) {
        ValueType = valueType;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public boolean isDefault() {
        return IsDefault;
    }

    public void setDefault(boolean aDefault) {
        IsDefault = aDefault;
    }

    public boolean isBranchOption() {
        return IsBranchOption;
    }

    public void setBranchOption(boolean branchOption) {
        IsBranchOption = branchOption;
    }

    public boolean isUserOption() {
        return IsUserOption;
    }

    public void setUserOption(boolean userOption) {
        IsUserOption = userOption;
    }

    public boolean isSync() {
        return IsSync;
    }

    public void setSync(boolean sync) {
        IsSync = sync;
    }

    public String getBranchID() {
        return BranchID;
    }

    public void setBranchID(String branchID) {
        BranchID = branchID;
    }

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }

    public Date getCreatedDate() {
        return CreatedDate;
    }

    public void setCreatedDate(Date createdDate) {
        CreatedDate = createdDate;
    }

    public String getCreatedBy() {
        return CreatedBy;
    }

    public void setCreatedBy(String createdBy) {
        CreatedBy = createdBy;
    }

    public Date getModifiedDate() {
        return ModifiedDate;
    }

    public void setModifiedDate(Date modifiedDate) {
        ModifiedDate = modifiedDate;
    }

    public String getModifiedBy() {
        return ModifiedBy;
    }

    public void setModifiedBy(String modifiedBy) {
        ModifiedBy = modifiedBy;
    }

    public int getEditMode() {
        return EditMode;
    }

    public void setEditMode(int editMode) {
        EditMode = editMode;
    }
}
