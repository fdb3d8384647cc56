/*
 * Maps annotated entity objects to and from a SQLite database held through sqlbrite, and runs SQL
 * statements stored as JSON procedure files in the app assets. Writes go through saveData, insert,
 * update and delete. These build ContentValues from an object's declared fields by reflection and
 * find the target row through its IPrimaryKey field. Reads load a procedure, bind its @-named
 * parameters by name, run the body and fill a new instance of the requested class from each cursor
 * row. Parsed procedure files are cached per instance by store name, so parameter values assigned
 * during one call stay on the cached Parameter objects. The constructor picks a shared or fresh
 * BriteDatabaseManager and opens the database before any other call can run.
 */
package vn.com.cyretro.cukcukstartermobile.worker.database.base;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;

import androidx.sqlite.db.SimpleSQLiteQuery;

import com.google.gson.Gson;
import com.squareup.sqlbrite3.BriteDatabase;
import com.squareup.sqlbrite3.QueryObservable;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import vn.com.cyretro.cukcukstartermobile.entity.SynchronizeConfig;
import vn.com.cyretro.cukcukstartermobile.entity.procedure.Parameter;
import vn.com.cyretro.cukcukstartermobile.entity.procedure.Procedure;
import vn.com.cyretro.cukcukstartermobile.entity.procedure.Procedures;
import vn.com.cyretro.cukcukstartermobile.enums.EditMode;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;

/*
 * Chứa các hàm thao tác với Database dùng chung cho app
 */
public class BaseDL implements IBaseDL {

    /**
     * Name handed to the manager before initDataBase runs in the constructor.
     */
    protected String databaseName;
    private Context mContext;
    private String parentDir;
    /**
     * Parsed procedure files keyed by store name, filled lazily by getProceduresFromAsset and
     * never evicted for the life of this instance.
     */
    private HashMap<String, Procedures> listCacheProcedures;
    /**
     * Appended to parentDir plus the store name to form the asset path of a procedure file.
     */
    private String extendName = ".proc";
    BriteDatabaseManager mBriteDBManager;
    /**
     * Filled once by initPaternSpace and passed to getParameterName on every procedure call.
     */
    private ArrayList<String> listSpace;// Chứa giá trị các ký tự space
    BriteDatabase mDatabaseHelper;

    public ArrayList<String> getListSpace() {
        return listSpace;
    }

    /**
     * Field names that genericContentValues matches exactly, case included, to fill audit columns
     * or skip a field when writing rows.
     */
    private String ModifiedDate = "ModifiedDate";
    private String CreatedDate = "CreatedDate";
    private String DeviceID = "DeviceID";
    private String BranchID = "BranchID";
    private String EditModeSym = "EditModeSym";


    /**
     * Built directly or through DLBuilder.build, where procFolderName becomes parentDir.
     */
    public BaseDL(Context context, String databaseName, String parentDir, boolean isNewInstance) {
        mContext = context;
        this.databaseName = databaseName;
        this.parentDir = parentDir;
        listCacheProcedures = new HashMap<>();
        initPaternSpace();
        /*
         * Tham số isNewInstance xác định dùng biến singleton dùng chung hay tạo biến mới
         */
        if (isNewInstance) {
            // A fresh manager keeps this instance's connection apart from the shared singleton
            // used when isNewInstance is false.
            mBriteDBManager = BriteDatabaseManager.newInstance();
        } else {
            mBriteDBManager = BriteDatabaseManager.getInstance();
        }
        // The name must be set before initDataBase, because initDataBase returns the BriteDatabase
        // that every query and write in this class uses.
        mBriteDBManager.setDatabaseName(databaseName);
        mDatabaseHelper = mBriteDBManager.initDataBase();
    }

    /**
     * Adds thirteen separator characters: space, both round brackets, semicolon, the four
     * arithmetic operators, equals, comma, newline, carriage return and tab.
     */
    private void initPaternSpace() {
        listSpace = new ArrayList<>();
        listSpace.add(" ");
        listSpace.add("(");
        listSpace.add(")");
        listSpace.add(";");
        listSpace.add("+");
        listSpace.add("-");
        listSpace.add("*");
        listSpace.add("/");
        listSpace.add("=");
        listSpace.add(",");
        listSpace.add("\n");
        listSpace.add("\r");
        listSpace.add("\t");
    }

    // Mapping dữ liệu ra objects
    class MapData<T> implements Function<Cursor, T> {

        Class<T> type;

        /**
         * Captures the target class so that sqlbrite's mapToList and mapToOne can build typed
         * objects from cursor rows.
         */
        public MapData(Class<T> type) {
            this.type = type;
        }

