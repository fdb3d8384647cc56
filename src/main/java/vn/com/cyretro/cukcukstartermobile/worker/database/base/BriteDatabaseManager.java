/*
 * Owns the app's single SQLite connection, wrapped by SqlBrite so queries can be observed on the
 * io scheduler. getInstance builds the manager once and fixes the database directory. The name set
 * through setDatabaseName must be in place before initDataBase, which copies the blank asset
 * database when no file is found, builds the open helper with a DbCallback and opens it. A name
 * that isNullOrEmpty reports selects the in-memory mode, and that flag steers the callback,
 * clearDatabase and syncData. configEntityDAOWithDLLocal hands one shared data layer to each
 * listed DL singleton. Transactions, table clears and open/close checks all go through the helper
 * and the handle kept here.
 */
package vn.com.cyretro.cukcukstartermobile.worker.database.base;

import android.content.Context;
import android.content.ContextWrapper;
import android.database.SQLException;
import android.util.Log;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import com.squareup.sqlbrite3.BriteDatabase;
import com.squareup.sqlbrite3.SqlBrite;

import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import vn.com.cyretro.cukcukstartermobile.base.MyApplication;
import vn.com.cyretro.cukcukstartermobile.enums.EnumSyncType;
import vn.com.cyretro.cukcukstartermobile.worker.database.AreaDL;
import vn.com.cyretro.cukcukstartermobile.worker.database.AutoIDDL;
import vn.com.cyretro.cukcukstartermobile.worker.database.BranchDL;
import vn.com.cyretro.cukcukstartermobile.worker.database.DBOptionDL;
import vn.com.cyretro.cukcukstartermobile.worker.database.EmployeeDL;
import vn.com.cyretro.cukcukstartermobile.worker.database.InventoryItemAdditionDL;
import vn.com.cyretro.cukcukstartermobile.worker.database.InventoryItemCategoryAdditionDL;
import vn.com.cyretro.cukcukstartermobile.worker.database.InventoryItemCategoryDL;
import vn.com.cyretro.cukcukstartermobile.worker.database.InventoryItemDL;
import vn.com.cyretro.cukcukstartermobile.worker.database.ItemAdditionMapDL;
import vn.com.cyretro.cukcukstartermobile.worker.database.ItemSizeDL;
import vn.com.cyretro.cukcukstartermobile.worker.database.ItemSizeMapDL;
import vn.com.cyretro.cukcukstartermobile.worker.database.MapObjectDL;
import vn.com.cyretro.cukcukstartermobile.worker.database.OrderDL;
import vn.com.cyretro.cukcukstartermobile.worker.database.OrderDetailDL;
import vn.com.cyretro.cukcukstartermobile.worker.database.PrintOptionDL;
import vn.com.cyretro.cukcukstartermobile.worker.database.SAInvoiceDL;
import vn.com.cyretro.cukcukstartermobile.worker.database.SAInvoiceDetailDL;
import vn.com.cyretro.cukcukstartermobile.worker.database.SAInvoicePaymentDL;
import vn.com.cyretro.cukcukstartermobile.worker.database.SyncLastTimeDL;
import vn.com.cyretro.cukcukstartermobile.worker.database.SynchronizeDataDL;
import vn.com.cyretro.cukcukstartermobile.worker.database.UnitDL;
import vn.com.cyretro.cukcukstartermobile.worker.sync.SynchronizeController;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;

/**
 * Lớp database sử dụng Sqlbrite
 */
public class BriteDatabaseManager {

    /**
     * Directory ending in a separator; file names are appended to it directly, so a value given to
     * setDatabasePath needs the trailing separator too.
     */
    protected String DB_PATH;
    /**
     * Name given to the open helper; it stays null until setDatabaseName is called, and null or
     * empty means in-memory.
     */
    protected String databaseName;
    static BriteDatabaseManager INSTANCE;
    public static String DB_BLANK = "cukcuk_stater_blank.db";
    private SqlBrite sqlBrite;
    private BriteDatabase mDatabaseHelper;
    private Context mContext;
    /**
     * Handle from the last getReadableDatabase call, read by isOpenDB and deleteDataFromTable;
     * null until initDataBase runs.
     */
    private SupportSQLiteDatabase mSupportDB;

    /**
     * Khởi tạo databasemanager
     */
    private BriteDatabaseManager() {
        mContext = MyApplication.getInstance().getApplicationContext();

        // Thư mục database: bỏ ký tự cuối của đường dẫn file giả "a"
        String path = new ContextWrapper(mContext).getDatabasePath("a").getAbsolutePath();
        // For example ".../databases/a" loses its final "a" and becomes ".../databases/".
        DB_PATH = path.substring(0, path.length() - 1);
    }

    /**
     * Khởi tạo instance
     */
    public static synchronized BriteDatabaseManager getInstance() {
        // Lazy creation under the class lock, so concurrent first callers share one manager.
        if (INSTANCE == null) {
            INSTANCE = new BriteDatabaseManager();
        }
        return INSTANCE;
    }

