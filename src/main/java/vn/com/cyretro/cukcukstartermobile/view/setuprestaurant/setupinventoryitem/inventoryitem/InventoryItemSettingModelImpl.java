/*
 * Serves as the model side of the inventory item setup screen: it loads a restaurant template from
 * a bundled JSON asset, writes that template into the database under freshly derived IDs, and
 * applies bulk price changes to a category. The template is picked by an integer restaurant mode,
 * read from assets and parsed with Gson into an InitRestaurantData. saveInitRestaurantData points
 * the data-layer singletons at the in-memory data layer, rewrites every ID through
 * buildNewUUIDFromOldUUID with one shared suffix, and inserts each list inside one transaction.
 * The price and delete methods go through the same singletons, so they act on whatever data layer
 * those singletons hold at the time.
 */
package vn.com.cyretro.cukcukstartermobile.view.setuprestaurant.setupinventoryitem.inventoryitem;

import android.text.TextUtils;

import com.squareup.sqlbrite3.BriteDatabase;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.List;
import java.util.UUID;

import vn.com.cyretro.cukcukstartermobile.base.MyApplication;
import vn.com.cyretro.cukcukstartermobile.entity.InitRestaurantData;
import vn.com.cyretro.cukcukstartermobile.entity.InventoryItem;
import vn.com.cyretro.cukcukstartermobile.entity.InventoryItemAddition;
import vn.com.cyretro.cukcukstartermobile.entity.InventoryItemCategory;
import vn.com.cyretro.cukcukstartermobile.entity.InventoryItemCategoryAddition;
import vn.com.cyretro.cukcukstartermobile.entity.ItemAdditionMap;
import vn.com.cyretro.cukcukstartermobile.entity.ItemSize;
import vn.com.cyretro.cukcukstartermobile.entity.ItemSizeMap;
import vn.com.cyretro.cukcukstartermobile.entity.Unit;
import vn.com.cyretro.cukcukstartermobile.entity.entitybase.ItemSizeBase;
import vn.com.cyretro.cukcukstartermobile.entity.entitybase.ItemSizeMapBase;
import vn.com.cyretro.cukcukstartermobile.enums.EditMode;
import vn.com.cyretro.cukcukstartermobile.worker.database.AreaDL;
import vn.com.cyretro.cukcukstartermobile.worker.database.InventoryItemAdditionDL;
import vn.com.cyretro.cukcukstartermobile.worker.database.InventoryItemCategoryAdditionDL;
import vn.com.cyretro.cukcukstartermobile.worker.database.InventoryItemCategoryDL;
import vn.com.cyretro.cukcukstartermobile.worker.database.InventoryItemDL;
import vn.com.cyretro.cukcukstartermobile.worker.database.ItemAdditionMapDL;
import vn.com.cyretro.cukcukstartermobile.worker.database.ItemSizeDL;
import vn.com.cyretro.cukcukstartermobile.worker.database.ItemSizeMapDL;
import vn.com.cyretro.cukcukstartermobile.worker.database.MapObjectDL;
import vn.com.cyretro.cukcukstartermobile.worker.database.UnitDL;
import vn.com.cyretro.cukcukstartermobile.worker.database.base.BriteDatabaseManager;
import vn.com.cyretro.cukcukstartermobile.worker.database.base.IBaseDL;
import vn.com.cyretro.cukcukstartermobile.worker.network.GsonHelper;
import vn.com.cyretro.cukcukstartermobile.worker.util.FileUtils;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;

public class InventoryItemSettingModelImpl implements IInventoryItemSettingContract.IModel {
    @Override
    public Observable<InitRestaurantData> getInventoryItemDataFromAssets(int restaurantMode) {
        String path = getInitRestaurantDataPathByType(restaurantMode);
        return Observable.just(FileUtils.readFileFromAssets(MyApplication.getInstance().getApplicationContext(), path))
                .flatMap(new Function<String, ObservableSource<InitRestaurantData>>() {
                    @Override
                    public ObservableSource<InitRestaurantData> apply(String jsonData) throws Exception {
                        return Observable.just(GsonHelper.getInstance().fromJson(jsonData, InitRestaurantData.class));
                    }
                });
    }

