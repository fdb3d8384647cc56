package vn.com.cyretro.cukcukstartermobile.worker.database;

import io.reactivex.Observable;

import java.util.List;

import vn.com.cyretro.cukcukstartermobile.entity.ItemAdditionMap;
import vn.com.cyretro.cukcukstartermobile.entity.entitybase.ItemAdditionMapBase;

/**
 * Interface giao tiếp dữ liệu của sự kiện với InventoryItemAdditionMap trên database
 */
public interface IItemAdditionMapDL {
    /**
     * Thêm danh sách  món additon ứng với mã món ăn vào database
     *
     * @param inventoryItemAdditionMaps danh sách  additions cần lưu
     * @return kết quả xử lí tương ứng
     */
    boolean insertItemAdditionMap(List<ItemAdditionMap> inventoryItemAdditionMaps) throws Exception;

    /**
     * lấy danh sach mã mon ăn add  addition ứng với mã màn ăn
     *
     * @param inventoryItemID mã món ăn
     * @return danh sach mã món  addition
     */
    Observable getAdditionMapByID(String inventoryItemID) throws Exception;

    /**
     * Xóa các phần tử có mã InventoryItemID ứng với mã phần tử
     *
     * @param inventoryItemID mã phần tử
     * @return Boolean: kết quả xóa thành công
     */
    boolean deleteItemAdditionMap(String inventoryItemID);

    /**
     * Thêm danh sách  item additon vào database
     *
     * @param inventoryItemAdditionMap danh sách  itemaddition cần lưu
     * @return kết quả xử lí tương ứng
     */
    boolean insertItemAdditionMapBase(List<ItemAdditionMapBase> inventoryItemAdditionMap) throws Exception;

    /**
     * Thêm item additon vào database
     *
     * @param inventoryItemAdditionMap itemaddition cần lưu
     * @return kết quả xử lí tương ứng
     */
    boolean insertItemAdditionMapBase(ItemAdditionMapBase inventoryItemAdditionMap) throws Exception;

    /**
     * Lấy danh sách  item additon từ database
     *
     * @return kết quả xử lí ItemAdditionMapBaseList
     */
    List<ItemAdditionMapBase> getItemAdditionMapBaseList();

    /**
     * Xóa tất cả các phần tử theo mã danh mục
     *
     * @param categoryID mã danh mục
     * @return Boolean: kết quả xóa thành công
     */
    boolean deleteAllItemAdditionMapByCategoryID(String categoryID);
}
