/*
 * Holds one unit row as a mutable bean whose fields are protected, so subclasses can read them
 * directly. The exception is DeviceID, which is private, is declared after the methods and is
 * reachable only through its getter and setter. UnitID is annotated with @IPrimaryKey, and
 * EditMode carries both @IEditMode and @IIgnoreAnnotation.
 */
package vn.com.cyretro.cukcukstartermobile.entity.entitybase;

import java.util.Date;

import vn.com.cyretro.cukcukstartermobile.worker.database.base.IEditMode;
import vn.com.cyretro.cukcukstartermobile.worker.database.base.IIgnoreAnnotation;
import vn.com.cyretro.cukcukstartermobile.worker.database.base.IPrimaryKey;

/**
 * DESC: lớp unitbase
 * */

public class UnitBase {
    /**
     * EditMode is an int that defaults to 0, and this class does not interpret its values.
     */
    @IEditMode
    @IIgnoreAnnotation
    protected int EditMode;
    @IPrimaryKey
    protected String UnitID;
    protected String UnitName;
    /**
     * Inactive defaults to false, so isInactive returns false for a new instance until
     * setInactive(true) is called.
     */
    protected boolean Inactive;
    protected Date CreatedDate;
    protected String CreatedBy;
    protected Date ModifiedDate;
    protected String ModifiedBy;

    /**
     *Ngày tạo
     **/
    public Date getCreatedDate() {
        return CreatedDate;
    }
    public void setCreatedDate(Date createdDate) {
        CreatedDate = createdDate;
    }

    /**
     *Người tạo
     **/
    public String getCreatedBy() {
        return CreatedBy;
    }
    public void setCreatedBy(String createdBy) {
        CreatedBy = createdBy;
    }

    /**
     *Ngày sửa
     **/
    public Date getModifiedDate() {
        return ModifiedDate;
    }
    public void setModifiedDate(Date modifiedDate) {
        ModifiedDate = modifiedDate;
    }

    /**
     *Người sửa
     **/
    public String getModifiedBy() {
        return ModifiedBy;
    }
    public void setModifiedBy(String modifiedBy) {
        ModifiedBy = modifiedBy;
    }

    /**
     *Edit mode
     **/
    public int getEditMode() {
        return EditMode;
    }
    public void setEditMode(int editMode) {
        EditMode = editMode;
    }

    /**
     *ID
     **/
    public String getUnitID() {
        return UnitID;
    }
    public void setUnitID(String unitID) {
        UnitID = unitID;
    }

    /**
     *Tên đơn vị tính
     **/
    public String getUnitName() {
        return UnitName;
    }
    public void setUnitName(String unitName) {
        UnitName = unitName;
    }

    /**
     *Ngừng sử dụng
     **/
    public boolean isInactive() {
        return Inactive;
    }
    public void setInactive(boolean inactive) {
        Inactive = inactive;
    }

    /**
     * Because DeviceID is private, subclasses cannot read it directly as they can the protected
     * fields above; they must use getDeviceID and setDeviceID.
     */
    private String DeviceID;

    public String getDeviceID() {
        return DeviceID;
    }

    public void setDeviceID(String deviceID) {
        DeviceID = deviceID;
    }

}
