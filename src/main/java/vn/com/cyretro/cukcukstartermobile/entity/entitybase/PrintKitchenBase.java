/*
 * Holds one kitchen print record: the text to print, the order or table booking it refers to, when
 * it was received, and branch, device and audit fields. PrintKitchenID is marked as primary key.
 * There is no EditMode field or EntityTable annotation here. Each setter stores its argument
 * unchanged and each getter returns the field.
 */
package vn.com.cyretro.cukcukstartermobile.entity.entitybase;

import java.util.Date;

import vn.com.cyretro.cukcukstartermobile.worker.database.base.IPrimaryKey;

public class PrintKitchenBase {
    /**
     * Assigns nothing, so every field starts null until set.
     */
    public PrintKitchenBase() {
    }
    /**
     * Mã data in bếp
     */
    @IPrimaryKey
    private String PrintKitchenID;
    /**
     * Mã đơn hàng/Mã đặt bàn
     */
    private String RefID;
    /**
     * Ngày nhận
     */
    private Date ReceiveDate;
    /**
     * Nội dung in
     * mytext
     */

    private String PrintData;
    /**
     * Mã chi nhánh
     */

    private String BranchID;
    /**
     * Mã thiết bị
     */

    private String DeviceID;
    /**
     * Ngày tạo
     */

    private Date CreatedDate;
    /**
     * Tạo bởi
     */

    private String CreatedBy;
    /**
     * Ngày sửa
     */

    private Date ModifiedDate;
    /**
     * Sửa bởi
     */
    private String ModifiedBy;

    public String getPrintKitchenID() {
        return PrintKitchenID;
    }

    public void setPrintKitchenID(String printKitchenID) {
        PrintKitchenID = printKitchenID;
    }

    public String getRefID() {
        return RefID;
    }

    /**
     * RefID alone does not record whether it names an order or a booking; nothing here stores
     * which kind it is.
     */
    public void setRefID(String refID) {
        RefID = refID;
    }

    public Date getReceiveDate() {
        return ReceiveDate;
    }

    /**
     * Keeps the caller's Date reference rather than a copy.
     */
    public void setReceiveDate(Date receiveDate) {
        ReceiveDate = receiveDate;
    }

    public String getPrintData() {
        return PrintData;
    }

    /**
     * The whole print content is one String, stored as passed. No size limit or format is applied
     * here.
     */
    public void setPrintData(String printData) {
        PrintData = printData;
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
}
