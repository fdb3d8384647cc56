/*
 * Holds one map object as mutable fields with pass-through accessors: audit stamps, an edit-state
 * number, an identifier, a name, an area identifier and a position. No accessor validates or
 * derives a value, so each getter returns the last value set or the Java default. The identifier
 * carries IPrimaryKey, and edit mode carries IEditMode and IIgnoreAnnotation.
 */
package vn.com.cyretro.cukcukstartermobile.entity.entitybase;

import java.util.Date;

import vn.com.cyretro.cukcukstartermobile.worker.database.base.IEditMode;
import vn.com.cyretro.cukcukstartermobile.worker.database.base.IIgnoreAnnotation;
import vn.com.cyretro.cukcukstartermobile.worker.database.base.IPrimaryKey;

public class MapObjectBase {

    /**
     * Ngày tạo
     */
    protected Date CreatedDate;

    /**
     * Returns the stored Date object itself, not a copy.
     */
    public Date getCreatedDate() {
        return CreatedDate;
    }

    /**
     * Keeps the caller's Date reference rather than a copy.
     */
    public void setCreatedDate(Date createdDate) {
        CreatedDate = createdDate;
    }

    /**
     * Người tạo
     */
    protected String CreatedBy;

    public String getCreatedBy() {
        return CreatedBy;
    }

    public void setCreatedBy(String createdBy) {
        CreatedBy = createdBy;
    }

    /**
     * Ngày sửa
     */
    protected Date ModifiedDate;

    public Date getModifiedDate() {
        return ModifiedDate;
    }

    public void setModifiedDate(Date modifiedDate) {
        ModifiedDate = modifiedDate;
    }

    /**
     * Người sửa
     */
    protected String ModifiedBy;

    public String getModifiedBy() {
        return ModifiedBy;
    }

    public void setModifiedBy(String modifiedBy) {
        ModifiedBy = modifiedBy;
    }

    /**
     * Trạng thái
     */
    @IEditMode
    @IIgnoreAnnotation
    protected int EditMode;

    public int getEditMode() {
        return EditMode;
    }

    public void setEditMode(int editMode) {
        EditMode = editMode;
    }

    /**
     * ID
     */
    @IPrimaryKey
    protected String MapObjectID;

    /**
     * Null until set; nothing here generates the identifier.
     */
    public String getMapObjectID() {
        return MapObjectID;
    }

    public void setMapObjectID(String mapObjectID) {
        MapObjectID = mapObjectID;
    }

    /**
     * Tên
     */
    protected String MapObjectName;

    public String getMapObjectName() {
        return MapObjectName;
    }

    public void setMapObjectName(String mapObjectName) {
        MapObjectName = mapObjectName;
    }

    /**
     * ID khu vực
     */
    protected String AreaID;

    /**
     * Holds only the area identifier string, so nothing confirms that the area exists.
     */
    public String getAreaID() {
        return AreaID;
    }

    public void setAreaID(String areaID) {
        AreaID = areaID;
    }

    /**
     * Thứ tự
     */
    protected int Position;

    /**
     * Starts at 0 and accepts any int; nothing here keeps positions unique within an area.
     */
    public int getPosition() {
        return Position;
    }

    public void setPosition(int position) {
        Position = position;
    }
}
