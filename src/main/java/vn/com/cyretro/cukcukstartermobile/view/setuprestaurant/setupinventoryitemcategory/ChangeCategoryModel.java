/*
 * Serves the category add/edit screen. It reads addition items and addition categories through
 * singleton data-layer classes, supplies a fixed icon list, and saves a category together with
 * changes to its addition links. onSaveInventoryItemCategory opens a transaction and saves the
 * category. It then inserts or deletes one item-addition map row for each changed addition, and
 * commits only if every step succeeds. Each write path ends its transaction and calls syncData in
 * finally, whether or not it committed. When called from the save, addAdditionItemForCategory
 * opens its own transaction inside the outer one.
 */
package vn.com.cyretro.cukcukstartermobile.view.setuprestaurant.setupinventoryitemcategory;

import com.squareup.sqlbrite3.BriteDatabase;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.entity.IconData;
import vn.com.cyretro.cukcukstartermobile.entity.InventoryItemAddition;
import vn.com.cyretro.cukcukstartermobile.entity.InventoryItemCategory;
import vn.com.cyretro.cukcukstartermobile.entity.entitybase.InventoryItemCategoryAdditionBase;
import vn.com.cyretro.cukcukstartermobile.entity.entitybase.InventoryItemCategoryBase;
import vn.com.cyretro.cukcukstartermobile.entity.entitybase.ItemAdditionMapBase;
import vn.com.cyretro.cukcukstartermobile.enums.EnumIconType;
import vn.com.cyretro.cukcukstartermobile.worker.database.InventoryItemAdditionDL;
import vn.com.cyretro.cukcukstartermobile.worker.database.InventoryItemCategoryAdditionDL;
import vn.com.cyretro.cukcukstartermobile.worker.database.InventoryItemCategoryDL;
import vn.com.cyretro.cukcukstartermobile.worker.database.ItemAdditionMapDL;
import vn.com.cyretro.cukcukstartermobile.worker.database.base.BriteDatabaseManager;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;
import vn.com.cyretro.cukcukstartermobile.worker.util.ObjectGeneric;

/**
 * Model add category
 */
public class ChangeCategoryModel implements ChangeCategoryContract.Model {

    /**
     * get List of addition item corresponding to category
     *
     * @param itemCategoryID category ID
     */
    @Override
    public Observable<List<InventoryItemAddition>> getInventoryItemAdditionListByCategory(String itemCategoryID) {
        return InventoryItemAdditionDL.getInstance().getInventoryItemAdditionListByCategory(itemCategoryID);
    }

    /**
     * Obtain a list of inventory item additions
     */
    @Override
    public Observable<List<InventoryItemAddition>> getInventoryItemAdditionList() {
        return InventoryItemAdditionDL.getInstance().getInventoryItemAdditionList();
    }

    /**
     * Obtain a list of addition categories
     */
    @Override
    public List<InventoryItemCategoryAdditionBase> getInventoryItemAdditionCategoryList() {
        // Unlike the two loaders above, this returns the list directly instead of as an
        // Observable, so it runs on whatever thread calls it.
        return InventoryItemCategoryAdditionDL.getInstance().getInventoryItemCategoryAdditionBaseList();
    }

    /**
     * Add additional items to the corresponding category
     *
     * @param itemCategoryID category ID
     * @param itemAdditionID addition ID
     */
    @Override
    public boolean addAdditionItemForCategory(String itemCategoryID, String itemAdditionID) throws Exception {
        // The map row is built before the transaction starts, with a new random ID, so two calls
        // for the same category and addition produce two rows.
        ItemAdditionMapBase itemAdditionMapBase = createItemAdditionMap(itemCategoryID, itemAdditionID);
        BriteDatabase.Transaction transaction = BriteDatabaseManager.getInstance().newTransaction();
        boolean result = false;
        try {
            result = ItemAdditionMapDL.getInstance().insertItemAdditionMapBase(itemAdditionMapBase);
            // Reached whenever the insert does not throw, so an insert that returns false is still
            // marked successful while the method returns false.
            transaction.markSuccessful();
        } catch (Exception e) {
            // The exception is swallowed; result keeps its initial false and the transaction is
            // not marked, so end rolls it back.
            MISACommon.handleException(e);
        } finally {
            transaction.end();
            // syncData runs after every attempt, including failed ones.
            BriteDatabaseManager.getInstance().syncData();
        }
        return result;
    }

