/*
 * Base data-access class for one entity type that forwards reads, writes, transactions and raw SQL
 * to an IBaseDL. When an insert, update, save or single-item delete succeeds on a database that is
 * not in memory, it asks whether the table needs upload and, if so, adds a change record through
 * SynchronizeDataDL. Each record holds the subclass's table name, the item's primary and ref key
 * values, a random synchronize ID, an action from the item's edit mode or else from the calling
 * method, and, except for deletes, the item as Gson JSON. Subclasses supply getTableName,
 * getClassTypeList and getPrimaryKeyOfObject.
 */
package vn.com.cyretro.cukcukstartermobile.worker.database.base;

import com.squareup.sqlbrite3.BriteDatabase;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import vn.com.cyretro.cukcukstartermobile.base.MyApplication;
import vn.com.cyretro.cukcukstartermobile.entity.entitybase.SynchronizeDataBase;
import vn.com.cyretro.cukcukstartermobile.enums.EnumSyncAction;
import vn.com.cyretro.cukcukstartermobile.worker.database.SynchronizeDataDL;
import vn.com.cyretro.cukcukstartermobile.worker.network.GsonHelper;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;

public abstract class EntityDAO<T> implements IEntityDAO<T> {
    /**
     * Taken from the application singleton when the DAO is built; every method reads this field at
     * call time, so setIdal redirects all later operations, change-record checks included.
     */
    protected IBaseDL iBaseDL = MyApplication.getInstance().getBaseDataLayer();

    public void setIdal(IBaseDL statementHelper) {
        iBaseDL = statementHelper;
    }

    @Override
    public boolean insert(String tableName, T item) throws Exception {
        boolean result = iBaseDL.insert(tableName, item);
        // A change record is tried only after the data layer reports success on a non-in-memory
        // database; a failure while recording is handled inside insertOrUpdateToSyncData and never
        // changes result.
        if (result && !iBaseDL.isDatabaseInMemory()) {
            insertOrUpdateToSyncData(item, EnumSyncAction.INSERT);
        }
        return result;
    }

    @Override
    public boolean insert(T item) throws Exception {
        return insert(getTableName(), item);
    }

    @Override
    public boolean insert(String tableName, List<T> listItem) throws Exception {
        // Starts false, so an empty list returns false and records nothing; the loop stops at the
        // first failed insert, leaving earlier rows written but recording no change for any of
        // them.
        boolean result = false;
        for (T item : listItem) {
            result = iBaseDL.insert(tableName, item);
            if (!result)
                break;
        }

        if (result && !iBaseDL.isDatabaseInMemory()) {
            insertOrUpdateToSyncData(listItem, EnumSyncAction.INSERT);
        }
        return result;
    }

    @Override
    public boolean insert(List<T> listItem) throws Exception {
        return insert(getTableName(), listItem);
    }

    @Override
    public boolean update(String tableName, T item, String where, String... params) throws Exception {
        boolean result = iBaseDL.update(tableName, item, where, params);
        if (result && !iBaseDL.isDatabaseInMemory()) {
            insertOrUpdateToSyncData(item, EnumSyncAction.UPDATE);
        }
        return result;
    }

    @Override
    public boolean update(T item, String where, String... params) throws Exception {
        return update(getTableName(), item, where, params);
    }

    @Override
    public boolean update(T item) throws Exception {
        // Unlike the where-clause overload, this calls the data layer's two-argument update and
        // leaves row matching to IBaseDL.
        boolean result = iBaseDL.update(getTableName(), item);
        if (result && !iBaseDL.isDatabaseInMemory()) {
            insertOrUpdateToSyncData(item, EnumSyncAction.UPDATE);
        }
        return result;
    }

    @Override
    public boolean update(List<T> listItem) throws Exception {
        // Same rules as the list insert: an empty list gives false, the first failure stops the
        // loop, and change records are written only when every update succeeded.
        boolean result = false;
        for (T item : listItem) {
            result = iBaseDL.update(getTableName(), item);
            if (!result)
                break;
        }
        if (result && !iBaseDL.isDatabaseInMemory()) {
            insertOrUpdateToSyncData(listItem, EnumSyncAction.UPDATE);
        }
        return result;
    }

    @Override
    public boolean delete(String whereClause, String... whereArgs) throws Exception {
        // Clause-based delete writes no change record for the rows it removes.
        return iBaseDL.delete(getTableName(), whereClause, whereArgs);
    }

