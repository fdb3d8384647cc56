/*
 * Pairs two lists of InventoryItemAddition, one named for supported additions and one for
 * additions by category, so both travel as a single value.
 */
package vn.com.cyretro.cukcukstartermobile.entity;

import java.util.List;

public class AdditionTagData {
    List<InventoryItemAddition> allAdditionSupport;
    List<InventoryItemAddition> allAdditionByCategory;

    /**
     * Keeps the given list references without copying them, so changes made to either list through
     * another reference show up in the getters.
     */
    public AdditionTagData(List<InventoryItemAddition> allAdditionSupport, List<InventoryItemAddition> allAdditionByCategory) {
        this.allAdditionSupport = allAdditionSupport;
        this.allAdditionByCategory = allAdditionByCategory;
    }

    public List<InventoryItemAddition> getAllAdditionSupport() {
        return allAdditionSupport;
    }

    public void setAllAdditionSupport(List<InventoryItemAddition> allAdditionSupport) {
        this.allAdditionSupport = allAdditionSupport;
    }

    public List<InventoryItemAddition> getAllAdditionByCategory() {
        return allAdditionByCategory;
    }

    public void setAllAdditionByCategory(List<InventoryItemAddition> allAdditionByCategory) {
        this.allAdditionByCategory = allAdditionByCategory;
    }
}
