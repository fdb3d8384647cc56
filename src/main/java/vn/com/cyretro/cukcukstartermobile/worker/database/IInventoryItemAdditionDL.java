package vn.com.cyretro.cukcukstartermobile.worker.database;

import io.reactivex.Observable;

import java.util.List;

import vn.com.cyretro.cukcukstartermobile.entity.InventoryItemAddition;
import vn.com.cyretro.cukcukstartermobile.entity.entitybase.InventoryItemAdditionBase;

/**
 * Interface giao tiếp dữ liệu của sự kiện với InventoryItemAddition trên database
 */
public interface IInventoryItemAdditionDL {

    /**
     * Lấy danh sách các món additon được sử dụng, DistinctBy AdditionItemID
     *
     * @return kết quả kiểu danh sách InventoryItemAddition
     */
    Observable<List<InventoryItemAddition>> GetAllItemAdditionUsedList();

    /**
     * Lấy toàn bộ thông tin các món Additon trong listView
     *
     * @return kết quả kiểu danh sách InventoryItemAddition
     */
    Observable<List<InventoryItemAddition>> getInventoryItemAdditionList();

    /**
     * Lấy toàn bộ thông tin các món Additon trong listView
     *
     * @return kết quả kiểu danh sách InventoryItemAdditionBase
     */
    List<InventoryItemAdditionBase> getInventoryItemAdditionBaseList();

    /**
     * lấy thông tin tất cả các món addition theo mã danh mục món addition
     *
     * @param additionCategoryID mã danh mục
     * @return kết quả kiểu danh sách InventoryItemAddition
     */
    Observable<List<InventoryItemAddition>> getInventoryItemAdditionListByCategory(String additionCategoryID);

    /**
     * Thêm danh sách  item additon vào database
     *
     * @param inventoryItemAdditions danh sách  additions cần lưu
     * @return kết quả xử lí tương ứng
     */
    boolean insertInventoryItemAddition(List<InventoryItemAddition> inventoryItemAdditions) throws Exception;

	/**
     * Thêm danh sách  item additon vào database
     *
     * @param inventoryItemAddition   các item additon
     * @return kết quả xử lí tương ứng
     */
    boolean insertInventoryItemAdditionBase(List<InventoryItemAdditionBase> inventoryItemAddition) throws Exception;

    /**
     * Update thông tin bảng inventory addition
     *
     * @param inventoryItemAddition các trường cần cập nhật
     * @return kết quả xử lí tương ứng
     */
    boolean updateInventoryItemAdditionBase(InventoryItemAdditionBase inventoryItemAddition) throws Exception;

    /**
     * Xóa các phần tử có mã tương ứng
     *
     * @param inventoryItemAdditionID mã phần tử cần xóa
     * @return Boolean: kết quả xóa thành công
     */
    boolean deleteInventoryItemAddition(String inventoryItemAdditionID);

}
