/*
 * Drives the item screens of the bubble-tea sample menu and checks the InventoryItem, ItemSizeMap
 * and Unit rows they write, plus what reaches the backend. The first test is one long ordered
 * scenario on the first category: add an item sold by size, edit it to a single price, delete it,
 * change all prices, delete all, then sync. Later steps depend on the row positions and ids that
 * earlier ones leave behind. The second test covers the checks the add screen makes on save and
 * when a unit is added. The helpers read rows by item name or id, and the SIZES query checks one
 * size price of an item.
 */
package vn.com.cyretro.cukcukstartermobile.view.setupinventory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.customview.CCEditText;
import vn.com.cyretro.cukcukstartermobile.customview.EditTextInput;
import vn.com.cyretro.cukcukstartermobile.customview.SizeBottleView;
import vn.com.cyretro.cukcukstartermobile.dialog.CCConfirmDialog;
import vn.com.cyretro.cukcukstartermobile.dialog.ChangeAllPriceDialog;
import vn.com.cyretro.cukcukstartermobile.enums.ERestaurantType;
import vn.com.cyretro.cukcukstartermobile.view.setupinventory.detailinventorycategory.DetailInventoryCategoryFragment;
import vn.com.cyretro.cukcukstartermobile.view.setuprestaurant.setupinventoryitem.addeditinventoryitem.AddEditInventoryItemFragment;
import vn.com.cyretro.cukcukstartermobile.view.setuprestaurant.setupinventoryitem.inventoryitem.menu.ListMenuFragment;
import vn.com.cyretro.cukcukstartermobile.worker.util.NumberFormatUtils;

/** Menu items of a category: add and edit (price, unit, sizes), delete, change all prices, delete all. */
public class MenuItemTest extends MenuTestBase {

    /**
     * The arguments are the item id, the size name and the price; a count of 1 means the item has
     * that size at that price, and 0 means it has not.
     */
    private static final String SIZES = "SELECT COUNT(*) FROM ItemSizeMap m JOIN ItemSize s ON s.ItemSizeID = m.ItemSizeID WHERE m.ItemID = ? AND s.ItemSizeName = ? AND m.Price = ?";

    private double price(String itemId) {
        // The Price column comes back as text, so it is parsed here; a missing item gives null,
        // and parseDouble then throws a NullPointerException.
        return Double.parseDouble(text("SELECT Price FROM InventoryItem WHERE InventoryItemID = ?", itemId));
    }

    private String itemId(String name) {
        // Yields null when no item has exactly this name, which is how deletes and refused saves
        // are proven.
        return text("SELECT InventoryItemID FROM InventoryItem WHERE InventoryItemName = ?", name);
    }

