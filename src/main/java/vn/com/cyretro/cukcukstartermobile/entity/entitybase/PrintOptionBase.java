/*
 * Holds one printing setting for a branch and device. It records which option it is, the value
 * kept as text, the type to read that text as, the print target and a sync flag, along with audit
 * fields and an EditMode marker. PrintOptionID is the primary key, and OptionID names the option
 * kind. Every value stays a String whatever ValueType says, so turning OptionValue into a boolean,
 * int or decimal is left to callers.
 */
package vn.com.cyretro.cukcukstartermobile.entity.entitybase;

import java.util.Date;

import vn.com.cyretro.cukcukstartermobile.worker.database.base.IEditMode;
import vn.com.cyretro.cukcukstartermobile.worker.database.base.IIgnoreAnnotation;
import vn.com.cyretro.cukcukstartermobile.worker.database.base.IPrimaryKey;

public class PrintOptionBase {
    /**
     * Mã tuỳ chọn
     */
    @IPrimaryKey
    private String PrintOptionID;
    /**
     * Mã loại tuỳ chọn
     * 1:AutoCalcDiscount, 2:RemoveVAT, 3:PrintType, 4:PrintGroup, 5:ShowPrintDialog
     */
    private String OptionID;
    /**
     * Giá trị của option
     * length(50)
     */
    private String OptionValue;
    /**
     * Loại giá trị option
     * 1: Boolean, 2:int, 3:Decimal, 4:text
     */
    private int ValueType;
    /**
     * IDCN
     * length(50)
     */
    private String BranchID;
    /**
     * IDTB
     * length(50)
     */
    private String DeviceID;
    /**
     * Mô tả
     * length(255)
     */
    private String Description;
    /**
     * Đã tích hợp
     */
    private int IsSync;
    /**
     * 1: POS, 2:KDS
     */
    private int PrintType;
    /**
     * Ngày tạo
     */
    private Date CreatedDate;
    /**
     * Tạo bởi
     * length(50)
     */
    private String CreatedBy;
    /**
     * Ngày sửa
     */
    private Date ModifiedDate;
    /**
     * Sửa bởi
     * length(50)
     */
    private String ModifiedBy;


    /**
     * Protected and marked with IEditMode and IIgnoreAnnotation, as in the order and order line
     * records. A new option holds 0.
     */
    @IEditMode
    @IIgnoreAnnotation
    protected int EditMode;
    /**
     * Assigns nothing, so strings and dates start null and ValueType, IsSync and PrintType start
     * 0.
     */
    public PrintOptionBase() {
    }

    public String getPrintOptionID() {
        return PrintOptionID;
    }

    public void setPrintOptionID(String printOptionID) {
        PrintOptionID = printOptionID;
    }

    public String getOptionID() {
        return OptionID;
    }

    /**
     * OptionID is a String, so the option codes listed on the field must be compared as text, such
     * as "3" rather than the int 3.
     */
    public void setOptionID(String optionID) {
        OptionID = optionID;
    }

    public String getOptionValue() {
        return OptionValue;
    }

    /**
     * Stored as text whatever ValueType says. This setter checks neither that the text fits the
     * type nor the 50-character note.
     */
    public void setOptionValue(String optionValue) {
        OptionValue = optionValue;
    }

    public int getValueType() {
        return ValueType;
    }

    /**
     * Changing ValueType does not convert OptionValue, so the two must be set together to stay
     * consistent.
     */
    public void setValueType(int valueType) {
        ValueType = valueType;
    }

    public String getBranchID() {
        return BranchID;
    }

    public void setBranchID(String branchID) {
        BranchID = branchID;
    }

    public String getDeviceID() {
        return DeviceID;
    }

    public void setDeviceID(String deviceID) {
        DeviceID = deviceID;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public int getIsSync() {
        return IsSync;
    }

    /**
     * IsSync is an int, not a boolean, and any int value is stored.
     */
    public void setIsSync(int isSync) {
        IsSync = isSync;
    }

    public int getPrintType() {
        return PrintType;
    }

    /**
     * Accepts any int; the codes listed on the field are not checked.
     */
    public void setPrintType(int printType) {
        PrintType = printType;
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
