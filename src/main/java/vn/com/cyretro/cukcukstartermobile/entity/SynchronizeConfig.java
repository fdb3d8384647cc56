/*
 * Describes how one table takes part in synchronization: an ID, the table name, a sort order, a
 * description, an optional master table name and two flags. Each field is exposed through a plain
 * getter and setter.
 */
package vn.com.cyretro.cukcukstartermobile.entity;

public class SynchronizeConfig {
    private int ConfigID;
    private String TableName;
    /**
     * Only stored here; nothing in this class sorts by it.
     */
    private int SortOrder;
    private String Description;
    private String MasterTableName;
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

    /**
     * The accessor names drop the Is prefix of the IsRelationData field, so the bean property
     * reads as relationData.
     */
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