    @Test
    public void addEditDeleteAndChangeAllPricesOfBubbleTeaItems() throws Exception {
        RecyclerView categories = openCategories(ERestaurantType.TRA_SUA).getView().findViewById(R.id.rvData);
        tap(row(categories, 0)); // Trà sữa
        DetailInventoryCategoryFragment detail = (DetailInventoryCategoryFragment) top();
        // The category id is read by name so that the item rows can later be checked against it.
        String category = text("SELECT InventoryItemCategoryID FROM InventoryItemCategory WHERE ItemCategoryName = 'Trà sữa'");
        // The item list is a fragment inside the detail screen, so it is found with shown(), which
        // also searches child fragments.
        ListMenuFragment items = shown(ListMenuFragment.class);
        RecyclerView rows = items.getView().findViewById(R.id.rvData);

        // add, sold by size: S 20.000 and M 25.000 (the default size)
        tap(detail, R.id.fab);
        AddEditInventoryItemFragment add = (AddEditInventoryItemFragment) top();
        ((EditTextInput) add.getView().findViewById(R.id.tvInventoryItemName)).setContent("Trà vải");
        // Opens a CCConfirmDialog whose ccetPrice field takes the new unit's name.
        tap(add.getView().findViewById(R.id.ccswbUnit).findViewById(R.id.imgAdd)); // a new unit
        CCConfirmDialog unit = shown(CCConfirmDialog.class);
        ((EditText) unit.getView().findViewById(R.id.ccetPrice)).setText("Ly lớn");
        tap(unit.getView().findViewById(R.id.ccOK));
        enterPrice(add.getView().findViewById(R.id.sbvSizeS).findViewById(R.id.chkCheck), 20000); // checking a size asks its price
        enterPrice(add.getView().findViewById(R.id.sbvSizeM).findViewById(R.id.chkCheck), 25000);
        tap(add, R.id.btnSave);
        String lychee = itemId("Trà vải");
        assertNotNull(lychee);
        assertEquals(category, text("SELECT InventoryItemCategoryID FROM InventoryItem WHERE InventoryItemID = ?", lychee));
        // The item's own Price takes the default size's price, M at 25000, not the first size
        // checked.
        assertEquals(25000, price(lychee), 0);
        assertEquals("Ly lớn", text("SELECT u.UnitName FROM InventoryItem i JOIN Unit u ON u.UnitID = i.UnitID WHERE i.InventoryItemID = ?", lychee));
        assertEquals(1, count(SIZES, lychee, "S", 20000));
        assertEquals(1, count(SIZES, lychee, "M", 25000));
        assertEquals(detail, top());

        assertEquals(4, rows.getAdapter().getItemCount()); // a spacer, two sample items and the new one

        // edit: new name, sold at one price
        tap(row(rows, 3));
        AddEditInventoryItemFragment edit = (AddEditInventoryItemFragment) top();
        assertEquals("Trà vải", ((EditTextInput) edit.getView().findViewById(R.id.tvInventoryItemName)).getContent());
        SizeBottleView small = edit.getView().findViewById(R.id.sbvSizeS);
        assertTrue(small.isChecked()); // the item's own size prices are loaded
        assertEquals(20000, small.getPrice(), 0);
        ((EditTextInput) edit.getView().findViewById(R.id.tvInventoryItemName)).setContent("Trà vải nhiệt đới");
        // Turns off selling by size, so the single ccetPrice field is the one that is priced next.
        tap(edit.getView().findViewById(R.id.swItemBySize));
        enterPrice(((CCEditText) edit.getView().findViewById(R.id.ccetPrice)).getEditText(), 30000);
        tap(edit, R.id.btnSave);
        assertEquals(lychee, itemId("Trà vải nhiệt đới"));
        assertEquals(30000, price(lychee), 0);
        // Once the item is sold at one price, it keeps no default size.
        assertNull(text("SELECT ItemSizeID FROM InventoryItem WHERE InventoryItemID = ?", lychee));
        assertEquals(30000, uploaded("InventoryItem", "InventoryItemID", lychee).get("Price").getAsDouble(), 0);

        // delete it, after confirming
        tap(row(rows, 3).findViewById(R.id.btnDelete));
        tap(shown(CCConfirmDialog.class).getView().findViewById(R.id.ccOK));
        assertNull(itemId("Trà vải nhiệt đới"));
        assertEquals(1, count(QUEUED_DELETE, "InventoryItem", lychee)); // sent at the next sync

        // change all prices of the category: one price, and S / M / L
        tap(detail, R.id.btnMenu);
        pickMenu(R.id.change_all_price);
        ChangeAllPriceDialog prices = shown(ChangeAllPriceDialog.class);
        // One price is entered for items sold at a single price and one for each of S, M and L;
        // all four go in before OK.
        enterPrice(((CCEditText) prices.getView().findViewById(R.id.ccPrice)).getEditText(), 32000);
        enterPrice(((CCEditText) prices.getView().findViewById(R.id.ccPriceS)).getEditText(), 21000);
        enterPrice(((CCEditText) prices.getView().findViewById(R.id.ccPriceM)).getEditText(), 26000);
        enterPrice(((CCEditText) prices.getView().findViewById(R.id.ccPriceL)).getEditText(), 31000);
        tap(prices.getView().findViewById(R.id.ccibOk));
        String pearl = itemId("Trà sữa trân châu");
        // Both remaining items take 32000 as Price, including the sized item whose S, M and L maps
        // get their own prices.
        assertEquals(2, count("SELECT COUNT(*) FROM InventoryItem WHERE InventoryItemCategoryID = ? AND Price = 32000", category));
        assertEquals(1, count(SIZES, pearl, "S", 21000));
        assertEquals(1, count(SIZES, pearl, "M", 26000));
        assertEquals(1, count(SIZES, pearl, "L", 31000));
        // The expected text is built with the app's own money formatter, so the check does not
        // depend on how the symbol and separators look.
        assertEquals(NumberFormatUtils.formatMoneyBySymbol(32000), ((TextView) row(rows, 1).findViewById(R.id.tvPrice)).getText().toString());
        assertEquals(32000, uploaded("InventoryItem", "InventoryItemID", pearl).get("Price").getAsDouble(), 0);

        // delete every item of the category, after confirming
        tap(detail, R.id.btnMenu);
        pickMenu(R.id.delete_all);
        tap(shown(CCConfirmDialog.class).getView().findViewById(R.id.ccOK));
        assertEquals(0, count("SELECT COUNT(*) FROM InventoryItem WHERE InventoryItemCategoryID = ?", category));
        // Only the other category's item is left, and the list is empty, spacer included.
        assertEquals(1, count("SELECT COUNT(*) FROM InventoryItem"));
        assertEquals(0, rows.getAdapter().getItemCount());

        // sync now: the deletes go up
        leave();
        click(R.id.imgMenu);
        click(R.id.rlSyncData);
        tap(screen.findViewById(R.id.btnSync));
        assertNull(uploaded("InventoryItem", "InventoryItemCategoryID", category));
    }