        /**
         * Runs once per row that sqlbrite emits and delegates to getFromCursor, so it maps exactly
         * like the synchronous read methods.
         */
        @Override
        public T apply(Cursor cursor) throws Exception {
            T item = getFromCursor(cursor, type);
            return item;
        }
    }

    /**
     * Picks the write from the object's IEditMode value. NONE and INSERT both insert; UPDATE and
     * DELETE locate the row through the IPrimaryKey field. The result is true whenever no
     * exception is thrown, whatever the database reported.
     */
    @Override
    public <T> boolean saveData(T data) throws Exception {
        int editMode = getEditModeOfObject(data);
        EnumEditMode enumEditMode = EnumEditMode.getEditMode(editMode);
        switch (enumEditMode) {
            case NONE:
            case INSERT:
                insert(getTableNameByClass(data), data);
                break;
            case UPDATE:
                // Index 0 holds "Name = ?" and index 1 holds the key value, passed as the single
                // where argument.
                String[] whereClause = getCRUDWhereClause(data);
                update(getTableNameByClass(data), data, whereClause[0], whereClause[1]);
                break;
            case DELETE:
                Log.d("InitConfigData", "Object: " + data);
                String[] whereClauseDate = getCRUDWhereClause(data);
                String tableNameDelete = getTableNameByClass(data);
                Log.d("InitConfigData", tableNameDelete);
                delete(tableNameDelete, whereClauseDate[0], whereClauseDate[1]);
                break;
            default:
                break;
        }

        return true;
    }

    /**
     * Builds ContentValues in ADD mode, which also sets a zero IEditMode field on the object to
     * the ADD value. CONFLICT_REPLACE replaces an existing row that clashes on a unique key
     * instead of failing.
     */
    @Override
    public <T> boolean insert(String tableName, T objectData) throws Exception {
        ContentValues contentValues = genericContentValues(objectData, EditMode.ADD);
        long idinserted = mDatabaseHelper.insert(tableName,
                SQLiteDatabase.CONFLICT_REPLACE, contentValues);
        // SQLite reports a failed insert as row id -1, so any other id means the row was written.
        return idinserted != -1;
    }

    /**
     * Writes every mapped field of the object into all rows that match the caller's where clause.
     * The result is true when at least one row changed.
     */
    @Override
    public <T> boolean update(String tableName, T objectdata, String whereClause,
                              String... whereArgs) throws Exception {
        ContentValues contentValues = genericContentValues(objectdata, EditMode.EDIT);
        int seq = mDatabaseHelper.update(tableName, SQLiteDatabase.CONFLICT_REPLACE,
                contentValues, whereClause, whereArgs);
        return seq > 0;

    }

    /**
     * Same as the overload above, but the where clause comes from the object's IPrimaryKey field.
     */
    @Override
    public <T> boolean update(String tableName, T objectData) throws Exception {
        ContentValues contentValues = genericContentValues(objectData, EditMode.EDIT);
        String[] whereClause = getCRUDWhereClause(objectData);

        int seq = mDatabaseHelper.update(tableName,
                SQLiteDatabase.CONFLICT_REPLACE, contentValues, whereClause[0], whereClause[1]);
        return seq > 0;
    }

    /**
     * Returns true only when at least one row was removed.
     */
    @Override
    public boolean delete(String tableName, String whereClause, String... whereArgs) {
        int seq = mDatabaseHelper.delete(tableName, whereClause, whereArgs);
        return seq > 0;
    }

    /**
     * Deletes by primary key from the table named by getTableNameByClass. This matches the DELETE
     * branch of saveData.
     */
    @Override
    public boolean delete(Object objectdata) throws Exception {
        String[] whereClause = getCRUDWhereClause(objectdata);
        String tableName = getTableNameByClass(objectdata);
        return delete(tableName, whereClause[0], whereClause[1]);
    }

    @Override
    public void executeSQL(String sql) throws Exception {
        mDatabaseHelper.execute(sql);

    }

    /**
     * Uses only the first procedure in the file. Values are assigned to parameters in declaration
     * order, and only when the counts match exactly. Otherwise the cached parameters keep whatever
     * values they already hold.
     */
    @Override
    public void executeSQL(String storeName, List<String> listParam) throws Exception {
        Procedures procedures = getProceduresFromAsset(storeName);
        Procedure procedure = procedures.getProcedures().get(0);
        if (listParam != null && procedure.getParameters().size() == listParam.size()) {
            for (int i = 0; i < procedure.getParameters().size(); i++) {
                procedure.getParameters().get(i).setValue(listParam.get(i));
            }
        }
        String sql = procedure.getBody();
        // Bind arguments follow the order in which @names first appear in the body, not the order
        // of the declared parameters.
        String[] args = convertListParamToListString(
                getParameterName(sql, getListSpace()),
                procedure.getParameters(), procedure);
        mDatabaseHelper.execute(sql, args);

    }