    @Override
    public Boolean saveInitRestaurantData(InitRestaurantData initRestaurantData) {
        BriteDatabase.Transaction transaction = null;
        try {
            // Order matters: an open database is closed and the memory layer initialised before
            // the transaction is opened and before the ten DL singletons are switched to that
            // layer, so each insert below runs through singletons that already hold it.
            if (BriteDatabaseManager.getInstance().isOpenDB()) {
                BriteDatabaseManager.getInstance().closeDB();
            }
            MyApplication.getInstance().initMemoryBaseDataLayer();
            IBaseDL memoryDBaseDataLayer = MyApplication.getInstance().getMemoryDBaseDataLayer();
            transaction = BriteDatabaseManager.getInstance().newTransaction();
            // setIdal changes singleton state that outlives this method, so later calls on these
            // singletons, including the price methods in this class, also use the memory layer.
            InventoryItemDL.getInstance().setIdal(memoryDBaseDataLayer);
            InventoryItemCategoryDL.getInstance().setIdal(memoryDBaseDataLayer);
            InventoryItemAdditionDL.getInstance().setIdal(memoryDBaseDataLayer);
            InventoryItemCategoryAdditionDL.getInstance().setIdal(memoryDBaseDataLayer);
            ItemAdditionMapDL.getInstance().setIdal(memoryDBaseDataLayer);
            ItemSizeDL.getInstance().setIdal(memoryDBaseDataLayer);
            ItemSizeMapDL.getInstance().setIdal(memoryDBaseDataLayer);
            UnitDL.getInstance().setIdal(memoryDBaseDataLayer);
            AreaDL.getInstance().setIdal(memoryDBaseDataLayer);
            MapObjectDL.getInstance().setIdal(memoryDBaseDataLayer);

            // UUID.toString() gives 36 characters in 8-4-4-4-12 form. Dropping the first 9 (eight
            // hex digits and a dash) leaves a 27-character suffix such as '1b2c-3d4e-...'. One
            // suffix is drawn per call and shared by every ID below, so references between lists
            // stay matched while another load of the same template gets new IDs.
            String newRandomID = UUID.randomUUID().toString();
            newRandomID = newRandomID.substring(9, newRandomID.length());

            List<InventoryItem> inventoryItemList = initRestaurantData.getInventoryItemList();
            // Null or empty lists are skipped. In each list, the object's own ID and every ID it
            // refers to are rewritten before the whole list is inserted.
            if (inventoryItemList != null && !inventoryItemList.isEmpty()) {
                for (InventoryItem inventoryItem : inventoryItemList) {
                    String inventoryItemID = inventoryItem.getInventoryItemID();
                    String inventoryItemCategoryID = inventoryItem.getInventoryItemCategoryID();
                    String unitID = inventoryItem.getUnitID();
                    String itemSizeID = inventoryItem.getItemSizeID();
                    // A reference and the ID it points to change the same way, so they stay equal:
                    // an item category ID starting 'c1c1c1c1-' and a category ID starting
                    // 'c1c1c1c1-' both become 'c1c1c1c1-' plus the shared suffix. Two different
                    // old IDs with the same first 9 characters therefore map to one new ID.
                    inventoryItemID = buildNewUUIDFromOldUUID(inventoryItemID, newRandomID);
                    inventoryItemCategoryID = buildNewUUIDFromOldUUID(inventoryItemCategoryID, newRandomID);
                    unitID = buildNewUUIDFromOldUUID(unitID, newRandomID);
                    itemSizeID = buildNewUUIDFromOldUUID(itemSizeID, newRandomID);
                    inventoryItem.setInventoryItemID(inventoryItemID);
                    inventoryItem.setInventoryItemCategoryID(inventoryItemCategoryID);
                    inventoryItem.setUnitID(unitID);
                    inventoryItem.setItemSizeID(itemSizeID);
                }
                InventoryItemDL.getInstance().insertInventoryItem(inventoryItemList);
            }
            List<InventoryItemCategory> inventoryItemCategoryList = initRestaurantData.getInventoryItemCategoryList();
            if (inventoryItemCategoryList != null && !inventoryItemCategoryList.isEmpty()) {
                for (InventoryItemCategory inventoryItemCategory : inventoryItemCategoryList) {
                    String inventoryItemCategoryID = inventoryItemCategory.getInventoryItemCategoryID();
                    inventoryItemCategoryID = buildNewUUIDFromOldUUID(inventoryItemCategoryID, newRandomID);
                    inventoryItemCategory.setInventoryItemCategoryID(inventoryItemCategoryID);
                }
                InventoryItemCategoryDL.getInstance().insertInventoryItemCategory(inventoryItemCategoryList);
            }
            List<InventoryItemAddition> inventoryItemAdditionList = initRestaurantData.getInventoryItemAdditionList();
            if (inventoryItemAdditionList != null && !inventoryItemAdditionList.isEmpty()) {
                for (InventoryItemAddition inventoryItemAddition : inventoryItemAdditionList) {
                    String inventoryItemAdditionID = inventoryItemAddition.getInventoryItemAdditionID();
                    String inventoryItemCategoryAdditionID = inventoryItemAddition.getInventoryItemCategoryAdditionID();
                    inventoryItemAdditionID = buildNewUUIDFromOldUUID(inventoryItemAdditionID, newRandomID);
                    inventoryItemCategoryAdditionID = buildNewUUIDFromOldUUID(inventoryItemCategoryAdditionID, newRandomID);
                    inventoryItemAddition.setInventoryItemAdditionID(inventoryItemAdditionID);
                    inventoryItemAddition.setInventoryItemCategoryAdditionID(inventoryItemCategoryAdditionID);
                }
                InventoryItemAdditionDL.getInstance().insertInventoryItemAddition(inventoryItemAdditionList);
            }
            List<InventoryItemCategoryAddition> inventoryItemCategoryAdditionList = initRestaurantData.getInventoryItemCategoryAdditionList();
            if (inventoryItemCategoryAdditionList != null && !inventoryItemCategoryAdditionList.isEmpty()) {
                for (InventoryItemCategoryAddition inventoryItemCategoryAddition : inventoryItemCategoryAdditionList) {
                    String inventoryItemCategoryAdditionID = inventoryItemCategoryAddition.getInventoryItemCategoryAdditionID();
                    inventoryItemCategoryAdditionID = buildNewUUIDFromOldUUID(inventoryItemCategoryAdditionID, newRandomID);
                    inventoryItemCategoryAddition.setInventoryItemCategoryAdditionID(inventoryItemCategoryAdditionID);
                }
                InventoryItemCategoryAdditionDL.getInstance().insertInventoryItemCategoryAddition(inventoryItemCategoryAdditionList);
            }
            List<ItemAdditionMap> itemAdditionMapList = initRestaurantData.getItemAdditionMapList();
            if (itemAdditionMapList != null && !itemAdditionMapList.isEmpty()) {
                for (ItemAdditionMap itemAdditionMap : itemAdditionMapList) {
                    String itemAdditionMapID = itemAdditionMap.getItemAdditionMapID();
                    String itemAdditionID = itemAdditionMap.getItemAdditionID();
                    String itemCategoryID = itemAdditionMap.getItemCategoryID();
                    itemAdditionMapID = buildNewUUIDFromOldUUID(itemAdditionMapID, newRandomID);
                    itemAdditionID = buildNewUUIDFromOldUUID(itemAdditionID, newRandomID);
                    itemCategoryID = buildNewUUIDFromOldUUID(itemCategoryID, newRandomID);
                    itemAdditionMap.setItemAdditionMapID(itemAdditionMapID);
                    itemAdditionMap.setItemAdditionID(itemAdditionID);
                    itemAdditionMap.setItemCategoryID(itemCategoryID);
                }
                ItemAdditionMapDL.getInstance().insertItemAdditionMap(itemAdditionMapList);
            }
            List<ItemSize> itemSizeList = initRestaurantData.getItemSizeList();
            if (itemSizeList != null && !itemSizeList.isEmpty()) {
                for (ItemSize itemSize : itemSizeList) {
                    String itemSizeID = itemSize.getItemSizeID();
                    itemSizeID = buildNewUUIDFromOldUUID(itemSizeID, newRandomID);
                    itemSize.setItemSizeID(itemSizeID);
                }
                ItemSizeDL.getInstance().insertItemSize(itemSizeList);
            }
            List<ItemSizeMap> itemSizeMapList = initRestaurantData.getItemSizeMapList();
            if (itemSizeMapList != null && !itemSizeMapList.isEmpty()) {
                for (ItemSizeMap itemSizeMap : itemSizeMapList) {
                    String itemSizeMapID = itemSizeMap.getItemSizeMapID();
                    String itemID = itemSizeMap.getItemID();
                    String itemSizeID = itemSizeMap.getItemSizeID();
                    itemSizeMapID = buildNewUUIDFromOldUUID(itemSizeMapID, newRandomID);
                    // itemID goes through the same rule as the IDs of the other lists, so it still
                    // equals whichever remapped ID it matched before.
                    itemID = buildNewUUIDFromOldUUID(itemID, newRandomID);
                    itemSizeID = buildNewUUIDFromOldUUID(itemSizeID, newRandomID);
                    itemSizeMap.setItemSizeMapID(itemSizeMapID);
                    itemSizeMap.setItemID(itemID);
                    itemSizeMap.setItemSizeID(itemSizeID);
                }
                ItemSizeMapDL.getInstance().insertItemSizeMap(itemSizeMapList);
            }
            List<Unit> unitList = initRestaurantData.getUnitList();
            if (unitList != null && !unitList.isEmpty()) {
                for (Unit unit : unitList) {
                    String unitID = unit.getUnitID();
                    unitID = buildNewUUIDFromOldUUID(unitID, newRandomID);
                    unit.setUnitID(unitID);
                }
                UnitDL.getInstance().insertUnitList(unitList);
            }
            // This line is reached only after all inserts succeed. Returning still runs the
            // finally block first, which ends the transaction and then calls syncData.
            transaction.markSuccessful();
            return true;
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        } finally {
            // If an exception came before newTransaction returned, transaction is null, and
            // neither end nor syncData runs.
            if (transaction != null) {
                transaction.end();
                BriteDatabaseManager.getInstance().syncData();
            }
        }
        return false;
    }

