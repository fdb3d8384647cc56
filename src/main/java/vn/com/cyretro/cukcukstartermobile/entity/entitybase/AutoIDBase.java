/*
 * Row shape for a document-number counter. Its fields are private and have no getters, so their
 * values are read only by reflection-based copying or by Gson. setEditMode is the only way code
 * marks the row's state.
 */
package vn.com.cyretro.cukcukstartermobile.entity.entitybase;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

import vn.com.cyretro.cukcukstartermobile.worker.database.base.IEditMode;
import vn.com.cyretro.cukcukstartermobile.worker.database.base.IIgnoreAnnotation;
import vn.com.cyretro.cukcukstartermobile.worker.database.base.IPrimaryKey;

/**
 * Bộ đếm số chứng từ: one row of table AutoID, with the same fields as entity AutoID so that
 * ObjectGeneric.convertObject copies every one of them. The key column is ID (JSON name "AutoID").
 */
public class AutoIDBase {
    /**
     * Gson reads and writes this field under the JSON key AutoID, while anything that matches by
     * Java field name sees ID.
     */
    @IPrimaryKey
    @SerializedName("AutoID")
    private String ID;
    private int RefType;
    private String RefTypeName;
    private String Prefix;
    private int Value;
    private int LengthOfValue;
    private String Suffix;
    private String EmployeeID;
    private String LastDeviceID;
    private String LastDeviceName;
    private String LastUserName;
    private String BookName;
    private int BookNumber;
    private boolean IsUsed;
    private String BranchID;
    private Date CreatedDate;
    private String CreatedBy;
    private Date ModifiedDate;
    private String ModifiedBy;
    /**
     * Unlike the other fields, EditMode is protected, so subclasses can set it directly as well as
     * through setEditMode.
     */
    @IEditMode
    @IIgnoreAnnotation
    protected int EditMode;

    public void setEditMode(int editMode) {
        EditMode = editMode;
    }
}
