package vn.com.cyretro.cukcukstartermobile.worker.database;

import io.reactivex.Observable;

import java.util.List;

import vn.com.cyretro.cukcukstartermobile.entity.InventoryItemCategory;
import vn.com.cyretro.cukcukstartermobile.entity.entitybase.InventoryItemCategoryBase;

/**
 * Interface giao tiếp dữ liệu của sự kiện với InventoryItemCategory trên database
 */
public interface IInventoryItemCategoryDL {

    /**
     * Thêm danh sách  inventoryItemCategory vào database
     *
     * @param inventoryItemCategory danh sách  inventoryItemCategory cần lưu
     * @return kết quả xử lí tương ứng
     */
    boolean insertInventoryItemCategory(List<InventoryItemCategory> inventoryItemCategory) throws Exception;

    /**
     * Thêm danh sách  inventoryItemCategory dạng InventoryItemCategoryBase vào database
     *
     * @param inventoryItemCategory danh sách  inventoryItemCategory cần lưu
     * @return kết quả xử lí tương ứng
     */
    boolean insertInventoryItemCategoryBase(List<InventoryItemCategoryBase> inventoryItemCategory);

    /**
     * Lấy toàn bộ thông tin các danh mục món ăn trong listView
     *
     * @return kết quả kiểu danh sách InventoryItemCategory
     */
    Observable<List<InventoryItemCategory>> getInventoryItemCategoryList();

    /**
     * Lấy toàn bộ thông tin các danh mục món ăn trong listView
     *
     * @return kết quả kiểu danh sách InventoryItemCategoryBase
     */
    List<InventoryItemCategoryBase> getInventoryItemCategoryBaseList();

    /**
     * Kiểm tra những mã InventoryItemCategory đã tồn tại trong db chưa
     *
     * @param id mã danh mục
     * @return kết quả xử lí tương ứng
     */
    boolean checkExitCategoryItemCode(String id) throws Exception;
}