    @Override
    public boolean delete(T item) throws Exception {
        boolean result = iBaseDL.delete(item);
        if (result && !iBaseDL.isDatabaseInMemory()) {
            deleteToSyncData(item);
        }
        return result;
    }

    @Override
    public boolean deleteFromSync(String objectID) throws Exception {
        // Builds the clause from the subclass's key column, e.g. a column Id gives "Id = ?" bound
        // to objectID; the delete result is ignored, true is returned and no change record is
        // written.
        iBaseDL.delete(getTableName(), String.format("%s = ?", getPrimaryKeyOfObject()), objectID);
        return true;
    }

    @Override
    public boolean saveFromSync(List<T> listItem) throws Exception {
        // A null list is accepted; each item goes straight to iBaseDL.saveData with its result
        // ignored and no change record, and true is reported regardless.
        if (listItem != null) {
            for (T t : listItem) {
                iBaseDL.saveData(t);
            }
        }
        return true;
    }

    @Override
    public boolean delete(List<T> listItem) throws Exception {
        // Each item goes through delete(T), so each successful delete gets its own DELETE record;
        // results are ignored and true is returned, also for an empty list, though an exception
        // stops the loop.
        for (T item : listItem) {
            delete(item);
        }
        return true;
    }

    @Override
    public <O> Observable<List<O>> getListObject(List<String> lstColumn, String where, List<String> param, Class<O> classObject) throws Exception {
        // Read methods pass straight through; the result class O need not be the entity type T.
        return iBaseDL.getListObject(lstColumn, where, param, classObject);
    }

    @Override
    public <O> List<O> getListObject(String columns, List<String> param, Class<O> classObject) throws Exception {
        return iBaseDL.getListObject(columns, param, classObject);
    }

    @Override
    public <O> O getObject(String columns, List<String> param, Class<O> classObject) throws Exception {
        return iBaseDL.getObject(columns, param, classObject);
    }

    @Override
    public <O> Observable<O> getObject(List<String> lstColumn, String where, List<String> param, Class<O> classObject) throws Exception {
        return iBaseDL.getObject(lstColumn, where, param, classObject);
    }

    @Override
    public boolean saveData(T item) throws Exception {
        boolean result = iBaseDL.saveData(item);
        if (result && !iBaseDL.isDatabaseInMemory()) {
            // The fallback action recorded here is INSERT whenever the item carries no edit mode
            // of its own.
            insertOrUpdateToSyncData(item, EnumSyncAction.INSERT);
        }
        return result;
    }

    @Override
    public boolean saveData(List<T> listItem) throws Exception {
        // Delegates per item to saveData(T), so each item gets its own change record; results are
        // ignored and true is returned unless an exception escapes.
        for (T item : listItem) {
            saveData(item);
        }
        return true;
    }

    @Override
    public void executeSQL(String query) throws Exception {
        // Raw SQL passes through without any SynchronizeData record.
        iBaseDL.executeSQL(query);
    }

    @Override
    public void executeSQL(String query, List<String> param) throws Exception {
        iBaseDL.executeSQL(query, param);
    }

    @Override
    public void executeSQL(String query, String query2, List<String> param) throws Exception {
        iBaseDL.executeSQL(query, query2, param);
    }

    @Override
    public Object executeScalar(String query, List<String> param) throws Exception {
        return iBaseDL.executeScalar(query, param);
    }


    /**
     * Used by the overloads without a tableName and stored as the table name in every change
     * record, even when a caller passes a different tableName to insert or update.
     */
    protected abstract String getTableName();

