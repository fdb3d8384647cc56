package vn.com.cyretro.cukcukstartermobile.worker.database;

import io.reactivex.Observable;

import java.util.List;

import vn.com.cyretro.cukcukstartermobile.entity.InventoryItem;
import vn.com.cyretro.cukcukstartermobile.entity.entitybase.InventoryItemBase;

/**
 * Interface giao tiếp dữ liệu của sự kiện với InventoryItem trên database
 */
public interface IInventoryItemDL {

    /**
     * Thêm danh sách  inventoryItem vào database
     *
     * @param inventoryItemList danh sách  inventoryItem cần lưu
     * @return kết quả xử lí tương ứng
     */
    boolean insertInventoryItem(List<InventoryItem> inventoryItemList) throws Exception;

    /**
     * Thêm danh sách InventoryItem kiểu InventoryItemBase vào database
     *
     * @param inventoryItemList danh sách InventoryItem kiểu InventoryItemBase cần lưu
     * @return kết quả xử lí tương ứng
     */
    boolean insertInventoryItemBase(List<InventoryItemBase> inventoryItemList);

    /**
     * Thêm một item vào db
     *
     * @param inventoryItem item cần lưu
     * @return kết quả xử lí tương ứng
     */
    boolean insertInventoryItemBase(InventoryItemBase inventoryItem);
    /**
     * Lấy toàn bộ thông tin các món ăn trong listView
     *
     * @return kết quả kiểu danh sách InventoryItem
     */
    Observable<List<InventoryItem>> getInventoryItemList();

    /**
     * Lấy toàn bộ thông tin các món ăn trong listView
     *
     * @return kết quả kiểu danh sách InventoryItemBase
     */
    List<InventoryItemBase> getInventoryItemBaseList();

    /**
     * lấy những món ăn có cùng danh mục = CategoryID
     * @param CategoryID mã danh mục
     */
    Observable<List<InventoryItem>> getInventoryItemByCategoryID(String CategoryID);

    /**
     * lấy những món ăn có cùng danh mục = CategoryID
     * @param CategoryID mã danh mục
     */
    List<InventoryItemBase> getListInventoryItemByCategoryID(String CategoryID);

    /**
     * Kiểm tra những mã Inventory đã tồn tại trong db chưa
     *
     * @param id mã vật tư
     * @return kết quả xử lí tương ứng
     */
    boolean checkExitInventoryItemCode(String id) throws Exception;

    /**
     * Cập nhật giá cho sản phẩm có mã tương ứng
     *
     * @param price     giá
     * @param productID mã sản phẩm
     * @return kết quả xử lí tương ứng
     */
    boolean updateAllInventoryItemPrice(double price, String productID);

    /**
     * xoá bỏ tất cả giá của sản phẩm có mã tương ứng.
     *
     * @param productID mã sản phẩm
     * @return kết quả xử lí tương ứng
     */
    boolean deleteAllInventoryItemPrice(String productID);
}
