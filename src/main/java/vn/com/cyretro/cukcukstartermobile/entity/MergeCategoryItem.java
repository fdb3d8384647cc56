/*
 * Groups one inventory item category with its items and item additions so they travel as a unit.
 * Fields are package-private, and the setters store the given list references without copying
 * them.
 */
package vn.com.cyretro.cukcukstartermobile.entity;

import java.util.List;

public class MergeCategoryItem {
	InventoryItemCategory		category;
	List<InventoryItem>			inventoryItemList;
	List<InventoryItemAddition>	inventoryItemAdditionList;
	
	public MergeCategoryItem() {
	}
	
	/**
	 * Leaves inventoryItemAdditionList null, so getInventoryItemAdditionList returns null until
	 * its setter is called.
	 */
	public MergeCategoryItem(InventoryItemCategory category, List<InventoryItem> inventoryItemList) {
		this.category = category;
		this.inventoryItemList = inventoryItemList;
	}
	
	public InventoryItemCategory getCategory() {
		return category;
	}
	
	public void setCategory(InventoryItemCategory category) {
		this.category = category;
	}
	
	public List<InventoryItem> getInventoryItemList() {
		return inventoryItemList;
	}
	
	public void setInventoryItemList(List<InventoryItem> inventoryItemList) {
		this.inventoryItemList = inventoryItemList;
	}
	
	public List<InventoryItemAddition> getInventoryItemAdditionList() {
		return inventoryItemAdditionList;
	}
	
	public void setInventoryItemAdditionList(List<InventoryItemAddition> inventoryItemAdditionList) {
		this.inventoryItemAdditionList = inventoryItemAdditionList;
	}
}
