/*
 * Groups addition items, called toppings in the existing comments, under their categories for
 * display. groupAdditionItem calls groupInventoryItemAdditionByGroup to build a map keyed by
 * category ID, then flattens the map's values into a list. It flags every group holding an item
 * priced above zero as a topping group and swaps the last flagged group to the end of the list.
 * Errors go to MISACommon.handleException, and the list built so far is returned.
 */
package vn.com.cyretro.cukcukstartermobile.bussiness;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;

import vn.com.cyretro.cukcukstartermobile.entity.InventoryItemAddition;
import vn.com.cyretro.cukcukstartermobile.entity.ItemAdditionGroup;
import vn.com.cyretro.cukcukstartermobile.entity.entitybase.InventoryItemCategoryAdditionBase;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;

public class AdditionItemBusiness {

    /**
     * <b>Mô tả: </b> Nhóm các topping lại theo nhóm và hiển thị lên cho view
     *
     * @param inventoryItemCategoryAdditionBaseList inventoryItemCategoryAdditionBaseList
     * @param inventoryItemAdditionList             inventoryItemAdditionList
     */
    public static List<ItemAdditionGroup> groupAdditionItem(List<InventoryItemCategoryAdditionBase> inventoryItemCategoryAdditionBaseList,
                                                            List<InventoryItemAddition> inventoryItemAdditionList) {
        // Stays empty when the addition list is null, even if categories were supplied.
        List<ItemAdditionGroup> itemAdditionGroupList = new ArrayList<>();
        try {
            if (inventoryItemAdditionList != null) {
                HashMap<String, ItemAdditionGroup> AdditionItem = groupInventoryItemAdditionByGroup(inventoryItemCategoryAdditionBaseList, inventoryItemAdditionList);
                // convert HashMap to single layer list
                Enumeration<ItemAdditionGroup> in = Collections.enumeration(AdditionItem.values());
                // The list follows HashMap iteration order, not the order of the input categories
                // or items.
                itemAdditionGroupList = Collections.list(in);
                // Nhóm topping về cuối hàng ListAdditionItem
                int index = 0;
                // Ends as the position of the last group with a priced item, so only that group is
                // moved. For example, with [A priced, B, C priced, D], indexTopping is 2 and the
                // result is [A, B, D, C]; A is flagged but stays in place.
                int indexTopping = -1;
                try {
                    for (ItemAdditionGroup additionItem : itemAdditionGroupList) {
                        if (additionItem.getInventoryItemAdditionList() != null) {
                            for (InventoryItemAddition item : additionItem.getInventoryItemAdditionList()) {
                                // One item priced above zero is enough to flag the group, so the
                                // inner loop stops at the first one.
                                if (item.getUnitPrice() > 0) {
                                    additionItem.setTopping(true);
                                    indexTopping = index;
                                    break;
                                }
                            }
                        }
                        index++;
                    }
                    if (indexTopping >= 0) {
                        // When the flagged group is already last, the swap exchanges it with
                        // itself and nothing changes.
                        Collections.swap(itemAdditionGroupList, indexTopping, itemAdditionGroupList.size() - 1);
                    }
                } catch (Exception e) {
                    MISACommon.handleException(e);
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return itemAdditionGroupList;
    }

    /**
     * <b>Mô tả: </b>Nhóm danh sách các món Topping theo nhóm món Topping cha
     *
     * @param inventoryItemCategoryAdditionBases - danh sách các nhóm topping
     * @param inventoryItemAdditionList          - danh sách topping
     * @return mảng key là id danh mục topping
     */
    public static HashMap<String, ItemAdditionGroup> groupInventoryItemAdditionByGroup(List<InventoryItemCategoryAdditionBase> inventoryItemCategoryAdditionBases, List<InventoryItemAddition> inventoryItemAdditionList) {
        HashMap<String, ItemAdditionGroup> result = new HashMap<String, ItemAdditionGroup>();
        // Creates one empty group per category so that categories with no items still appear. If
        // two categories share an ID, the later one replaces the earlier.
        if (inventoryItemCategoryAdditionBases != null) {
            //Tạo các phần tử cho hashmap theo từng nhóm topping
            for (InventoryItemCategoryAdditionBase categoryAdditionBase : inventoryItemCategoryAdditionBases) {
                ItemAdditionGroup itemAdditionGroup = new ItemAdditionGroup();
                itemAdditionGroup.setInventoryItemCategoryAdditionName(categoryAdditionBase.getInventoryItemCategoryAdditionName());
                itemAdditionGroup.setInventoryItemCategoryAdditionID(categoryAdditionBase.getInventoryItemCategoryAdditionID());
                itemAdditionGroup.setInventoryItemAdditionList(new ArrayList<InventoryItemAddition>());
                result.put(categoryAdditionBase.getInventoryItemCategoryAdditionID(), itemAdditionGroup);
            }

        }
        if (inventoryItemAdditionList != null && !inventoryItemAdditionList.isEmpty()) {
            for (InventoryItemAddition inventoryItemAddition : inventoryItemAdditionList) {
                // HashMap accepts a null key, so all items with a null category ID are collected
                // into one group.
                String iCategoryID = inventoryItemAddition.getInventoryItemCategoryAdditionID();
                List<InventoryItemAddition> itemArr = null;
                // An item whose category was not supplied gets a new group named from the item's
                // own category fields. Later items with the same ID then take the else branch and
                // join that group.
                if (!result.containsKey(iCategoryID)) {
                    //các item gọi món ko liên kết với nhóm nào
                    String iCategoryName = inventoryItemAddition.getInventoryItemCategoryAdditionName();
                    ItemAdditionGroup itemAdditionGroup = new ItemAdditionGroup();
                    itemAdditionGroup.setInventoryItemCategoryAdditionName(iCategoryName);
                    itemAdditionGroup.setInventoryItemCategoryAdditionID(iCategoryID);
                    List<InventoryItemAddition> listItemAddition = itemAdditionGroup.getInventoryItemAdditionList();
                    if (listItemAddition == null) {
                        listItemAddition = new ArrayList<>();
                    }
                    // indexAppear is the item's 1-based position within its group. For example,
                    // the third item added to a group gets 3.
                    inventoryItemAddition.setIndexAppear(listItemAddition.size() + 1);
                    listItemAddition.add(inventoryItemAddition);
                    itemAdditionGroup.setInventoryItemAdditionList(listItemAddition);
                    result.put(iCategoryID, itemAdditionGroup);
                } else {
                    ItemAdditionGroup categoryAddition = result.get(iCategoryID);
                    itemArr = categoryAddition.getInventoryItemAdditionList();
                    if (itemArr == null) {
                        itemArr = new ArrayList<>();
                    }
                    // Appends to the group's existing list in place, so items keep their input
                    // order within each group.
                    inventoryItemAddition.setIndexAppear(itemArr.size() + 1);
                    itemArr.add(inventoryItemAddition);
                }
            }
        }

        return result;
    }

}
