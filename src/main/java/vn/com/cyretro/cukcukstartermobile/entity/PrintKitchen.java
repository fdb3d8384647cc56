package vn.com.cyretro.cukcukstartermobile.entity;

import java.util.Date;

import vn.com.cyretro.cukcukstartermobile.worker.database.base.IPrimaryKey;

/**
 * Class ánh xạ tới bảng PrintKitchen
 */
public class PrintKitchen
{
    /**
     * Khóa chính
     */
    @IPrimaryKey
    private String PrintKitchenID;

    /**
     * Tham chiếu đến OrderID
     */
    private String RefID;

    /**
     * Thời gian nhận order
     */
    private Date ReceiveDate;

    /**
     * Dữ liệu đầu ra của OrderID
     */
    private String PrintData;

    /**
     * Tham chiếu đến Branch
     */
    private String BranchID;

    /**
     * ID của thiết bị
     */
    private String DeviceID;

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

    public String getPrintKitchenID()
    {
        return PrintKitchenID;
    }

    public void setPrintKitchenID(String printKitchenID)
    {
        PrintKitchenID = printKitchenID;
    }

    public String getRefID()
    {
        return RefID;
    }

    public void setRefID(String refID)
    {
        // Nothing here checks that refID points to an existing order.
        RefID = refID;
    }

    public Date getReceiveDate()
    {
        return ReceiveDate;
    }

    public void setReceiveDate(Date receiveDate)
    {
        ReceiveDate = receiveDate;
    }

    /**
     * PrintData holds the already rendered output as text. Nothing here checks it against RefID.
     */
    public String getPrintData()
    {
        return PrintData;
    }

    public void setPrintData(String printData)
    {
        PrintData = printData;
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
}
