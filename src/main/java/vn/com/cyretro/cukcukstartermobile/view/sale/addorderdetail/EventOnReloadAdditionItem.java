/*
 * Carries the data needed to reload the addition items of one item. It holds the current addition
 * lines, the item's category and ID, whether the item uses sizes, its default size ID, a disabled
 * flag and the parent line's quantity. It is a plain holder with one getter and one setter per
 * field and no logic.
 */
package vn.com.cyretro.cukcukstartermobile.view.sale.addorderdetail;

import java.util.List;

import vn.com.cyretro.cukcukstartermobile.entity.OrderDetail;

public class EventOnReloadAdditionItem {

    /**
     * Stored by reference, so changes made through either the sender's list or this one are seen
     * by both.
     */
    private List<OrderDetail> additionItems;
    private String categoryID;
    private String itemID;
    private boolean isUseSize;
    private String itemSizeIDDefault;
    private boolean isDisable;
    private double parentQuantity;

    /**
     * The argument order differs from the field order. itemSizeIDDefault comes fourth and
     * isUseSize fifth, so callers must pass the size ID before the flag.
     */
    public EventOnReloadAdditionItem(List<OrderDetail> additionItems, String categoryID,
                                     String itemID, String itemSizeIDDefault, boolean isUseSize,
                                     boolean isDisable, double parentQuantity) {
        this.additionItems = additionItems;
        this.categoryID = categoryID;
        this.itemID = itemID;
        this.itemSizeIDDefault = itemSizeIDDefault;
        this.isUseSize = isUseSize;
        this.isDisable = isDisable;
        this.parentQuantity = parentQuantity;
    }

    public double getParentQuantity() {
        return parentQuantity;
    }

    public void setParentQuantity(double parentQuantity) {
        this.parentQuantity = parentQuantity;
    }

    public boolean isDisable() {
        return isDisable;
    }

    public void setDisable(boolean disable) {
        isDisable = disable;
    }

    public String getItemSizeIDDefault() {
        return itemSizeIDDefault;
    }

    public void setItemSizeIDDefault(String itemSizeIDDefault) {
        this.itemSizeIDDefault = itemSizeIDDefault;
    }

    public String getCategoryID() {
        return categoryID;
    }

    public void setCategoryID(String categoryID) {
        this.categoryID = categoryID;
    }

    public String getItemID() {
        return itemID;
    }

    public void setItemID(String itemID) {
        this.itemID = itemID;
    }

    public boolean isUseSize() {
        return isUseSize;
    }

    public void setUseSize(boolean useSize) {
        isUseSize = useSize;
    }

    public List<OrderDetail> getAdditionItems() {
        return additionItems;
    }

    public void setAdditionItems(List<OrderDetail> additionItems) {
        this.additionItems = additionItems;
    }
}