    @Override
    public Observable<List<InventoryItemCategory>> loadCategoryItemFromEDb() {
        // Reads through the InventoryItemCategoryDL singleton, so after saveInitRestaurantData it
        // uses the memory layer that singleton was given.
        return InventoryItemCategoryDL.getInstance().getInventoryItemCategoryList();
    }

    /**
     * Maps a restaurant mode to its asset path. The pho bo file is the default, so 0, 3 and any
     * unlisted value such as 9 or -1 load it, while 2 loads the tra sua file.
     */
    private String getInitRestaurantDataPathByType(int type) {
        String fileName = "data/restaurant_data/init_restaurant_data_pho_bo.json";
        switch (type) {
            case 1:
                fileName = "data/restaurant_data/init_restaurant_data_coffe.json";
                break;
            case 2:
                fileName = "data/restaurant_data/init_restaurant_data_tra_sua.json";
                break;
            case 4:
                fileName = "data/restaurant_data/init_restaurant_data_pho_ga.json";
                break;
            case 5:
                fileName = "data/restaurant_data/init_restaurant_data_bun_ngan.json";
                break;
            case 6:
                fileName = "data/restaurant_data/init_restaurant_data_bun_bo.json";
                break;
            case 7:
                fileName = "data/restaurant_data/init_restaurant_data_bun_dau.json";
                break;
            case 8:
                fileName = "data/restaurant_data/init_restaurant_data_bun_ca.json";
                break;
            default:
                break;
        }
        return fileName;
    }

