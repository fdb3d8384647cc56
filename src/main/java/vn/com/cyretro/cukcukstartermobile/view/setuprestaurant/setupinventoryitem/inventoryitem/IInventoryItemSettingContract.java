package vn.com.cyretro.cukcukstartermobile.view.setuprestaurant.setupinventoryitem.inventoryitem;

import io.reactivex.Observable;

import java.util.List;

import vn.com.cyretro.cukcukstartermobile.entity.InitRestaurantData;
import vn.com.cyretro.cukcukstartermobile.entity.InventoryItemCategory;

public interface IInventoryItemSettingContract {
	interface IView extends vn.com.cyretro.cukcukstartermobile.base.IView {
		/**
		 * Phương thức show loading
		 */
		void showLoading();


		/**
		 * Phương thức hide loading
		 */
		void hideLoading();

		/**
		 * Phương thức thay đổi giá tất cả
		 */
		void onChangeAllInventoryItemPriceResult(Boolean result);


		/**
		 * Khởi tạo thành công dữ liệu khởi tạo ban đầu của nhà hàng
		 */
		void onInitRestaurantDataLoaded(InitRestaurantData data);

		/**
		 * Khởi tạo dữ liệu ban đầu của nhà hàng thất bại
		 */
		void onInitRestaurantDataFailed();

		/**
		 * Kết quả lưu dữ liệu ban đầu của nhà hàng
		 *
		 * @param isSaved trạng thái lưu
		 */
		void onSaveInitRestaurantDataResult(boolean isSaved);

		/**
		 * Lấy xong nhóm vật tư có trong database
		 */
		void onCategoryItemLoadedFromEdb(List<InventoryItemCategory> mListCategory);
	}

	/**
	 * Presenter side: the screen asks for data and changes here, and results come back through
	 * IView.
	 */
	interface IPresenter extends vn.com.cyretro.cukcukstartermobile.base.IPresenter {
		/**
		 * Thực hiện thay đổi toàn bộ giá của vật tư trong nhóm vật tư đang xét
		 */
		void updateAllInventoryItemPrice(double unitPrice,String inventoryItemCategoryId);
		/**
		 * Thực hiện thay đổi toàn bộ giá của vật tư trong nhóm vật tư đang xét
		 */
		void updateAllInventoryItemPrice(double unitSPrice,double unitMPrice,double unitlPrice,String inventoryItemCategoryId);
		/**
		 * Thực hiện xoá toàn bộ vật tư trong nhóm vật tư đang xét
		 */
		void deleteAllInventoryItemonGroup(String categoryId);
		/**
		 * Load dữ liệu
		 *
		 * @param restaurantType Loại nhà hàng
		 */
		void loadInitRestaurantData(int restaurantType);

		/**
		 * Lưu các danh mục
		 *
		 * @throws Exception
		 */
		void saveInitRestaurantData(InitRestaurantData initRestaurantData) throws Exception;

		/**
		 * Phương thức lấy nhóm vật tư từ Database
		 */
		void loadCategoryItemFromEDb();
	}

	interface IModel {
		/**
		 * Phương thức thay đổi giá tất cả
		 */
		Boolean changeAllInventoryItemPrice(double priceS,double priceM,double priceL,String categoryId);
		/**
		 * Phương thức thay đổi giá tất cả
		 */
		void updateAllInventoryItemPrice(double price,String categoryId);
		/**
		 * Phương thức xoá tất cả vật tư
		 */
		void deleteAllInventoryItemOnGroup(String categoryId);

		/**
		 * Load dữ liệu
		 */
		Observable<InitRestaurantData> getInventoryItemDataFromAssets(int restaurantType);

		/**
		 * Lưu dữ liệu vào database
		 */
		Boolean saveInitRestaurantData(InitRestaurantData initRestaurantData);

		/**
		 * Phương thức lấy danh mục chọn từ cơ sở dữ liệu
		 */
		Observable<List<InventoryItemCategory>> loadCategoryItemFromEDb();
	}
}
