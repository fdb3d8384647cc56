/*
 * Supplies the hooks that the open helper built in BriteDatabaseManager calls when the database is
 * opened, with schema version 5 as the target. For an in-memory database, onCreate builds the
 * catalogue, unit, area, table-map and order tables from inline SQL, while a file database gets no
 * tables here. When the stored version is below 5, onUpgrade asks getDBVersionNew for a JSON list
 * of versioned scripts from assets and replays those newer than the stored version. A failing
 * statement is reported and skipped. Both hooks run inside the helper's open call, before the
 * handle reaches the manager.
 */
package vn.com.cyretro.cukcukstartermobile.worker.database.base;

import android.content.Context;
import android.database.SQLException;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.google.gson.reflect.TypeToken;

import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import vn.com.cyretro.cukcukstartermobile.entity.DBVersion;
import vn.com.cyretro.cukcukstartermobile.worker.network.GsonHelper;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISAConstant;

/**
 * Callback cho database
 */
public class DbCallback extends SupportSQLiteOpenHelper.Callback {

    private Context mContext;
    /**
     * Taken from the manager's empty-name check; it decides whether onCreate builds any tables.
     */
    private boolean isDatabaseInMemory;

    public DbCallback(final Context context,boolean isInMemory) {
        // Target version 5: a stored version of 3 leads to onUpgrade(db, 3, 5), a new database
        // (version 0) leads to onCreate, and either way the helper then records 5. A stored
        // version above 5 goes to onDowngrade, which this class does not override.
        super(5);
        mContext = context;
        isDatabaseInMemory = isInMemory;
    }