    @Override
    public void deleteAllInventoryItemOnGroup(String inventoryItemCategoryID) {
        // Only forwards to InventoryItemDL. No transaction is opened and syncData is not called,
        // unlike in changeAllInventoryItemPrice.
        InventoryItemDL.getInstance().deleteAllInventoryItemPrice(inventoryItemCategoryID);
    }

    @Override
    public void updateAllInventoryItemPrice(double price, String inventoryItemCategoryID) {
        // Also forwarded directly, with no transaction or sync around it.
        InventoryItemDL.getInstance().updateAllInventoryItemPrice(price, inventoryItemCategoryID);
    }

    @Override
    public Boolean changeAllInventoryItemPrice(double sPrice, double mPrice, double lPrice, String inventoryItemCategoryID) {
        BriteDatabase.Transaction tran = BriteDatabaseManager.getInstance().newTransaction();
        try {
            List<ItemSizeBase> itemSizeBaseList = ItemSizeDL.getInstance().getItemSizeBaseList();
            if (itemSizeBaseList != null && !itemSizeBaseList.isEmpty()) {
                for (ItemSizeBase itemSize : itemSizeBaseList) {
                    boolean hasUpdate = false;
                    // Names are lowercased and compared with 's', 'm' and 'l', so 'S' and 's' both
                    // match but 'Small' does not. A null size name throws, which aborts the whole
                    // change and returns false.
                    String itemSizeName = itemSize.getItemSizeName().toLowerCase();
                    List<ItemSizeMapBase> itemSizeMaps = ItemSizeMapDL.getInstance().
                            getItemSizeMapByCategoryIDAndItemSizeID(inventoryItemCategoryID, itemSize.getItemSizeID());
                    if (itemSizeMaps != null && !itemSizeMaps.isEmpty()) {
                        // A size whose name is not S, M or L is skipped, so its mappings in this
                        // category keep their stored prices.
                        double targetPrice = 0;
                        // For example, with sPrice 25000, every mapping in this category to a size
                        // named 's' gets price 25000 and edit mode EDIT, and the list is written
                        // back with one update call.
                        if (TextUtils.equals(itemSizeName, "S".toLowerCase())) {
                            targetPrice = sPrice;
                        } else if (TextUtils.equals(itemSizeName, "M".toLowerCase())) {
                            targetPrice = mPrice;
                        } else if (TextUtils.equals(itemSizeName, "L".toLowerCase())) {
                            targetPrice = lPrice;
                        } else {
                            continue;
                        }
                        for (ItemSizeMapBase ism : itemSizeMaps) {
                            ism.setPrice(targetPrice);
                            ism.setEditMode(EditMode.EDIT.getValue());
                            hasUpdate = true;
                        }
                        // hasUpdate turns true on the first mapping, and the list was already
                        // checked to be non-empty, so update runs once for each matched size.
                        if (hasUpdate) {
                            ItemSizeMapDL.getInstance().update(itemSizeMaps);
                        }
                    }
                }
            }
            tran.markSuccessful();
            return true;
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        } finally {
            tran.end();
            BriteDatabaseManager.getInstance().syncData();
        }
        return false;
    }

    // Keeps the first 9 characters of the old ID and appends the shared random suffix.
    private String buildNewUUIDFromOldUUID(String oldUUID, String newRandomUUID) {
        // Null or empty old IDs become null, so an optional reference stays unset. An old ID
        // shorter than 9 characters makes substring throw, which saveInitRestaurantData catches
        // and turns into false. For example, '1a2b3c4d-aaaa-bbbb-cccc-dddddddddddd' with suffix
        // '9f8e-...' becomes '1a2b3c4d-9f8e-...'.
        if (MISACommon.isNullOrEmpty(oldUUID)) return null;
        return oldUUID.substring(0, 9) + newRandomUUID;
    }
}
