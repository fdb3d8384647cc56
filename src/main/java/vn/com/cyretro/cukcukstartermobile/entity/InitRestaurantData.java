package vn.com.cyretro.cukcukstartermobile.entity;

import java.util.List;

/**
 * Bundle of starter data for setting up a restaurant of a given type and service type.
 */
public class InitRestaurantData {

	/**
	 * The fields are package-private, so classes in this package can reach them without the
	 * accessors.
	 */
	int RestaurantType, ServiceType;
	
	/**
	 * Every list stays null unless it is set. Callers must handle null and empty alike.
	 */
	List<InventoryItem> InventoryItemList;
	List<ItemSize> ItemSizeList;
	List<ItemSizeMap> ItemSizeMapList;

	List<InventoryItemAddition> InventoryItemAdditionList;
	List<InventoryItemCategoryAddition> InventoryItemCategoryAdditionList;
	List<InventoryItemCategory> InventoryItemCategoryList;
	List<ItemAdditionMap> ItemAdditionMapList;

	List<Unit> UnitList;


	public int getRestaurantType() {
		return RestaurantType;
	}

	public void setRestaurantType(int restaurantType) {
		this.RestaurantType = restaurantType;
	}

	public int getServiceType() {
		return ServiceType;
	}

	public void setServiceType(int serviceType) {
		this.ServiceType = serviceType;
	}

	
	/**
	 * @return the inventoryItemList
	 */
	public List<InventoryItem> getInventoryItemList() {
		// Returns the stored list itself, not a copy. The same holds for every list getter here.
		return InventoryItemList;
	}

	/**
	 * @param inventoryItemList the inventoryItemList to set
	 */
	public void setInventoryItemList(List<InventoryItem> inventoryItemList) {
		this.InventoryItemList = inventoryItemList;
	}

	/**
	 * @return the itemSizeList
	 */
	public List<ItemSize> getItemSizeList() {
		return ItemSizeList;
	}

	/**
	 * @param itemSizeList the itemSizeList to set
	 */
	public void setItemSizeList(List<ItemSize> itemSizeList) {
		this.ItemSizeList = itemSizeList;
	}

	/**
	 * @return the itemSizeMapList
	 */
	public List<ItemSizeMap> getItemSizeMapList() {
		return ItemSizeMapList;
	}

	/**
	 * @param itemSizeMapList the itemSizeMapList to set
	 */
	public void setItemSizeMapList(List<ItemSizeMap> itemSizeMapList) {
		this.ItemSizeMapList = itemSizeMapList;
	}

	/**
	 * @return the inventoryItemAdditionList
	 */
	public List<InventoryItemAddition> getInventoryItemAdditionList() {
		return InventoryItemAdditionList;
	}

	/**
	 * @param inventoryItemAdditionList the inventoryItemAdditionList to set
	 */
	public void setInventoryItemAdditionList(List<InventoryItemAddition> inventoryItemAdditionList) {
		this.InventoryItemAdditionList = inventoryItemAdditionList;
	}

	/**
	 * @return the inventoryItemCategoryList
	 */
	public List<InventoryItemCategory> getInventoryItemCategoryList() {
		return InventoryItemCategoryList;
	}

	/**
	 * @param inventoryItemCategoryList the inventoryItemCategoryList to set
	 */
	public void setInventoryItemCategoryList(List<InventoryItemCategory> inventoryItemCategoryList) {
		this.InventoryItemCategoryList = inventoryItemCategoryList;
	}

	/**
	 * @return the itemAdditionMapList
	 */
	public List<ItemAdditionMap> getItemAdditionMapList() {
		return ItemAdditionMapList;
	}

	/**
	 * @param itemAdditionMapList the itemAdditionMapList to set
	 */
	public void setItemAdditionMapList(List<ItemAdditionMap> itemAdditionMapList) {
		this.ItemAdditionMapList = itemAdditionMapList;
	}

	/**
	 * @return the unitList
	 */
	public List<Unit> getUnitList() {
		return UnitList;
	}

	/**
	 * @param unitList the unitList to set
	 */
	public void setUnitList(List<Unit> unitList) {
		this.UnitList = unitList;
	}

	/**
	 * @return the inventoryItemCategoryAdditionList
	 */
	public List<InventoryItemCategoryAddition> getInventoryItemCategoryAdditionList() {
		return InventoryItemCategoryAdditionList;
	}

	/**
	 * @param inventoryItemCategoryAdditionList the inventoryItemCategoryAdditionList to set
	 */
	public void setInventoryItemCategoryAdditionList(
			List<InventoryItemCategoryAddition> inventoryItemCategoryAdditionList) {
		this.InventoryItemCategoryAdditionList = inventoryItemCategoryAdditionList;
	}
	
}
