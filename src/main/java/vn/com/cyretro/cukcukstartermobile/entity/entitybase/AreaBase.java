/*
 * Row shape for an area record with no accessors at all, so its private fields are read and
 * written only by reflection. AreaID carries the primary-key mark, and EditMode is marked both as
 * the edit state and as ignored.
 */
package vn.com.cyretro.cukcukstartermobile.entity.entitybase;

import java.util.Date;

import vn.com.cyretro.cukcukstartermobile.worker.database.base.IEditMode;
import vn.com.cyretro.cukcukstartermobile.worker.database.base.IIgnoreAnnotation;
import vn.com.cyretro.cukcukstartermobile.worker.database.base.IPrimaryKey;

/**
 * Khu vực nhà hàng: one row of table Area. Field names are the column names, because BaseDL writes
 * and reads columns by field name.
 */
public class AreaBase {
    @IEditMode
    @IIgnoreAnnotation
    protected int EditMode;
    @IPrimaryKey
    private String AreaID;
    private String AreaName;
    private int SortOrder;
    private String DeviceID;
    private String BranchID;
    private Date CreatedDate;
    private String CreatedBy;
    private Date ModifiedDate;
    private String ModifiedBy;
}