    /**
     * Each refused save leaves the add screen on top with nothing written; the message appears in
     * the name label or as a toast.
     */
    @Test
    public void bubbleTeaItemNeedsNameAndItsDefaultSizeAndUnitsAreNotRepeated() throws Exception {
        RecyclerView categories = openCategories(ERestaurantType.TRA_SUA).getView().findViewById(R.id.rvData);
        tap(row(categories, 0));
        tap(top(), R.id.fab);
        AddEditInventoryItemFragment add = (AddEditInventoryItemFragment) top();
        tap(add, R.id.btnSave);
        assertEquals(screen.getString(R.string.msg_warning_name_inventory_not_empty),
                ((TextView) add.getView().findViewById(R.id.tvInventoryItemName).findViewById(R.id.tvLabel)).getText().toString());
        ((EditTextInput) add.getView().findViewById(R.id.tvInventoryItemName)).setContent("Trà gừng");
        tap(add, R.id.btnSave); // sold by size, none chosen
        assertEquals(screen.getString(R.string.msg_warning_size_empty), ShadowToast.getTextOfLatestToast());
        // Only L is checked and priced, so a size exists but the default one is missing.
        enterPrice(add.getView().findViewById(R.id.sbvSizeL).findViewById(R.id.chkCheck), 30000);
        tap(add, R.id.btnSave); // the default size (M) is not among them
        assertEquals(screen.getString(R.string.msg_warning_default_size_not_contain), ShadowToast.getTextOfLatestToast());
        assertNull(itemId("Trà gừng"));
        assertEquals(add, top());

        tap(add.getView().findViewById(R.id.ccswbUnit).findViewById(R.id.imgAdd));
        CCConfirmDialog unit = shown(CCConfirmDialog.class);
        ((EditText) unit.getView().findViewById(R.id.ccetPrice)).setText("cốc");
        tap(unit.getView().findViewById(R.id.ccOK));
        // The sample's unit table already holds a unit under this name, so the new one is refused
        // and the table keeps its single row.
        assertEquals(screen.getString(R.string.msg_warning_unit_exits), ShadowToast.getTextOfLatestToast());
        assertEquals(1, count("SELECT COUNT(*) FROM Unit"));
    }
}