    /**
     * Remove additional items for corresponding categories
     *
     * @param itemAdditionMapID   item addition map ID
     */
    @Override
    public boolean removeAdditionItemForCategory(String itemAdditionMapID) {
        boolean result = false;
        try {
            // No transaction is opened here; inside onSaveInventoryItemCategory the delete runs
            // within the save's open transaction.
            result = ItemAdditionMapDL.getInstance().deleteItemAdditionMap(itemAdditionMapID);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return result;
    }

    /**
     * Get icon categories
     */
    @Override
    public List<IconData> getIconDataForInventoryItemCategory() {
        // Builds a new list of fourteen fixed entries on each call, each pairing a drawable name
        // with its resource id and an EnumIconType value.
        List<IconData> iconDataList = new ArrayList<>();
        iconDataList.add(new IconData("ic_do_uong", R.drawable.ic_do_uong, EnumIconType.Wine.getValue()));
        iconDataList.add(new IconData("ic_pho_bun", R.drawable.ic_pho_bun, EnumIconType.Noodle.getValue()));
        iconDataList.add(new IconData("ic_coffee", R.drawable.ic_coffee, EnumIconType.Cafe.getValue()));
        iconDataList.add(new IconData("ic_banh_ngot", R.drawable.ic_banh_ngot, EnumIconType.ButterCream.getValue()));
        iconDataList.add(new IconData("ic_tra_sua", R.drawable.ic_tra_sua, EnumIconType.MilkTea.getValue()));
        iconDataList.add(new IconData("ic_bit_tet", R.drawable.ic_bit_tet, EnumIconType.BBQ.getValue()));
        iconDataList.add(new IconData("ic_com_van_phong", R.drawable.ic_com_van_phong, EnumIconType.Rice.getValue()));
        iconDataList.add(new IconData("ic_banh_mi", R.drawable.ic_banh_mi, EnumIconType.Bread.getValue()));
        iconDataList.add(new IconData("ic_pizza", R.drawable.ic_pizza, EnumIconType.Pizza.getValue()));
        iconDataList.add(new IconData("ic_banh_keo", R.drawable.ic_banh_keo, EnumIconType.Candy.getValue()));
        iconDataList.add(new IconData("ic_beer", R.drawable.ic_beer, EnumIconType.Beer.getValue()));
        iconDataList.add(new IconData("ic_kem", R.drawable.ic_kem, EnumIconType.IceCream.getValue()));
        iconDataList.add(new IconData("ic_do_uong_coc", R.drawable.ic_do_uong_coc, EnumIconType.Cocktail.getValue()));
        iconDataList.add(new IconData("ic_do_dong_chai", R.drawable.ic_do_dong_chai, EnumIconType.Bottle.getValue()));
        return iconDataList;
    }

    /**
     * Save inventory item category and its changed additions
     *
     * @param inventoryItemCategoryEntity category information
     * @param listAddition                additions corresponding to the category
     */
    @Override
    public Boolean onSaveInventoryItemCategory(InventoryItemCategory inventoryItemCategoryEntity,
                                               List<InventoryItemAddition> listAddition) {
        Boolean isValid;
        // One transaction covers the category save and every addition change, so a failure in any
        // of them leaves none committed.
        BriteDatabase.Transaction transaction = BriteDatabaseManager.getInstance().newTransaction();
        try {
            InventoryItemCategoryBase inventoryItemCategoryBase = new InventoryItemCategoryBase();
            // A fresh base object and the entity are passed to ObjectGeneric.convertObject, and
            // the base object is what saveData stores.
            ObjectGeneric.convertObject(inventoryItemCategoryBase, inventoryItemCategoryEntity);
            boolean saved = InventoryItemCategoryDL.getInstance().saveData(inventoryItemCategoryBase);
            if (saved) {
                // The presenter passes only additions whose selection changed. A selected item
                // gets a new map row; a deselected one has its existing map row deleted by
                // getItemAdditionMapID.
                for (InventoryItemAddition item : listAddition) {
                    // Errors inside addAdditionItemForCategory or removeAdditionItemForCategory
                    // are caught there and come back as false, which stops the loop and the commit.
                    if (item.isSelected())
                        saved = addAdditionItemForCategory(inventoryItemCategoryEntity.getInventoryItemCategoryID(),
                                item.getInventoryItemAdditionID());
                    else
                        saved = removeAdditionItemForCategory(item.getItemAdditionMapID());
                    // Breaking with saved false skips the remaining items and, below,
                    // markSuccessful.
                    if (!saved)
                        break;
                }
            }
            // False when saveData or any addition change fails, or on an exception.
            isValid = saved;
            if (saved)
                transaction.markSuccessful();
        } catch (Exception e) {
            // Any exception, including one from convertObject or saveData, reports failure and
            // leaves the transaction unmarked.
            isValid = false;
            MISACommon.handleException(e);
        } finally {
            // end commits only if markSuccessful ran, otherwise it rolls back, and sync follows
            // either way.
            transaction.end();
            BriteDatabaseManager.getInstance().syncData();
        }
        return isValid;
    }

    /**
     * Create item addition map
     *
     * @param itemCategoryID category ID
     * @param itemAdditionID addition ID
     */
    private ItemAdditionMapBase createItemAdditionMap(String itemCategoryID, String itemAdditionID) {
        ItemAdditionMapBase itemAdditionMapBase = new ItemAdditionMapBase();
        itemAdditionMapBase.setBranchID("00000000-0000-0000-0000-000000000000");
        itemAdditionMapBase.setDeviceID(MISACommon.getDeviceID());
        itemAdditionMapBase.setItemAdditionID(itemAdditionID);
        // A random UUID string becomes the new row's key.
        itemAdditionMapBase.setItemAdditionMapID(UUID.randomUUID().toString());
        itemAdditionMapBase.setItemCategoryID(itemCategoryID);
        return itemAdditionMapBase;
    }
}
