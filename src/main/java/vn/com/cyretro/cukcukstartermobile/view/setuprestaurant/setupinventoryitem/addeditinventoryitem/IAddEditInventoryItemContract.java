/*
 * Defines the three roles of the add/edit-item screen: the view shows results and checks its own
 * input, the presenter runs queries and saves off the main thread and caches lookup lists, and the
 * model reaches the database and the permission helper. Requests go from view to presenter to
 * model as calls. Results come back from model to presenter as observables or booleans, then from
 * presenter to view through the loaded and result callbacks. The presenter's position lookups only
 * work after the view has handed the loaded lists back through the set methods.
 */
package vn.com.cyretro.cukcukstartermobile.view.setuprestaurant.setupinventoryitem.addeditinventoryitem;

import io.reactivex.Observable;

import java.util.List;

import vn.com.cyretro.cukcukstartermobile.entity.AddEditInventoryItemStaticData;
import vn.com.cyretro.cukcukstartermobile.entity.InventoryItem;
import vn.com.cyretro.cukcukstartermobile.entity.InventoryItemCategory;
import vn.com.cyretro.cukcukstartermobile.entity.ItemSize;
import vn.com.cyretro.cukcukstartermobile.entity.ItemSizeMap;
import vn.com.cyretro.cukcukstartermobile.entity.Unit;

/**
 * Contract màn hình thêm/sửa món
 */
public interface IAddEditInventoryItemContract {
    interface IView extends vn.com.cyretro.cukcukstartermobile.base.IView {
        boolean isValidateData();

        void onCheckCameraPermissionResult(boolean isGranted);

        /**
         * Đơn vị tính, nhóm thực đơn, size và giá theo size của món
         */
        void onStaticDataLoaded(AddEditInventoryItemStaticData staticData);

        /**
         * The presenter passes true only when the item and all its size prices were written and
         * the transaction was marked successful; a failed save arrives here as false, not as an
         * error.
         */
        void onSaveInventoryItemResult(Boolean status);

        /**
         * Số món hiện có trong nhóm
         */
        void onListItemLoaded(int size);
    }

    interface IPresenter extends vn.com.cyretro.cukcukstartermobile.base.IPresenter {
        /**
         * @param inventoryItemID món đang sửa (null khi thêm mới), dùng để lấy giá theo size
         */
        void loadStaticData(String inventoryItemID);

        /**
         * Đếm số món của nhóm
         */
        void getListItemSizeByCategoryId(String categoryID);

        /**
         * Builds an unsaved size-price row in memory only; no database call happens until it is
         * passed to saveInventoryItem.
         */
        ItemSizeMap createItemSizeMap(String itemID, String itemSizeID);

        void checkCameraPermission();

        void saveInventoryItem(InventoryItem inventoryItem, List<ItemSizeMap> itemSizeMaps);

        void setSaleByItemSizeList(List<ItemSizeMap> saleByItemSizeList);

        void setItemSizeList(List<ItemSize> itemSizeList);

        void setUnitList(List<Unit> unitList);

        void setInventoryItemCategory(List<InventoryItemCategory> categoryList);

        /**
         * Both position lookups search the lists given through setUnitList and setItemSizeList, so
         * they return their fallback positions until those lists are set.
         */
        int getUnitPositionByUnitID(String unitID);

        int getDefaultSizePositionByItemSizeID(String itemSizeID);

        void insertUnit(List<Unit> units);
    }

    interface IModel {
        Observable<List<Unit>> getUnitList();

        Observable<List<InventoryItemCategory>> getInventoryItemCategoryList();

        Observable<List<ItemSize>> getItemSizeList();

        Observable<List<ItemSizeMap>> getSaleByItemSizeList(String inventoryItemID);

        Observable<List<InventoryItem>> getInventoryItemByCategoryID(String categoryID);

        Observable<Boolean> checkCameraPermission();

        /**
         * Lưu món và giá theo size trong một giao dịch, false nếu lỗi
         */
        boolean saveInventoryItem(InventoryItem inventoryItem, List<ItemSizeMap> itemSizeMaps);

        /**
         * Returns false instead of throwing when the insert fails.
         */
        boolean insertUnit(List<Unit> units);
    }
}