    /**
     * Khởi tạo instance mới
     */
    public static synchronized BriteDatabaseManager newInstance() {
        // The fresh manager has no name and no helper, so callers must set the name and call
        // initDataBase again; the previous object's helper is not touched here.
        INSTANCE = new BriteDatabaseManager();
        return INSTANCE;
    }

    /**
     * Khởi tạo cơ sở dữ liệu
     */
    public synchronized BriteDatabase initDataBase() {
        /**
         * Khoi tao sqlbrite
         */
        sqlBrite = new SqlBrite.Builder()
                .logger(new SqlBrite.Logger() {
                    // Messages are discarded, so setLoggingEnabled(true) below produces no visible
                    // output.
                    @Override
                    public void log(String message) {
                    }
                })
                .build();
        // The check and copy use MISACommon.getDatabaseName() under DB_PATH, not databaseName, so
        // they run even when the helper will open an in-memory database.
        boolean isDbExists = checkExistDataBase();
        if (isDbExists) {
        } else {
            try {
                this.copyDataBase();
            } catch (IOException e) {
                // A failed copy is only reported and setup continues; if the helper then creates
                // an empty file, DbCallback.onCreate adds no tables to it.
                MISACommon.handleException(e);
            }
        }

        //set DatabaseHelper
        SupportSQLiteOpenHelper supportSQLiteOpenHelper = getSupportSQLiteOpenHelper();
        // SqlBrite delivers query re-emissions on the io scheduler.
        mDatabaseHelper = sqlBrite.wrapDatabaseHelper(supportSQLiteOpenHelper, Schedulers.io());
        // Opening here runs DbCallback.onCreate or onUpgrade as needed, and the handle is kept for
        // isOpenDB and deletes.
        mSupportDB = mDatabaseHelper.getReadableDatabase();
        mDatabaseHelper.setLoggingEnabled(true);

        return mDatabaseHelper;
    }

    /**
     * Tạo supportSQLiteOpenHelper
     */
    private synchronized SupportSQLiteOpenHelper getSupportSQLiteOpenHelper() {
        final SupportSQLiteOpenHelper.Configuration configuration =
                SupportSQLiteOpenHelper.Configuration
                        .builder(mContext)
                        .name(databaseName)
                        .callback(new DbCallback(mContext,isDatabaseInMemory()))
                        .build();
        final SupportSQLiteOpenHelper.Factory factory = new FrameworkSQLiteOpenHelperFactory();
        return factory.create(configuration);
    }

    public boolean isDatabaseInMemory() {
        return MISACommon.isNullOrEmpty(databaseName);
    }

    public void setDatabasePath(String path) {
        DB_PATH = path;
    }

    public void setDatabaseName(String name) {
        databaseName = name;
    }

    public String getDBPath() {
        return DB_PATH;
    }

    public String getDatabaseName() {
        return databaseName;
    }

    public void syncData() {
        if(!isDatabaseInMemory()) {
            // Only a file database takes part in the full sync; in-memory mode skips it.
            SynchronizeController.getInstance().syncData(EnumSyncType.ALL.getValue(), false);
        }

    }

    public synchronized BriteDatabase.Transaction newTransaction() {
        Log.d("CUKCUK","newTransaction: " + Thread.currentThread().getName() + " ID : "+Thread.currentThread().getId());
        // Requires initDataBase first; the caller must markSuccessful and always end the
        // transaction, as clearDatabase does.
        return mDatabaseHelper.newTransaction();
    }

    public BriteDatabase getDatabase() {
        return mDatabaseHelper;
    }

    /**
     * Mở CSDL
     */
    public synchronized void openDB() throws SQLException {
        try {
            // Reopens through the helper only when the kept handle reports closed, and keeps the
            // new handle. Nothing happens before initialization.
            if (!isOpenDB()) {
                if (mDatabaseHelper != null) {
                    mSupportDB = mDatabaseHelper.getReadableDatabase();
                }
            }
        } catch (SQLException e) {
            throw e;
        }
    }

    /**
     * Đóng CSDL
     */
    public synchronized void closeDB() throws IOException {
        try {
            // Closing leaves mSupportDB pointing at the closed handle, so isOpenDB then returns
            // false and openDB will reopen through the helper.
            if (isOpenDB()) {
                if (mDatabaseHelper != null)
                mDatabaseHelper.close();

            }
        } catch (RuntimeException e) {
            throw e;
        }
    }

    /**
     * Kiểm tra xem CSDL có đang mở hay không
     */
    public synchronized boolean isOpenDB() {
        if (mSupportDB != null)
            return mSupportDB.isOpen();
        else
            return false;
    }