    /**
     * An in-memory database starts empty on every open, so this runs each time initDataBase opens
     * it. SQLite ignores lengths such as nvarchar(50). It gives nvarchar columns TEXT affinity and
     * bit, numeric and datetime columns NUMERIC affinity. DEFAULT CURRENT_TIMESTAMP stores UTC
     * text in the form "YYYY-MM-DD HH:MM:SS".
     */
    @Override
    public void onCreate(SupportSQLiteDatabase db) {
        // Chỉ tạo bảng cho database trong bộ nhớ; database file được copy từ assets
        if(isDatabaseInMemory) {
            // Only the ID and name are required; Price and Inactive default to 0. The category,
            // unit and size IDs are plain columns with no foreign keys, so nothing checks that
            // they match other rows.
            db.execSQL("CREATE TABLE [InventoryItem](\n" +
                    "    [InventoryItemID] nvarchar(50) PRIMARY KEY NOT NULL, \n" +
                    "    [InventoryItemCategoryID] nvarchar(50), \n" +
                    "    [InventoryItemCode] nvarchar(25), \n" +
                    "    [InventoryItemName] nvarchar(128) NOT NULL, \n" +
                    "    [InventoryItemNameNonUnicode] nvarchar(128), \n" +
                    "    [InventoryItemType] integer, \n" +
                    "    [CourseType] integer, \n" +
                    "    [Price] numeric NOT NULL DEFAULT 0, \n" +
                    "    [UnitID] nvarchar(50), \n" +
                    "    [UnitName] nvarchar(128), \n" +
                    "    [ImagePath] nvarchar(255), \n" +
                    "    [IsUseSize] bit, \n" +
                    "    [ItemSizeID] nvarchar(50), \n" +
                    "    [Position] integer, \n" +
                    "    [Inactive] bit NOT NULL DEFAULT 0, \n" +
                    "    [DeviceID] nvarchar(50), \n" +
                    "    [BranchID] nvarchar(50), \n" +
                    "    [CreatedDate] datetime DEFAULT CURRENT_TIMESTAMP, \n" +
                    "    [CreatedBy] nvarchar(100), \n" +
                    "    [ModifiedDate] datetime DEFAULT CURRENT_TIMESTAMP, \n" +
                    "    [ModifiedBy] nvarchar(100));");

            // Its column is spelled InActive; SQLite identifiers are case-insensitive, so queries
            // that name Inactive still match it.
            db.execSQL("CREATE TABLE [InventoryItemAddition](\n" +
                    "    [InventoryItemAdditionID] nvarchar(50) PRIMARY KEY NOT NULL, \n" +
                    "    [Description] nvarchar(255) NOT NULL, \n" +
                    "    [InventoryItemCategoryAdditionID] nvarchar(50), \n" +
                    "    [UnitPrice] numeric, \n" +
                    "    [InActive] bit NOT NULL DEFAULT 0, \n" +
                    "    [DeviceID] nvarchar(50), \n" +
                    "    [BranchID] nvarchar(50), \n" +
                    "    [CreatedDate] datetime DEFAULT CURRENT_TIMESTAMP, \n" +
                    "    [ModifiedDate] datetime DEFAULT CURRENT_TIMESTAMP, \n" +
                    "    [CreatedBy] nvarchar(100), \n" +
                    "    [ModifiedBy] nvarchar(100), \n" +
                    "    [Position] integer);");

            // Ordering here uses SortOrder, whereas items and additions use Position.
            db.execSQL("CREATE TABLE [InventoryItemCategory](\n" +
                    "    [InventoryItemCategoryID] nvarchar(50) CONSTRAINT [sqlite_autoindex_InventoryItemCategory_1] PRIMARY KEY NOT NULL, \n" +
                    "    [ItemCategoryCode] nvarchar(25), \n" +
                    "    [ItemCategoryName] nvarchar(128), \n" +
                    "    [IconPath] nvarchar(255), \n" +
                    "    [SortOrder] integer, \n" +
                    "    [IconType] integer, \n" +
                    "    [Inactive] bit NOT NULL DEFAULT 0, \n" +
                    "    [DeviceID] nvarchar(50), \n" +
                    "    [BranchID] nvarchar(50), \n" +
                    "    [CreatedDate] datetime DEFAULT CURRENT_TIMESTAMP, \n" +
                    "    [CreatedBy] nvarchar(100), \n" +
                    "    [ModifiedDate] datetime DEFAULT CURRENT_TIMESTAMP, \n" +
                    "    [ModifiedBy] nvarchar(100));");

            // Groups additions; InventoryItemAddition points here through
            // InventoryItemCategoryAdditionID.
            db.execSQL("CREATE TABLE [InventoryItemCategoryAddition](\n" +
                    "    [InventoryItemCategoryAdditionID] nvarchar(50) PRIMARY KEY NOT NULL, \n" +
                    "    [InventoryItemCategoryAdditionName] nvarchar(128) NOT NULL, \n" +
                    "    [Inactive] bit NOT NULL DEFAULT 0, \n" +
                    "    [DeviceID] nvarchar(50), \n" +
                    "    [BranchID] nvarchar(50), \n" +
                    "    [CreatedDate] datetime DEFAULT CURRENT_TIMESTAMP, \n" +
                    "    [CreatedBy] nvarchar(100), \n" +
                    "    [ModifiedDate] datetime DEFAULT CURRENT_TIMESTAMP, \n" +
                    "    [ModifiedBy] nvarchar(100));");

            // Links an addition (required) to a category (optional) without foreign keys.
            db.execSQL("CREATE TABLE [ItemAdditionMap](\n" +
                    "    [ItemAdditionMapID] nvarchar(50) PRIMARY KEY NOT NULL, \n" +
                    "    [ItemAdditionID] nvarchar(50) NOT NULL, \n" +
                    "    [ItemCategoryID] nvarchar(50), \n" +
                    "    [Inactive] bit NOT NULL DEFAULT 0, \n" +
                    "    [DeviceID] nvarchar(50), \n" +
                    "    [BranchID] nvarchar(50), \n" +
                    "    [CreatedDate] datetime DEFAULT CURRENT_TIMESTAMP, \n" +
                    "    [CreatedBy] nvarchar(100), \n" +
                    "    [ModifiedDate] datetime DEFAULT CURRENT_TIMESTAMP, \n" +
                    "    [ModifiedBy] nvarchar(100));");

            // Size names only; prices per size live in ItemSizeMap.
            db.execSQL("CREATE TABLE [ItemSize](\n" +
                    "    [ItemSizeID] nvarchar(50) PRIMARY KEY NOT NULL, \n" +
                    "    [ItemSizeName] nvarchar(128) NOT NULL, \n" +
                    "    [Inactive] bit NOT NULL DEFAULT 0, \n" +
                    "    [DeviceID] nvarchar(50), \n" +
                    "    [BranchID] nvarchar(50), \n" +
                    "    [CreatedDate] datetime DEFAULT CURRENT_TIMESTAMP, \n" +
                    "    [CreatedBy] nvarchar(100), \n" +
                    "    [ModifiedDate] datetime DEFAULT CURRENT_TIMESTAMP, \n" +
                    "    [ModifiedBy] nvarchar(100));");

            // One row per item and size pair, with both IDs required and a per-size Price
            // defaulting to 0; the size name is stored again here alongside ItemSize.
            db.execSQL("CREATE TABLE [ItemSizeMap](\n" +
                    "    [ItemSizeMapID] nvarchar(50) PRIMARY KEY NOT NULL, \n" +
                    "    [ItemID] nvarchar(50) NOT NULL, \n" +
                    "    [ItemSizeID] nvarchar(50) NOT NULL, \n" +
                    "    [ItemSizeName] nvarchar(128), \n" +
                    "    [Price] numeric NOT NULL DEFAULT 0, \n" +
                    "    [Inactive] bit NOT NULL DEFAULT 0, \n" +
                    "    [DeviceID] nvarchar(50), \n" +
                    "    [BranchID] nvarchar(50), \n" +
                    "    [CreatedDate] datetime DEFAULT CURRENT_TIMESTAMP, \n" +
                    "    [CreatedBy] nvarchar(100), \n" +
                    "    [ModifiedDate] datetime DEFAULT CURRENT_TIMESTAMP, \n" +
                    "    [ModifiedBy] nvarchar(100));");

            // Unlike most other tables here it has no BranchID column, so any statement naming
            // BranchID fails on Unit.
            db.execSQL("CREATE TABLE [Unit](\n" +
                    "    [UnitID] nvarchar(50) PRIMARY KEY NOT NULL, \n" +
                    "    [UnitName] nvarchar(128) NOT NULL, \n" +
                    "    [Inactive] bit NOT NULL DEFAULT 0, \n" +
                    "    [DeviceID] nvarchar(50), \n" +
                    "    [CreatedDate] datetime DEFAULT CURRENT_TIMESTAMP, \n" +
                    "    [CreatedBy] nvarchar(100), \n" +
                    "    [ModifiedDate] datetime DEFAULT CURRENT_TIMESTAMP, \n" +
                    "    [ModifiedBy] nvarchar(100));\n");

            // BranchID is required, and there is no Inactive column.
            db.execSQL("CREATE TABLE [Area](\n" +
                    "    [AreaID] nvarchar(50) PRIMARY KEY NOT NULL, \n" +
                    "    [AreaName] nvarchar(128) NOT NULL, \n" +
                    "    [SortOrder] integer, \n" +
                    "    [DeviceID] nvarchar(50), \n" +
                    "    [BranchID] nvarchar(50) NOT NULL, \n" +
                    "    [CreatedDate] datetime DEFAULT CURRENT_TIMESTAMP, \n" +
                    "    [CreatedBy] nvarchar(100), \n" +
                    "    [ModifiedDate] datetime DEFAULT CURRENT_TIMESTAMP, \n" +
                    "    [ModifiedBy] nvarchar(100));\n");

            // Requires an AreaID but has no Inactive, DeviceID or BranchID column.
            db.execSQL("CREATE TABLE [MapObject](\n" +
                    "    [MapObjectID] nvarchar(50) PRIMARY KEY NOT NULL, \n" +
                    "    [MapObjectName] nvarchar(128), \n" +
                    "    [AreaID] nvarchar(50) NOT NULL, \n" +
                    "    [Position] integer, \n" +
                    "    [CreatedDate] datetime DEFAULT CURRENT_TIMESTAMP, \n" +
                    "    [CreatedBy] nvarchar(100), \n" +
                    "    [ModifiedDate] datetime DEFAULT CURRENT_TIMESTAMP, \n" +
                    "    [ModifiedBy] nvarchar(100));");

            // Order is an SQL keyword, so every statement on this table needs the brackets, as
            // deleteDataFromTable adds. OrderType and NumberOfPeople default to 1, BranchID is
            // required, and the amount columns carry no defaults, so they are NULL unless set.
            db.execSQL("CREATE TABLE [Order](\n" +
                    "    [OrderID] nvarchar(50) PRIMARY KEY NOT NULL, \n" +
                    "    [OrderNo] nvarchar(20) NOT NULL, \n" +
                    "    [OrderDate] datetime DEFAULT CURRENT_TIMESTAMP, \n" +
                    "    [OrderType] integer NOT NULL DEFAULT 1, \n" +
                    "    [OrderStatus] integer, \n" +
                    "    [Amount] numeric, \n" +
                    "    [PromotionItemsAmount] numeric, \n" +
                    "    [TotalItemAmount] numeric, \n" +
                    "    [PromotionRate] numeric, \n" +
                    "    [PromotionAmount] numeric, \n" +
                    "    [DiscountAmount] numeric, \n" +
                    "    [PreTaxAmount] numeric, \n" +
                    "    [TaxRate] numeric, \n" +
                    "    [TaxAmount] numeric, \n" +
                    "    [TotalAmount] numeric, \n" +
                    "    [TableID] nvarchar(50), \n" +
                    "    [TableName] nvarchar, \n" +
                    "    [TableSymbol] nvarchar(20), \n" +
                    "    [CustomerID] nvarchar(50), \n" +
                    "    [CustomerName] nvarchar(128), \n" +
                    "    [CustomerTel] nvarchar(128), \n" +
                    "    [ShippingAddress] nvarchar(255), \n" +
                    "    [ShippingDate] datetime DEFAULT CURRENT_TIMESTAMP, \n" +
                    "    [CashierID] nvarchar(50), \n" +
                    "    [CashierName] nvarchar(255), \n" +
                    "    [NumberOfPeople] integer NOT NULL DEFAULT 1, \n" +
                    "    [Description] nvarchar(255), \n" +
                    "    [CancelReasonID] nvarchar(50), \n" +
                    "    [CancelReasonName] nvarchar(255), \n" +
                    "    [ItemNames] nvarchar(450), \n" +
                    "    [SARefID] nvarchar(50), \n" +
                    "    [SARefNo] nvarchar(20), \n" +
                    "    [DeviceID] nvarchar(50), \n" +
                    "    [BranchID] nvarchar(50) NOT NULL, \n" +
                    "    [CreatedDate] datetime DEFAULT CURRENT_TIMESTAMP, \n" +
                    "    [CreatedBy] nvarchar(100), \n" +
                    "    [ModifiedDate] datetime DEFAULT CURRENT_TIMESTAMP, \n" +
                    "    [ModifiedBy] nvarchar(100));");

            // Rows link to an order through OrderID and to a parent detail through ParentID,
            // neither enforced. There is no BranchID column. Defaults are Quantity 1, DetailStatus
            // 1, and 0 for UnitPrice, Amount, SortOrder, PrintStatus, IsTakeAwayItem and
            // AllocationAmount.
            db.execSQL("CREATE TABLE [OrderDetail](\n" +
                    "    [OrderDetailID] nvarchar(50) PRIMARY KEY NOT NULL, \n" +
                    "    [OrderID] nvarchar(50), \n" +
                    "    [ParentID] nvarchar(50), \n" +
                    "    [ItemID] nvarchar(50), \n" +
                    "    [ItemName] nvarchar(128), \n" +
                    "    [InventoryItemType] integer, \n" +
                    "    [OrderDetailType] integer DEFAULT 0, \n" +
                    "    [UnitID] nvarchar(50), \n" +
                    "    [UnitName] nvarchar(128), \n" +
                    "    [UnitPrice] numeric NOT NULL DEFAULT 0, \n" +
                    "    [ItemSizeID] nvarchar(50), \n" +
                    "    [ItemSizeName] nvarchar(50), \n" +
                    "    [Quantity] numeric NOT NULL DEFAULT 1, \n" +
                    "    [PromotionRate] numeric, \n" +
                    "    [PromotionAmount] numeric, \n" +
                    "    [DiscountAmount] numeric, \n" +
                    "    [Amount] numeric NOT NULL DEFAULT 0, \n" +
                    "    [SortOrder] integer NOT NULL DEFAULT 0, \n" +
                    "    [DetailStatus] integer DEFAULT 1, \n" +
                    "    [PrintStatus] bit DEFAULT 0, \n" +
                    "    [SendKitchenDate] datetime, \n" +
                    "    [IsTakeAwayItem] bit DEFAULT 0, \n" +
                    "    [Description] nvarchar(255), \n" +
                    "    [CancelReasonID] nvarchar(50), \n" +
                    "    [CancelReasonName] nvarchar(255), \n" +
                    "    [CancelEmployeeID] nvarchar(50), \n" +
                    "    [CancelEmployeeName] nvarchar(255), \n" +
                    "    [AllocationAmount] numeric DEFAULT 0, \n" +
                    "    [DeviceID] nvarchar(50), \n" +
                    "    [CreatedDate] datetime DEFAULT CURRENT_TIMESTAMP, \n" +
                    "    [CreatedBy] nvarchar(100), \n" +
                    "    [ModifiedDate] datetime DEFAULT CURRENT_TIMESTAMP, \n" +
                    "    [ModifiedBy] nvarchar(100));");
        }
    }

