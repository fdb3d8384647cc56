/*
 * Row shape for one system option. The value is kept as a String in OptionValue whatever ValueType
 * holds. Code can set only OptionValue and EditMode; every other field, including the key
 * DBOptionID, is reached only by reflection.
 */
package vn.com.cyretro.cukcukstartermobile.entity.entitybase;

import java.util.Date;

import vn.com.cyretro.cukcukstartermobile.worker.database.base.IEditMode;
import vn.com.cyretro.cukcukstartermobile.worker.database.base.IIgnoreAnnotation;
import vn.com.cyretro.cukcukstartermobile.worker.database.base.IPrimaryKey;

/**
 * Tùy chọn hệ thống: one row of table DBOption, with the same fields as entity DBOption.
 */
public class DBOptionBase {
    @IPrimaryKey
    private String DBOptionID;
    private String OptionID;
    private String OptionValue;
    private int ValueType;
    private String Description;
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
    @IEditMode
    @IIgnoreAnnotation
    protected int EditMode;

    /**
     * Changes only the stored text; EditMode is left as it was, so setEditMode has to be called
     * separately.
     */
    public void setOptionValue(String optionValue) {
        OptionValue = optionValue;
    }

    public void setEditMode(int editMode) {
        EditMode = editMode;
    }
}
