package vn.com.cyretro.cukcukstartermobile.worker.database;

import java.util.List;

import vn.com.cyretro.cukcukstartermobile.entity.InventoryItemCategoryAddition;
import vn.com.cyretro.cukcukstartermobile.entity.entitybase.InventoryItemCategoryAdditionBase;

/**
 * Interface giao tiếp dữ liệu của sự kiện với InventoryItemCategoryAddition trên database
 */

public interface IInventoryItemCategoryAddition {

    /**
     * Thêm danh sách  InventoryItemCategoryAddition vào database
     *
     * @param inventoryItemCategoryAdditions danh sách  InventoryItemCategoryAddition cần lưu
     * @return kết quả xử lí tương ứng
     */
    boolean insertInventoryItemCategoryAddition(List<InventoryItemCategoryAddition> inventoryItemCategoryAdditions) throws Exception;

    /**
     * Lấy toàn bộ thông tin các danh mục Additon trong listView
     *
     * @return kết quả kiểu danh sách InventoryItemCategoryAdditionBase
     */
    List<InventoryItemCategoryAdditionBase> getInventoryItemCategoryAdditionBaseList();

    /**
     * Thêm danh sách  Addition Category vào db
     *
     * @param inventoryItemCategoryAddition danh sách  Addition Category
     * @return kết quả xử lí tương ứng
     */
    boolean insertInventoryItemCategoryAdditionBase(List<InventoryItemCategoryAdditionBase> inventoryItemCategoryAddition) throws Exception;

    /**
     * Update Category Addition Name theo ID
     *
     * @param CategoryAdditionID Category Addition ID
     * @param CategoryAdditionName Category Addition Name
     */
    void updateCategoryAdditionNameByID(String CategoryAdditionID, String CategoryAdditionName);
}