    /**
     * Always returns false and callers ignore it; any exception is handed to
     * MISACommon.handleException, so a failed change record never reaches the caller.
     */
    private boolean insertOrUpdateToSyncData(T item, EnumSyncAction action) {
        try {
            String tableName = getTableName();
            boolean checkIsNeedToUpload = iBaseDL.checkIsNeedToUpload(tableName);

            if (checkIsNeedToUpload) {
                //Kiểm tra xem có cần insert vào bảng SyncData không?
                //1. lấy giá trị của object id
                String objectID = iBaseDL.getPrimaryKeyValue(item);
                String refID = iBaseDL.getRefKeyValue(item);
                // A null primary key skips recording entirely.
                if (objectID != null) {
                    SynchronizeDataBase data = new SynchronizeDataBase();
                    //2. lấy giá trị của action
                    int editModeOfObject = iBaseDL.getEditModeOfObject(item);

                    // An edit mode set on the object wins over the caller's action: an item with
                    // mode 2 passed from insert is recorded as 2, while mode 0 (NONE) falls back
                    // to action.getValue().
                    if (editModeOfObject != EnumEditMode.NONE.getValue()) {
                        //Lấy action từ object
                        data.setAction(editModeOfObject);
                    } else {
                        //Lấy action từ tham số
                        data.setAction(action.getValue());
                    }

                    data.setTableName(tableName);
                    //3. chuyển object thành json string
                    data.setData(GsonHelper.getInstance().toJson(item));
                    data.setObjectID(objectID);
                    // A fresh random ID per record keeps records distinct even when ObjectID
                    // repeats.
                    data.setSynchronizeID(MISACommon.randomID());
                    data.setRefID(refID);

                    //4. insert vào bảng Synchronizedata
                    SynchronizeDataDL.getInstance().insert(data);

                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

        return false;
    }

    /**
     * Builds every record first and inserts them in one SynchronizeDataDL call, so an exception on
     * any item writes none; protected, so subclasses can call it too.
     */
    protected boolean insertOrUpdateToSyncData(List<T> listItem, EnumSyncAction action) {
        try {
            String tableName = getTableName();

            // Nothing is recorded for a null or empty list or a table that does not need upload.
            if (listItem != null && listItem.size() > 0 && iBaseDL.checkIsNeedToUpload(tableName)) {
                //Kiểm tra xem có cần insert vào bảng SyncData không?
                //1. lấy giá trị của object id
                String objectID = iBaseDL.getPrimaryKeyValue(listItem.get(0));
                // Only the first item's key is checked for null; each record then reads its own
                // item's key and ref values.
                if (objectID != null) {
                    List<SynchronizeDataBase> listData = new ArrayList<>();
                    for (T item : listItem) {
                        SynchronizeDataBase data = new SynchronizeDataBase();
                        //2. lấy giá trị của action
                        int editModeOfObject = iBaseDL.getEditModeOfObject(item);
                        if (editModeOfObject != EnumEditMode.NONE.getValue()) {
                            //Lấy action từ object
                            data.setAction(editModeOfObject);
                        } else {
                            //Lấy action từ tham số
                            data.setAction(action.getValue());
                        }

                        data.setTableName(tableName);
                        //3. chuyển object thành json string
                        data.setData(GsonHelper.getInstance().toJson(item));
                        data.setObjectID(iBaseDL.getPrimaryKeyValue(item));
                        data.setSynchronizeID(MISACommon.randomID());
                        data.setRefID(iBaseDL.getRefKeyValue(item));
                        listData.add(data);
                    }

                    //4. insert vào bảng Synchronizedata
                    SynchronizeDataDL.getInstance().insert(listData);
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return false;
    }

    /**
     * Returns the SynchronizeDataDL insert result, or false when the table needs no upload, the
     * key is null or an exception was handled.
     */
    protected boolean deleteToSyncData(T t) {
        boolean isSuccess = false;
        try {
            String tableName = getTableName();
            boolean checkIsNeedToUpload = iBaseDL.checkIsNeedToUpload(tableName);
            if (checkIsNeedToUpload) {
                //Kiểm tra xem có cần insert vào bảng SyncData không?
                //1. lấy giá trị của object id
                String objectID = iBaseDL.getPrimaryKeyValue(t);
                String refID = iBaseDL.getRefKeyValue(t);

                if (objectID != null) {
                    SynchronizeDataBase data = new SynchronizeDataBase();
                    // Delete records always carry the DELETE action, ignoring the item's edit
                    // mode, and no JSON data.
                    data.setAction(EnumSyncAction.DELETE.getValue());
                    data.setTableName(tableName);
                    data.setObjectID(objectID);
                    data.setSynchronizeID(MISACommon.randomID());
                    data.setRefID(refID);
                    isSuccess = SynchronizeDataDL.getInstance().insert(data);
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

        return isSuccess;
    }

    @Override
    public BriteDatabase.Transaction newTransaction() {
        return iBaseDL.newTransaction();
    }
}