    /**
     * Like executeSQL(storeName, listParam), but executeAndTrigger also tells sqlbrite that the
     * named table changed, so its queries run again.
     */
    @Override
    public void executeSQL(String tables, String storeName, List<String> listParam) throws Exception {
        Procedures procedures = getProceduresFromAsset(storeName);
        Procedure procedure = procedures.getProcedures().get(0);
        if (listParam != null && procedure.getParameters().size() == listParam.size()) {
            for (int i = 0; i < procedure.getParameters().size(); i++) {
                procedure.getParameters().get(i).setValue(listParam.get(i));
            }
        }
        String sql = procedure.getBody();
        String[] args = convertListParamToListString(
                getParameterName(sql, getListSpace()),
                procedure.getParameters(), procedure);
        mDatabaseHelper.executeAndTrigger(tables, sql, args);
    }

    /**
     * Returns a live query. sqlbrite runs the procedure again and emits a new list whenever one of
     * the given tables is triggered. A null table list becomes an empty list, so no table triggers
     * a re-run.
     */
    @Override
    public <T> Observable<List<T>> getListObject(List<String> tables, String storeName, List<String> listParam, Class<T> type) throws Exception {
        Procedures procedures = getProceduresFromAsset(storeName);

        Procedure procedure = procedures.getProcedures().get(0);

        if (listParam != null && procedure.getParameters().size() == listParam.size()) {
            for (int i = 0; i < procedure.getParameters().size(); i++) {
                procedure.getParameters().get(i).setValue(listParam.get(i));
            }
        }
        String[] args = convertListParamToListString(
                getParameterName(procedure.getBody(), getListSpace()),
                procedure.getParameters(), procedure);

        // The query text is the procedure body with @names left in place; args supplies their
        // values by position.
        QueryObservable briteQuery = mDatabaseHelper.createQuery(tables == null ? Collections.<String>emptyList() : tables, procedure.getBody(), args);
        Observable<List<T>> result = briteQuery.mapToList(new MapData<T>(type));

        return result;
    }

    /**
     * Runs synchronously; getFromCursorList closes the cursor after mapping every row.
     */
    @Override
    public <T> List<T> getListObject(String storeName, List<String> listParam, Class<T> type) throws Exception {
        Cursor cursor = excuteCursor(storeName, listParam);
        List<T> result = getFromCursorList(cursor, type);
        return result;
    }

    /**
     * mapToOne emits one mapped object for each query result that sqlbrite produces, re-running
     * the query when a listed table is triggered.
     */
    @Override
    public <T> Observable<T> getObject(List<String> tables, String storeName, List<String> listParam, Class<T> type) throws Exception {
        Procedures procedures = getProceduresFromAsset(storeName);
        Procedure procedure = procedures.getProcedures().get(0);

        if (listParam != null && procedure.getParameters().size() == listParam.size()) {
            for (int i = 0; i < procedure.getParameters().size(); i++) {
                procedure.getParameters().get(i).setValue(listParam.get(i));
            }
        }
        String[] args = convertListParamToListString(
                getParameterName(procedure.getBody(), getListSpace()),
                procedure.getParameters(),
                procedure);


        QueryObservable briteQuery = mDatabaseHelper.createQuery(tables == null ? Collections.<String>emptyList() : tables, procedure.getBody(), args);
        Observable<T> result = briteQuery.mapToOne(new MapData<T>(type));

        return result;
    }

    /**
     * Maps the first row of the result into a new instance of type and closes the cursor in every
     * case.
     */
    @Override
    public <T> T getObject(String storeName, List<String> listParam, Class<T> type) throws Exception {
        Procedures procedures = getProceduresFromAsset(storeName);

        Procedure procedure = procedures.getProcedures().get(0);
        // excuteCursor reads the same cached procedure and assigns these values again, so this
        // loop repeats that assignment.
        if (listParam != null && procedure.getParameters().size() == listParam.size()) {
            for (int i = 0; i < procedure.getParameters().size(); i++) {
                procedure.getParameters().get(i).setValue(listParam.get(i));
            }
        }
        Cursor cursor = excuteCursor(storeName, listParam);
        try {
            cursor.moveToFirst();
            T object = getFromCursor(cursor, type);
            return object;
        } finally {
            cursor.close();
        }
    }

