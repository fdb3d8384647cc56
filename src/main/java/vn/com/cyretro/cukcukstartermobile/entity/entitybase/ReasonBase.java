/*
 * Holds one reason entry with its ID, name, type and audit fields. Orders and order lines keep
 * their own copies of a reason's ID and name as strings rather than a reference to this object.
 */
package vn.com.cyretro.cukcukstartermobile.entity.entitybase;

import java.util.Date;

import vn.com.cyretro.cukcukstartermobile.worker.database.base.IPrimaryKey;

/**
 * Lý do
 */

public class ReasonBase {
    /**
     * Assigns nothing, so ReasonType starts at 0, which is neither of the codes listed on the
     * field, until set.
     */
    public ReasonBase() {
    }
    /**
     * Mã lý do
     */
    @IPrimaryKey
    private String ReasonID;
    /**
     * Tên lý do
     */
    private String ReasonName;
    /**
     * Loại lý do
     * 1: huỷ đơn hàng
     * 2: huỷ món
     */

    private int ReasonType;
    /**
     * Ngày tạo
     * datetime
     */

    private Date CreatedDate;
    /**
     * Tạo bởi
     */

    private String CreatedBy;
    /**
     * Ngày sửa
     * datetime
     */

    private Date ModifiedDate;
    /**
     * Sửa bởi
     */

    private String ModifiedBy;

    public String getReasonID() {
        return ReasonID;
    }

    public void setReasonID(String reasonID) {
        ReasonID = reasonID;
    }

    public String getReasonName() {
        return ReasonName;
    }

    /**
     * Renaming a reason here does not update the CancelReasonName copies already stored on orders
     * or lines.
     */
    public void setReasonName(String reasonName) {
        ReasonName = reasonName;
    }

    public int getReasonType() {
        return ReasonType;
    }

    /**
     * Any int is accepted; values other than the listed codes pass unchecked.
     */
    public void setReasonType(int reasonType) {
        ReasonType = reasonType;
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
