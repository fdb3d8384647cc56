/*
 * Per-entity data-access contract implemented by EntityDAO: writes with or without a table name,
 * list overloads, raw SQL, typed reads whose class O may differ from T, and sync-side save and
 * delete.
 */
package vn.com.cyretro.cukcukstartermobile.worker.database.base;

import com.squareup.sqlbrite3.BriteDatabase;

import io.reactivex.Observable;

import java.util.List;

public interface IEntityDAO<T> {

    /**
     * Not implemented by EntityDAO, so each concrete DAO must supply the array class for its
     * entity type.
     */
    Class<T[]> getClassTypeList();

    BriteDatabase.Transaction newTransaction();

    boolean insert(String tableName, T t) throws Exception;

    boolean insert(String tableName, List<T> t) throws Exception;

    /**
     * EntityDAO saves each item here without change records and accepts a null list.
     */
    boolean saveFromSync(List<T> listItem) throws Exception;

    void executeSQL(String query) throws Exception;

    /**
     * Thực thi sql query
     */
    void executeSQL(String query, List<String> param) throws Exception;

    /**
     * Thực thi sql query
     */
    void executeSQL(String query, String query2, List<String> param) throws Exception;

    Object executeScalar(String query, List<String> param) throws Exception;

    boolean insert(T t) throws Exception;

    boolean insert(List<T> t) throws Exception;

    boolean update(T t, String where, String... params) throws Exception;

    boolean update(List<T> t) throws Exception;

    boolean delete(T t) throws Exception;

    boolean delete(List<T> t) throws Exception;

    <O> Observable<List<O>> getListObject(List<String> lstColumn, String where, List<String> param, Class<O> classObject) throws Exception;

    <O> List<O> getListObject(String columns, List<String> param, Class<O> classObject) throws Exception;

    <O> O getObject(String columns, List<String> param, Class<O> classObject) throws Exception;

    <O> Observable<O> getObject(List<String> lstColumn, String where, List<String> param, Class<O> classObject) throws Exception;

    boolean saveData(T t) throws Exception;

    boolean saveData(List<T> t) throws Exception;

    /**
     * EntityDAO deletes by the column from getPrimaryKeyOfObject and records no change.
     */
    boolean deleteFromSync(String objectID) throws Exception;

    boolean update(T t) throws Exception;

    /**
     * Column name that EntityDAO.deleteFromSync puts into its "%s = ?" clause; left to subclasses.
     */
    String getPrimaryKeyOfObject();

    /**
     * EntityDAO writes no change record for this clause-based delete.
     */
    boolean delete(String where, String... params) throws Exception;

    boolean update(String tableName, T t, String where, String... params) throws Exception;
}
