package vn.com.cyretro.cukcukstartermobile.entity;

import java.util.Date;

import vn.com.cyretro.cukcukstartermobile.worker.database.base.IEditMode;
import vn.com.cyretro.cukcukstartermobile.worker.database.base.IIgnoreAnnotation;
import vn.com.cyretro.cukcukstartermobile.worker.database.base.IPrimaryKey;

/**
 * Class ánh xạ tới bảng PrintOption
 */
public class PrintOption
{
    /**
     * Trạng thái của đối tượng
     */
    @IEditMode
    @IIgnoreAnnotation
    protected int EditMode;

    /**
     * Khóa chính
     */
    @IPrimaryKey
    private String PrintOptionID;


    /**
     * Mã tùy chọn (xem PrintOptionIDConst)
     */
    private String OptionID;


    /**
     * Giá trị của tùy chọn
     */
    private String OptionValue;

    /**
     * Kiểu giá trị
     */
    private int ValueType;

    /**
     * Tham chiếu đến Branch
     */
    private String BranchID;

    /**
     * ID của thiết bị
     */
    private String DeviceID;

    /**
     * Mô tả cho tùy chọn
     */
    private String Description;

    /**
     * Trạng thái đồng bộ
     */
    private int IsSync;

    /**
     * Kiểu in hóa đơn
     */
    private int PrintType;

    /**
     * Thời điểm tạo bản ghi
     */
    private Date CreatedDate;

    /**
     * Người tạo bản ghi
     */
    private String CreatedBy;

    /**
     * Thời điểm chỉnh sửa bản ghi gần nhất
     */
    private Date ModifiedDate;

    /**
     * Người chỉnh sửa bản ghi gần nhất
     */
    private String ModifiedBy;

    public String getPrintOptionID()
    {
        return PrintOptionID;
    }

    public void setPrintOptionID(String printOptionID)
    {
        PrintOptionID = printOptionID;
    }

    /**
     * The value should be one of the PrintOptionIDConst constants, but the setter accepts any
     * string.
     */
    public String getOptionID()
    {
        return OptionID;
    }

    public void setOptionID(String optionID)
    {
        OptionID = optionID;
    }

    /**
     * OptionValue is always stored as a string. ValueType tells readers how to interpret it, and
     * nothing here enforces that the two agree.
     */
    public String getOptionValue()
    {
        return OptionValue;
    }

    public void setOptionValue(String optionValue)
    {
        OptionValue = optionValue;
    }

    public int getValueType()
    {
        return ValueType;
    }

    public void setValueType(int valueType)
    {
        ValueType = valueType;
    }

    public String getBranchID()
    {
        return BranchID;
    }

    public void setBranchID(String branchID)
    {
        BranchID = branchID;
    }

    public String getDeviceID()
    {
        return DeviceID;
    }

    public void setDeviceID(String deviceID)
    {
        DeviceID = deviceID;
    }

    public String getDescription()
    {
        return Description;
    }

    public void setDescription(String description)
    {
        Description = description;
    }

    /**
     * IsSync is an int rather than a boolean, so values other than 0 and 1 are possible.
     */
    public int getIsSync()
    {
        return IsSync;
    }

    public void setIsSync(int isSync)
    {
        IsSync = isSync;
    }

    /**
     * This getter is declared differently from the others but behaves the same.
     */
    public int getPrintType() {
        return PrintType;
    }

    public void setPrintType(int printType) {
        PrintType = printType;
    }

    public Date getCreatedDate()
    {
        return CreatedDate;
    }

    public void setCreatedDate(Date createdDate)
    {
        CreatedDate = createdDate;
    }

    public String getCreatedBy()
    {
        return CreatedBy;
    }

    public void setCreatedBy(String createdBy)
    {
        CreatedBy = createdBy;
    }

    public Date getModifiedDate()
    {
        return ModifiedDate;
    }

    public void setModifiedDate(Date modifiedDate)
    {
        ModifiedDate = modifiedDate;
    }

    public String getModifiedBy()
    {
        return ModifiedBy;
    }

    public void setModifiedBy(String modifiedBy)
    {
        ModifiedBy = modifiedBy;
    }

    public int getEditMode() {
        return EditMode;
    }

    public void setEditMode(int editMode) {
        EditMode = editMode;
    }
}