    @Override
    public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
        try {
            // Entries are applied in file order, not sorted by version, so the asset must list
            // them in ascending order.
            final ArrayList<DBVersion> dbVersions = getDBVersionNew();
            if (dbVersions != null) {
                for (int i = 0; i < dbVersions.size(); i++) {
                    DBVersion dbVersion = dbVersions.get(i);
                    // Chạy script của các phiên bản mới hơn phiên bản cũ
                    if (dbVersion != null && dbVersion.getScripts() != null && dbVersion.getVersion() > oldVersion) {
                        List<String> scripts = dbVersion.getScripts();
                        for (String script :
                                scripts) {
                            try {
                                // Each statement runs on its own; a failure is reported and the
                                // next script still runs, so an upgrade can be partly applied.
                                db.execSQL(script);
                            } catch (SQLException e) {
                                MISACommon.handleException(e);
                            }
                        }
                    }
                }
            }
        } catch (Exception ex) {
            // Any other failure stops the remaining scripts, yet the method returns normally and
            // the helper still records version 5.
            MISACommon.handleException(ex);
        }
    }

    /**
     * Reads the version list from the asset named by MISAConstant.DB_VERSION; returns null when
     * the asset cannot be read or parsed.
     */
    public ArrayList<DBVersion> getDBVersionNew() {
        final ArrayList<DBVersion> dbVersions;
        try {
            InputStream is = mContext.getAssets().open(MISAConstant.DB_VERSION);
            String json = MISACommon.getStringFromStream(is);
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // DBVersion objects and not plain maps.
            Type userListType = new TypeToken<ArrayList<DBVersion>>() {
            }.getType();
            return GsonHelper.getInstance().fromJson(json, userListType);
        } catch (Exception e) {
            // Any read or parse failure becomes null, which onUpgrade treats as nothing to run.
            dbVersions = null;
        }
        return dbVersions;
    }
}
