/*
 * Low-level data-layer contract EntityDAO forwards to: raw SQL and scalar queries, transactions,
 * table- and object-level writes, and typed reads returned directly or as RxJava Observables.
 */
package vn.com.cyretro.cukcukstartermobile.worker.database.base;

import com.squareup.sqlbrite3.BriteDatabase;

import io.reactivex.Observable;

import java.util.List;

public interface IBaseDL {
    void executeSQL(String query) throws Exception;

    void executeSQL(String query, List<String> param) throws Exception;

    /**
     * EntityDAO's three-argument executeSQL passes its second query string in the tableName
     * position and its param list as columnName.
     */
    void executeSQL(String sqlText, String tableName, List<String> columnName) throws Exception;

    Object executeScalar(String query, List<String> param) throws Exception;

    BriteDatabase.Transaction newTransaction();

    <T> String getTableNameByClass(T item);

    boolean delete(String tableName, String whereClause, String... whereArgs) throws Exception;

    boolean delete(Object item) throws Exception;

    <T> boolean insert(String tableName, T item) throws Exception;

    <T> boolean update(String tableName, T item) throws Exception;

    <T> boolean update(String tableName, T item, String where, String... params) throws Exception;

    <T> Observable<List<T>> getListObject(List<String> lstColumn, String where, List<String> param, Class<T> classObject) throws Exception;

    <T> List<T> getListObject(String columns, List<String> param, Class<T> classObject) throws Exception;

    <T> T getObject(String columns, List<String> param, Class<T> classObject) throws Exception;

    <T> Observable<T> getObject(List<String> lstColumn, String where, List<String> param, Class<T> classObject) throws Exception;

    <T> boolean saveData(T item) throws Exception;

    /**
     * EntityDAO treats a returned 0 (EnumEditMode.NONE) as no edit mode and a null primary key as
     * no change record.
     */
    int getEditModeOfObject(Object object) throws Exception;

    String getPrimaryKeyValue(Object object) throws Exception;

    String getRefKeyValue(Object object) throws Exception;

    /**
     * When true, EntityDAO writes no change records.
     */
    boolean isDatabaseInMemory();

    boolean checkIsNeedToUpload(String tableName) throws Exception;
}
