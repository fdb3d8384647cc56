/*
 * Holds one synchronization configuration row as a mutable bean. It has an int ConfigID annotated
 * with @IPrimaryKey, table names, a sort order, a description and two flags, and each is read and
 * written directly by its getter and setter with no checks.
 */
package vn.com.cyretro.cukcukstartermobile.entity.entitybase;

import vn.com.cyretro.cukcukstartermobile.worker.database.base.IPrimaryKey;

/**
 * DESC: lớp Synchronizeconfig base
 * */

public class SynchronizeConfigBase {
    @IPrimaryKey
    private int ConfigID;
    private String TableName;
    /**
     * SortOrder is only stored: nothing here sorts by it, and it accepts duplicate values.
     */
    private int SortOrder;
    private String Description;
    private String MasterTableName;
    /**
     * Both flags default to false. The IsRelationData accessors are named isRelationData and
     * setRelationData, dropping the Is prefix.
     */
    private boolean IsRelationData;
    private boolean UseCount;

    public int getConfigID() {
        return ConfigID;
    }

    public void setConfigID(int configID) {
        ConfigID = configID;
    }

    public String getTableName() {
        return TableName;
    }

    public void setTableName(String tableName) {
        TableName = tableName;
    }

    public int getSortOrder() {
        return SortOrder;
    }

    public void setSortOrder(int sortOrder) {
        SortOrder = sortOrder;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getMasterTableName() {
        return MasterTableName;
    }

    public void setMasterTableName(String masterTableName) {
        MasterTableName = masterTableName;
    }

    public boolean isRelationData() {
        return IsRelationData;
    }

    public void setRelationData(boolean relationData) {
        IsRelationData = relationData;
    }

    public boolean isUseCount() {
        return UseCount;
    }

    public void setUseCount(boolean useCount) {
        UseCount = useCount;
    }
}
