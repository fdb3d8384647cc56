/*
 * Callback pair through which a view binder reports an InventoryItem being deleted or selected.
 */
package vn.com.cyretro.cukcukstartermobile.listener;

import vn.com.cyretro.cukcukstartermobile.entity.InventoryItem;

public interface IInventoryItemViewBinderListener {
    void onDeleteInventoryItem(InventoryItem inventoryItem);

    void onInventoryItemSelected(InventoryItem inventoryItem);
}
