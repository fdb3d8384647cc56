/*
 * Carries one table's part of a download: the table name, the delete and insert-update payloads as
 * strings, and a list of insert-update rows whose element type the caller picks through T.
 */
package vn.com.cyretro.cukcukstartermobile.entity;

import java.util.List;

public class SyncDownloadData<T> {
    private String TableName;
    private String DeleteList;
    private String InsertUpdateList;
    private List<T> ListInsertUpdateList;

    public String getDeleteList() {
        return DeleteList;
    }

    public void setDeleteList(String deleteList) {
        this.DeleteList = deleteList;
    }

    public String getInsertUpdateList() {
        return InsertUpdateList;
    }

    public void setInsertUpdateList(String insertUpdateList) {
        this.InsertUpdateList = insertUpdateList;
    }

    public String getTableName() {
        return TableName;
    }

    public void setTableName(String tableName) {
        this.TableName = tableName;
    }

    public void setListInsertUpdateList(List<T> listInsertUpdateList) {
        ListInsertUpdateList = listInsertUpdateList;
    }

    /**
     * Returns the stored list itself, so changes made through it show in this object. It is null
     * until set.
     */
    public List<T> getListInsertUpdateList() {
        return ListInsertUpdateList;
    }
}
