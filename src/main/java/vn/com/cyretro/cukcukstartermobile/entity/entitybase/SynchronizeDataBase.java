/*
 * Holds one synchronization entry as a mutable bean. It has a SynchronizeID string annotated with
 * @IPrimaryKey, a table name, object and reference IDs, an int action code, a Data string and a
 * creation date. Four further fields are annotated with @IIgnoreAnnotation, and every field is set
 * and read only through its plain getter and setter.
 */
package vn.com.cyretro.cukcukstartermobile.entity.entitybase;

import java.util.Date;

import vn.com.cyretro.cukcukstartermobile.worker.database.base.IIgnoreAnnotation;
import vn.com.cyretro.cukcukstartermobile.worker.database.base.IPrimaryKey;

/**
 * DESC: lớp synchronizeData base
 * */

public class SynchronizeDataBase {
    @IPrimaryKey
    private String SynchronizeID;
    private String TableName;
    private String ObjectID;
    private String RefID;
    /**
     * Action is an int code that is not interpreted here, and it defaults to 0.
     */
    private int Action;
    private String Data;
    /**
     * Unlike the other Date fields in these classes, CreatedDate is set to the construction time
     * of each instance. It stays non-null until setCreatedDate replaces it, and
     * setCreatedDate(null) clears it.
     */
    private Date CreatedDate = new Date();
    @IIgnoreAnnotation
    private String TableSchema;
    @IIgnoreAnnotation
    private int EditMode;
    @IIgnoreAnnotation
    private boolean IsMasterRow;
    @IIgnoreAnnotation
    private boolean IsImport;

    public String getRefID() {
        return RefID;
    }

    public void setRefID(String refID) {
        RefID = refID;
    }

    public String getSynchronizeID() {
        return SynchronizeID;
    }

    public void setSynchronizeID(String synchronizeID) {
        SynchronizeID = synchronizeID;
    }

    public String getTableName() {
        return TableName;
    }

    public void setTableName(String tableName) {
        TableName = tableName;
    }

    public String getObjectID() {
        return ObjectID;
    }

    public void setObjectID(String objectID) {
        ObjectID = objectID;
    }

    public int getAction() {
        return Action;
    }

    public void setAction(int action) {
        Action = action;
    }

    public String getData() {
        return Data;
    }

    public void setData(String data) {
        Data = data;
    }

    public Date getCreatedDate() {
        return CreatedDate;
    }

    public void setCreatedDate(Date createdDate) {
        CreatedDate = createdDate;
    }

    public String getTableSchema() {
        return TableSchema;
    }

    public void setTableSchema(String tableSchema) {
        TableSchema = tableSchema;
    }

    public int getEditMode() {
        return EditMode;
    }

    public void setEditMode(int editMode) {
        EditMode = editMode;
    }

    public boolean isMasterRow() {
        return IsMasterRow;
    }

    public void setMasterRow(boolean masterRow) {
        IsMasterRow = masterRow;
    }

    public boolean isImport() {
        return IsImport;
    }

    public void setImport(boolean anImport) {
        IsImport = anImport;
    }
}