    /**
     * Returns the first column of the first row as Integer, Float, byte[] or String, chosen by the
     * column's SQLite type. The result is null for a NULL value or an empty result.
     */
    @Override
    public Object executeScalar(String storeName, List<String> listParam) throws Exception {
        Procedures procedures = getProceduresFromAsset(storeName);

        Procedure procedure = procedures.getProcedures().get(0);
        if (listParam != null && procedure.getParameters().size() == listParam.size()) {
            for (int i = 0; i < procedure.getParameters().size(); i++) {
                procedure.getParameters().get(i).setValue(listParam.get(i));
            }
        }
        Object object = null;
        // Unlike the other read paths, the values are bound in the order of listParam, not matched
        // to @names. A body that repeats a name therefore needs that value listed again.
        SimpleSQLiteQuery simpleSQLiteQuery = new SimpleSQLiteQuery(procedure.getBody(), listParam.toArray());

        Cursor cursor = mDatabaseHelper.query(simpleSQLiteQuery);
        try {
            if (cursor != null && cursor.moveToNext()) {
                int type = cursor.getType(0);
                switch (type) {
                    case Cursor.FIELD_TYPE_NULL:
                        break;
                    case Cursor.FIELD_TYPE_INTEGER:
                        // Integer columns are read through getInt, so the boxed result is an
                        // Integer rather than a Long.
                        int value = cursor.getInt(0);
                        return value;
                    case Cursor.FIELD_TYPE_FLOAT:
                        float valueF = cursor.getFloat(0);
                        return valueF;
                    case Cursor.FIELD_TYPE_BLOB:
                        byte[] data = cursor.getBlob(0);
                        return data;
                    default:
                        String valueS = cursor.getString(0);
                        return valueS;
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return object;
    }

    public Cursor excuteCursor(String storeName, List<String> listParam) throws Exception {
        Procedures procedures = getProceduresFromAsset(storeName);
        Procedure procedure = procedures.getProcedures().get(0);

        if (listParam != null && procedure.getParameters().size() == listParam.size()) {
            for (int i = 0; i < procedure.getParameters().size(); i++) {
                procedure.getParameters().get(i).setValue(listParam.get(i));
            }
        }
        String[] args = convertListParamToListString(
                getParameterName(procedure.getBody(), getListSpace()),
                procedure.getParameters(), procedure);


        SimpleSQLiteQuery simpleSQLiteQuery = new SimpleSQLiteQuery(procedure.getBody(), args);

        return mDatabaseHelper.query(simpleSQLiteQuery);
    }

    //Parser cursor qua list
    public <T> List<T> getFromCursorList(Cursor cursor, Class<T> type) throws Exception {
        // Starts from the cursor's current position, which for a fresh query is before the first
        // row, and maps each remaining row. The finally block closes the cursor on success and on
        // failure alike.
        try {
            List<T> lstReturn = new ArrayList<>();
            while (cursor.moveToNext()) {
                T temp = getFromCursor(cursor, type);
                if (temp != null) {
                    lstReturn.add(temp);
                }
            }
            return lstReturn;
        } catch (Exception ex) {
            throw ex;
        } finally {
            cursor.close();
        }
    }

    //Parser cursor qua object
    public <T> T getFromCursor(Cursor cursor, Class<T> type) throws Exception {
        // Needs a no-argument constructor on type. Only the direct superclass's declared fields
        // and the type's own declared fields are filled; fields of classes further up are left at
        // their defaults.
        T object = null;
        try {
            object = type.newInstance();
            Field[] fields = null;
            // Superclass fields go first, so a column matching a field name in both classes is
            // written to both fields.
            if (type.getSuperclass() != null) {
                fields = type.getSuperclass().getDeclaredFields();
                for (Field field : fields) {
                    parserCursorToObject(cursor, object, field, null);
                }
            }
            fields = type.getDeclaredFields();
            for (Field field : fields) {
                parserCursorToObject(cursor, object, field, null);
            }
        } catch (Exception ex) {
            throw ex;
        }

        return object;
    }

    //Đổ cursor qua object
    public CursorField parserCursorToObject(Cursor cursor, Object object, Field field, CursorField cursorField) {
        // With cursorField null, the field is resolved afresh: IIgnoreAnnotation skips it and
        // returns null, and IFieldAnnotation.columnName replaces the field name as the column. The
        // mapping is returned for reuse. With a cursorField given, its stored column name is used
        // and null is returned.
        Class<?> fieldType = field.getType();
        String fieldName = field.getName();
        CursorField cursorFieldResult = null;

        if (cursorField == null) {
            //Nếu có Annotation IIgnoreAnnotation thì bỏ qua
            IIgnoreAnnotation ignoreAnnotation = field.getAnnotation(IIgnoreAnnotation.class);
            if (ignoreAnnotation != null) {
                return cursorFieldResult;
            }
            //IFieldAnnotation -- Nếu trường có ánh xạ đến DB thì đổ ra theo ánh xạ
            IFieldAnnotation iFieldAnnotation = field.getAnnotation(IFieldAnnotation.class);
            //Tạo object Cursor Field
            cursorFieldResult = new CursorField();
            cursorFieldResult.setField(field);
            if (iFieldAnnotation != null) {
                fieldName = iFieldAnnotation.columnName();
            }
            cursorFieldResult.setFileName(fieldName);
            setPropertyToObject(cursor, object, field, fieldType, fieldName);
        } else {
            setPropertyToObject(cursor, object, field, fieldType, cursorField.getFileName());
        }

        return cursorFieldResult;
    }

    //Set property cho object
    private void setPropertyToObject(Cursor cursor, Object object, Field field, Class<?> fieldType, String fieldName) {
        // A column missing from the result gives -1, and the field keeps the value the constructor
        // gave it.
        int indColumn = cursor.getColumnIndex(fieldName);
        if (indColumn != -1) {
            // The tests read fieldType.isAssignableFrom, so a field declared as Object, Number or
            // Serializable also matches this first branch and is read as a double.
            if (fieldType.isAssignableFrom(double.class) || fieldType.isAssignableFrom(Double.class)) {
                // A boxed Double stays unset when the column is NULL or empty text. A primitive
                // double always takes getDouble's result.
                if (fieldType.isAssignableFrom(Double.class) && (cursor.isNull(cursor.getColumnIndex(fieldName)) || TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex(fieldName))))) {

                } else {
                    double value = cursor.getDouble(cursor.getColumnIndex(fieldName));
                    setProperty(object, field, value);

                }
            } else if (fieldType.isAssignableFrom(int.class) || fieldType.isAssignableFrom(Integer.class)) {
                int value = cursor.getInt(cursor.getColumnIndex(fieldName));
                setProperty(object, field, value);
            } else if (fieldType.isAssignableFrom(String.class)) {
                String value = cursor.getString(cursor.getColumnIndex(fieldName));
                setProperty(object, field, value);
            } else if (fieldType.isAssignableFrom(boolean.class) || fieldType.isAssignableFrom(Boolean.class)) {
                // Booleans are stored as integers; any value above zero maps to true, so 1 gives
                // true and 0 or -1 give false.
                int value = cursor.getInt(cursor.getColumnIndex(fieldName));
                boolean flag = false;
                if (value > 0) {
                    flag = true;
                }
                setProperty(object, field, flag);
            } else if (fieldType.isAssignableFrom(long.class) || fieldType.isAssignableFrom(Long.class)) {
                long value = cursor.getLong(cursor.getColumnIndex(fieldName));
                setProperty(object, field, value);
            } else if (fieldType.isAssignableFrom(short.class) || fieldType.isAssignableFrom(Short.class)) {
                short value = cursor.getShort(cursor.getColumnIndex(fieldName));
                setProperty(object, field, value);
            } else if (fieldType.isAssignableFrom(float.class) || fieldType.isAssignableFrom(Float.class)) {
                float value = cursor.getFloat(cursor.getColumnIndex(fieldName));
                setProperty(object, field, value);
            } else if (fieldType.isAssignableFrom(Date.class)) {
                // Date columns are looked up by the same column name as the other types. Text is
                // parsed in the same "yyyy-MM-dd HH:mm:ss" format used when
                // saving.
                Date dateValue = MISACommon.convertStringToDate(cursor.getString(cursor.getColumnIndex(fieldName)), "yyyy-MM-dd HH:mm:ss");
                setProperty(object, field, dateValue);
            }
        }
    }

    //Hàm con đổ dữ liệu vào object
    private void setProperty(Object object, Field field, Object value) {
        // Reflection failures are printed and swallowed, so one field that cannot be set leaves it
        // unchanged while the remaining fields are still filled.
        try {
            field.setAccessible(true);
            field.set(object, value);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Tạo ContentValues Object để đẩy vào Contentprovider của database
     *
     * @param object      : object insert vào database
     * @param mActionMode : kiểu sửa
     * @param <T>
     * @return ContentValues
     * @throws IllegalAccessException
     * @throws IllegalArgumentException
     */
    public <T> ContentValues genericContentValues(T object, EditMode mActionMode) throws IllegalAccessException, IllegalArgumentException {
        // Only fields declared on the runtime class itself are read. Unlike getFromCursor,
        // superclass fields are never written.
        Class<?> mClass = object.getClass();
        ContentValues contentValues = new ContentValues();
        Field[] fields = mClass.getDeclaredFields();
        for (int i = 0; i < fields.length; i++) {
            Field f = fields[i];
            f.setAccessible(true);

            if (f.getName().equals("serialVersionUID")) {
                continue;
            }

            //Nếu có Annotation IIgnoreAnnotation thì bỏ qua
            IIgnoreAnnotation ignoreAnnotation = f.getAnnotation(IIgnoreAnnotation.class);

            if (ignoreAnnotation != null) {
                continue;
            }
            // Nếu có Annotation IEditMode
            IEditMode iEditMode = f.getAnnotation(IEditMode.class);
            if (iEditMode != null) {
                // The IEditMode field must be an int. When it is still 0, it is set on the object
                // to the current action's value, so callers see the mode change. It is never
                // written as a column.
                int valueInt = f.getInt(object);
                // giá trị chưa được gán
                if (valueInt == 0) {
                    f.setInt(object, mActionMode.getValue());
                }
                continue;
            }

            Class<?> typeOfF = f.getType();

            // Nếu giá trị là Thời gian sửa cuối
            if (f.getName().equals(ModifiedDate)) {
                // ModifiedDate is replaced with the current time on every insert and update,
                // whatever the object holds.
                contentValues.put(f.getName(),
                        MISACommon.convertDateToString(new Date(), "yyyy-MM-dd HH:mm:ss"));
                continue;
            }

            // Nếu giá trị là ngày tạo
            if (f.getName().equals(CreatedDate) && f.get(object) == null) {
                contentValues.put(f.getName(),
                        MISACommon.convertDateToString(new Date(), "yyyy-MM-dd HH:mm:ss"));
                continue;
            }

            // Nếu giá trị là mã cơ sở
            if (f.getName().equals(BranchID) && f.get(object) == null) {
                contentValues.put(f.getName(), MISACommon.getBranchID());
                continue;
            }

            // Nếu giá trị là Mã máy
            if (f.getName().equals(DeviceID) && f.get(object) == null) {
                contentValues.put(f.getName(), MISACommon.getDeviceID());
                continue;
            }

            // EditModeSym is never stored as a column.
            if (f.getName().equals(EditModeSym)) {
                continue;
            }

            if (typeOfF.isAssignableFrom(double.class)
                    || typeOfF.isAssignableFrom(Double.class)) {
                contentValues.put(f.getName(), (Double) f.get(object));
            } else if (typeOfF.isAssignableFrom(int.class)
                    || typeOfF.isAssignableFrom(Integer.class)) {
                contentValues.put(f.getName(), (Integer) f.get(object));
            } else if (typeOfF.isAssignableFrom(String.class)) {
                contentValues.put(f.getName(), (String) f.get(object));
            } else if (typeOfF.isAssignableFrom(boolean.class) || typeOfF.isAssignableFrom(Boolean.class)) {
                // Booleans are written as the text "1" or "0"; a null Boolean also becomes "0".
                contentValues.put(f.getName(), Boolean.TRUE.equals(f.get(object)) ? "1" : "0");
            } else if (typeOfF.isAssignableFrom(long.class) || typeOfF.isAssignableFrom(Long.class)) {
                contentValues.put(f.getName(), (Long) f.get(object));
            } else if (typeOfF.isAssignableFrom(short.class) || typeOfF.isAssignableFrom(Short.class)) {
                contentValues.put(f.getName(), (Short) f.get(object));
            } else if (typeOfF.isAssignableFrom(float.class) || typeOfF.isAssignableFrom(Float.class)) {
                contentValues.put(f.getName(), (Float) f.get(object));
            } else if (typeOfF.isAssignableFrom(Date.class)) {

                Object obj = f.get(object);
                // A null Date adds no key, so on update the existing column value is kept. Field
                // types not listed here are skipped entirely.
                if (obj != null && obj instanceof Date) {
                    Date d = (Date) obj;
                    contentValues.put(f.getName(), MISACommon.convertDateToString(d, "yyyy-MM-dd HH:mm:ss"));

                }
            }
        }
        return contentValues;
    }

    /**
     * Chuyển proc trong asset đổi sang object(bằng Gson)
     *
     * @param sqlPlace : tên file proc trong thư mục asset
     * @return Procdures
     */
    public Procedures getProceduresFromAsset(String sqlPlace)
            throws Exception {
        // On a cache hit the stored Procedures object itself is returned, so values set on its
        // parameters carry over to later calls.
        Gson gson = new Gson();

        //Kiểm tra trong danh sách đã map
        if (listCacheProcedures.containsKey(sqlPlace)) {
            return listCacheProcedures.get(sqlPlace);
        } else {
            // Đường dẫn file Procs
            String procDir = parentDir + sqlPlace + extendName;

            StringBuilder result = new StringBuilder();
            InputStream is = mContext.getAssets().open(procDir);
            BufferedReader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));

            String line;
            while ((line = reader.readLine()) != null) {
                // Lines are appended without their line breaks, so the JSON text is read as one
                // continuous line.
                result.append(line);
            }

            Procedures procedures = gson.fromJson(result.toString(), Procedures.class);
            //Thêm vào danh sách cache
            listCacheProcedures.put(sqlPlace, procedures);
            return procedures;
        }
    }

    /**
     * Đổi list parameter sang mảng String[]
     *
     * @param listParameter : Danh sách các giá trị tham số
     * @param listParamName : Danh sách các tham số
     * @return các tham số[]
     */
    public String[] convertListParamToListString(List<String> listParamName, List<Parameter> listParameter, Procedure procedure) {
        // Builds one bind value per @name, in the order the names appear in the SQL. Parameter
        // names must include the leading @ to match. A null value or the text "null" binds SQL
        // NULL. For example, names [@Id, @Name] and parameters {@Name: "x", @Id: "null"} give
        // [null, "x"].
        if (listParamName != null && listParameter != null &&
                listParameter.size() != 0 && listParamName.size() != 0
                && listParamName.size() <= listParameter.size()) {
            // The array is sized before unmatched names are removed, so each unmatched name leaves
            // a trailing null slot.
            String[] arrResult = new String[listParamName.size()];
            int index = 0;
            Iterator<String> iterator = listParamName.iterator();
            while (iterator.hasNext()) {
                String tempNameParam = iterator.next();
                boolean flag = false;
                for (Parameter parameter : listParameter) {
                    if (parameter.getName().equals(tempNameParam)) {
                        flag = true;
                        if (parameter.getValue() == null || TextUtils.equals(parameter.getValue(), "null")) {
                            arrResult[index++] = null;
                        } else {
                            arrResult[index++] = parameter.getValue();
                        }
                        break;
                    }
                }
                if (flag == false) {
                    // Removes the unmatched name from the caller's list, which getParameterName
                    // built for this call.
                    iterator.remove();
                }
            }
            return arrResult;
        } else {
            // More @names in the body than declared parameters logs the store name and its
            // parameters. An empty name list or empty parameter list also ends here, and the
            // method returns null.
            if (listParamName.size() > listParameter.size()) {
                Log.d("Error", String.format("Số lượng tham số truyền vào không phù hợp với store (%s)", procedure.getName() + " " + listParameter.toString()));
            }

            return null;
        }
    }

    /**
     * Tách tên các tham số từ câu truy vấn
     *
     * @param cmdText   : câu truy vấn
     * @param listSpace : Danh sách các ký tự space (không sử dụng)
     * @return Danh sách tham số
     */
    public List<String> getParameterName(String cmdText, List<String> listSpace) {
        // Finds each @ followed by letters or digits and keeps first occurrences in order. "A=@Id
        // AND B=@Id OR C=@Name" gives [@Id, @Name]. An underscore ends the name, so "@Branch_ID"
        // yields "@Branch".
        List<String> listName = new ArrayList<>();
        String paternParam = "[@][A-Za-z0-9]+([A-Za-z0-9]+)?";

        Pattern p = Pattern.compile(paternParam);
        Matcher mc = p.matcher(cmdText);
        while (mc.find()) {
            String paramName = cmdText.substring(mc.start(), mc.end());
            if (!listName.contains(paramName)) {
                listName.add(paramName);
            }
        }

        return listName;
    }

    @Override
    public int getEditModeOfObject(Object object) {
        int editMode = 0;
        try {
            Class<?> superClass = object.getClass().getSuperclass();
            Field[] fields = null;
            if (superClass != null) {
                Class<?> secondControllClas = superClass.getSuperclass();
                // For a class that extends Object directly, the superclass is Object, whose
                // superclass is null, so only the object's own fields are searched.
                if (secondControllClas != null) {
                    fields = secondControllClas.getDeclaredFields();
                    for (int j = 0; j < fields.length; j++) {
                        Field f = fields[j];
                        IEditMode iEditMode = f.getAnnotation(IEditMode.class);
                        if (iEditMode != null) {
                            f.setAccessible(true);
                            editMode = f.getInt(object);
                            return editMode;
                        }
                    }
                }
            }
            //let's reflect and get the value of the object
            fields = object.getClass().getDeclaredFields();
            for (int j = 0; j < fields.length; j++) {
                Field f = fields[j];
                IEditMode iEditMode = f.getAnnotation(IEditMode.class);
                if (iEditMode != null) {
                    f.setAccessible(true);
                    editMode = f.getInt(object);
                    return editMode;

                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return editMode;
    }

    @Override
    public <T> String getTableNameByClass(T type) {
        // Without EntityTable, a trailing "Base" is stripped: "InventoryItemBase" gives
        // "InventoryItem". With EntityTable, a non-empty tabelName replaces the class name, the
        // suffix is kept, and useSquareBrackets wraps the result as "[InventoryItem]".
        String tableName = type.getClass().getSimpleName();
        EntityTable entityTable = type.getClass().getAnnotation(EntityTable.class);
        if (entityTable != null) {
            if (!TextUtils.isEmpty(entityTable.tabelName())) {
                tableName = entityTable.tabelName();
            }

            if (entityTable.useSquareBrackets()) {
                tableName = String.format("[%s]", tableName);
            }
        } else {
            if (tableName.endsWith("Base")) {
                tableName = tableName.substring(0, tableName.length() - 4);
            }
        }
        return tableName;
    }

    /**
     * Lấy value và key của object để làm khoá chính cho thao tác CRUD
     *
     * @param object
     * @return String[]{"KhoaChinh = ?","GiaTriKhoaChinh"}
     */
    private String[] getCRUDWhereClause(Object object) {
        // Uses the first IPrimaryKey field declared on the runtime class. When none exists, both
        // entries stay null.
        String[] whereClause = new String[2];
        try {
            Field[] fields = object.getClass().getDeclaredFields();
            for (int j = 0; j < fields.length; j++) {
                Field f = fields[j];
                IPrimaryKey iPrimaryKey = f.getAnnotation(IPrimaryKey.class);
                if (iPrimaryKey != null) {
                    f.setAccessible(true);
                    whereClause[0] = String.format("%s = ?", f.getName());
                    // The key must be a String. If the cast fails, the exception is printed and
                    // the array returns with the clause set but the value null.
                    whereClause[1] = (String) f.get(object);
                    return whereClause;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return whereClause;
    }

    @Override
    public String getPrimaryKeyValue(Object object) {
        try {
            Field[] fields = object.getClass().getDeclaredFields();
            for (int j = 0; j < fields.length; j++) {
                Field f = fields[j];
                IPrimaryKey iPrimaryKey = f.getAnnotation(IPrimaryKey.class);
                if (iPrimaryKey != null) {
                    f.setAccessible(true);
                    return (String) f.get(object);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    @Override
    public String getRefKeyValue(Object object) {
        try {
            Field[] fields = object.getClass().getDeclaredFields();
            for (int j = 0; j < fields.length; j++) {
                Field f = fields[j];
                IParentID iPrimaryKey = f.getAnnotation(IParentID.class);
                if (iPrimaryKey != null) {
                    f.setAccessible(true);
                    return (String) f.get(object);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    @Override
    public boolean checkIsNeedToUpload(String tableName) {
        try {
            // Nếu là bảng SAInvoice (bảng sale) thì không cho upload
            if (TextUtils.equals(tableName, "SAInvoice")) {
                return false;
            }
            List<String> listParams = new ArrayList<>();
            listParams.add(tableName);

            List<SynchronizeConfig> listConfig = getListObject("dbo.Proc_CheckSendToBackEndByTableName", listParams, SynchronizeConfig.class);
            if (listConfig != null && listConfig.size() > 0) {
                return true;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return false;
    }

    /**
     * Khở tạo class theo builder pattern
     */
    public static class DLBuilder {
        private Context context;
        /**
         * Stored and exposed through getDatabasePath, but build does not pass it to BaseDL.
         */
        private String databasePath;
        private String databaseName;
        private String procFolderName;
        /**
         * Defaults to false, so build uses the shared BriteDatabaseManager unless
         * setNewDBInstance(true) is called.
         */
        private boolean isNewDBInstance = false;

        public DLBuilder(Context context) {
            this.context = context;
        }

        public DLBuilder setNewDBInstance(boolean isNewDBInstance) {
            this.isNewDBInstance = isNewDBInstance;
            return this;
        }

        public String getProcFolderName() {
            return procFolderName;
        }

        public DLBuilder setProcFolderName(String procFolderName) {
            this.procFolderName = procFolderName;
            return this;
        }

        public String getDatabasePath() {
            return databasePath;
        }

        public DLBuilder setDatabasePath(String databasePath) {
            this.databasePath = databasePath;
            return this;
        }

        public String getDatabaseName() {
            return databaseName;
        }

        public DLBuilder setDatabaseName(String databaseName) {
            this.databaseName = databaseName;
            return this;
        }

        public Context getContext() {
            return context;
        }

        public DLBuilder setContext(Context context) {
            this.context = context;
            return this;
        }

        /**
         * procFolderName becomes parentDir, which is prefixed to every procedure asset path as is.
         */
        public BaseDL build() {
            return new BaseDL(context, databaseName, procFolderName, isNewDBInstance);
        }
    }


    /**
     * Kiểm tra database có được lưu trong bộ nhớ đệm hay không
     *
     * @return true/false
     */
    @Override
    public boolean isDatabaseInMemory() {
        // Delegates to the manager chosen in the constructor, shared or new.
        return mBriteDBManager.isDatabaseInMemory();
    }

    // Tạo ra 1 trans
    @Override
    public synchronized BriteDatabase.Transaction newTransaction() {
        // Synchronized on this BaseDL, so two threads using the same instance cannot open
        // transactions at the same moment. The manager provides the transaction.
        return mBriteDBManager.newTransaction();
    }

}