    /**
     * Kiểm tra xem CSDL đã được tạo hay chưa
     */
    private boolean checkExistDataBase() {
        try {
            // Same path that copyDataBase writes to.
            File dbFile = new File(DB_PATH + MISACommon.getDatabaseName());
            if (dbFile.exists()) {
                return true;
            } else {
                File dir = new File(DB_PATH);
                // mkdir creates only the last directory level and its result is ignored; the copy
                // fails if the parent is missing.
                dir.mkdir();
            }
        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception e1) {
            }
        }
        // Reached when the file is missing or any check threw, which triggers the asset copy.
        return false;
    }

    /**
     * Tạo CSDL rỗng
     */
    protected void copyDataBase() throws IOException {

        //Open your local db as the input stream
        InputStream myInput = mContext.getAssets().open(DB_BLANK);
        //Open the empty db as the output stream
        OutputStream myOutput = new FileOutputStream(DB_PATH + MISACommon.getDatabaseName());

        //transfer bytes from the inputfile to the outputfile
        byte[] buffer = new byte[1024];
        int length;
        // read returns -1 at end of stream, so the loop copies the asset in chunks of up to 1024
        // bytes.
        while ((length = myInput.read(buffer)) > 0) {
            myOutput.write(buffer, 0, length);
        }

        //Close the streams
        myOutput.flush();
        myOutput.close();
        myInput.close();
    }

    public int deleteDataFromTable(String tbName) {
        // Brackets let keyword names such as Order be used; a null where clause removes every row,
        // and the return value is the deleted row count.
        return mSupportDB.delete("[" + tbName + "]", null, null);
    }

    public void configEntityDAOWithDLLocal() {
        // The layer is built first so that the object fetched next is the new one shared by all
        // the DL singletons below.
        MyApplication.getInstance().initBaseDataLayer();
        IBaseDL idal = MyApplication.getInstance().getBaseDataLayer();
        AutoIDDL.getInstance().setIdal(idal);
        InventoryItemDL.getInstance().setIdal(idal);
        InventoryItemCategoryDL.getInstance().setIdal(idal);
        InventoryItemAdditionDL.getInstance().setIdal(idal);
        InventoryItemCategoryAdditionDL.getInstance().setIdal(idal);
        ItemAdditionMapDL.getInstance().setIdal(idal);
        ItemSizeDL.getInstance().setIdal(idal);
        ItemSizeMapDL.getInstance().setIdal(idal);
        UnitDL.getInstance().setIdal(idal);
        DBOptionDL.getInstance().setIdal(idal);
        AreaDL.getInstance().setIdal(idal);
        MapObjectDL.getInstance().setIdal(idal);
        PrintOptionDL.getInstance().setIdal(idal);
        OrderDL.getInstance().setIdal(idal);
        OrderDetailDL.getInstance().setIdal(idal);
        SAInvoiceDL.getInstance().setIdal(idal);
        SAInvoiceDetailDL.getInstance().setIdal(idal);
        SAInvoicePaymentDL.getInstance().setIdal(idal);
        BranchDL.getInstance().setIdal(idal);
        SynchronizeDataDL.getInstance().setIdal(idal);
        EmployeeDL.getInstance().setIdal(idal);
        SyncLastTimeDL.getInstance().setIdal(idal);
    }

    /**
     * xóa database
     */
    public void clearDatabase() {
        // The transaction comes from the shared singleton, and all the deletes below run inside
        // it.
        final BriteDatabase.Transaction transaction = getInstance().newTransaction();
        try {

            // In-memory mode clears only the catalogue and area tables; Order and OrderDetail,
            // which DbCallback also creates there, keep their rows.
            if (isDatabaseInMemory()) {
                deleteDataFromTable("InventoryItem");
                deleteDataFromTable("InventoryItemAddition");
                deleteDataFromTable("InventoryItemCategory");
                deleteDataFromTable("InventoryItemCategoryAddition");
                deleteDataFromTable("ItemAdditionMap");
                deleteDataFromTable("ItemSize");
                deleteDataFromTable("ItemSizeMap");
                deleteDataFromTable("Unit");
                deleteDataFromTable("Area");
                deleteDataFromTable("MapObject");
            } else {
                // File mode also clears options, auto IDs, orders, invoices, branches, employees
                // and print options.
                deleteDataFromTable("InventoryItem");
                deleteDataFromTable("InventoryItemAddition");
                deleteDataFromTable("InventoryItemCategory");
                deleteDataFromTable("InventoryItemCategoryAddition");
                deleteDataFromTable("ItemAdditionMap");
                deleteDataFromTable("ItemSize");
                deleteDataFromTable("ItemSizeMap");
                deleteDataFromTable("Unit");
                deleteDataFromTable("Area");
                deleteDataFromTable("MapObject");
                deleteDataFromTable("DBOption");
                deleteDataFromTable("AutoID");
                deleteDataFromTable("Order");
                deleteDataFromTable("OrderDetail");
                deleteDataFromTable("SAInvoice");
                deleteDataFromTable("SAInvoiceDetail");
                deleteDataFromTable("SAInvoicePayment");
                deleteDataFromTable("Branch");
                deleteDataFromTable("Employee");
                deleteDataFromTable("PrintOption");
            }
            // Reached only if every delete succeeded; after an exception end() rolls the deletes
            // back.
            transaction.markSuccessful();

            Log.d("BriteDatabase", "clearDatabase successfully!");
        } catch (Exception ex) {
            MISACommon.handleException(ex);
            Log.d("BriteDatabase", "clearDatabase failed!");
        } finally {
            // syncData runs after both success and failure, and does nothing in in-memory mode.
            transaction.end();
            getInstance().syncData();
        }
    }

}
