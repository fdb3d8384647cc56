/*
 * Drives the menu-category screens end to end through the MenuTestBase helpers. Each test opens
 * the café set-up's category list, taps rows, fields and dialogs, and then checks both the local
 * database rows and what the backend holds for the company. The first test is one ordered
 * scenario: add, edit, reorder, then delete on the same list, so each step relies on the row
 * positions, ids and row count the step before left behind. The second test checks the name rules
 * the edit screen applies on save.
 */
package vn.com.cyretro.cukcukstartermobile.view.setupinventory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.customview.EditTextInput;
import vn.com.cyretro.cukcukstartermobile.dialog.CCConfirmDialog;
import vn.com.cyretro.cukcukstartermobile.dialog.IconCategorySelectDialog;
import vn.com.cyretro.cukcukstartermobile.enums.ERestaurantType;
import vn.com.cyretro.cukcukstartermobile.view.setupinventory.inventorycategory.ListInventoryCategoryFragment;
import vn.com.cyretro.cukcukstartermobile.view.setuprestaurant.setupinventoryitemcategory.ChangeCategoryItemFragment;

/** Menu categories from the drawer: list, add and edit with icon and additions, reorder, delete. */
public class CategoryTest extends MenuTestBase {

    /**
     * Exact-name lookup of a category id; it yields null when no category has that name, which is
     * how the delete is proven.
     */
    private String categoryId(String name) {
        return text("SELECT InventoryItemCategoryID FROM InventoryItemCategory WHERE ItemCategoryName = ?", name);
    }

    @Test
    public void addEditReorderAndDeleteCategories() throws Exception {
        // The cast holds because openCategories returns whatever fragment sits in frContainer once
        // the list is opened from the drawer.
        ListInventoryCategoryFragment list = (ListInventoryCategoryFragment) openCategories(ERestaurantType.CAFE);
        assertEquals(SetupInventoryActivity.class, screen.getClass());
        // The same RecyclerView is kept for the whole test, so the later count checks see the
        // adapter after each save or delete has refreshed it.
        RecyclerView rows = list.getView().findViewById(R.id.rvData);
        assertEquals(3, rows.getAdapter().getItemCount()); // two sample categories and the add row

        // add: name, icon, one addition
        tap(row(rows, 2));
        // Tapping the add row pushes the edit fragment into frContainer, so top() now returns it.
        ChangeCategoryItemFragment edit = (ChangeCategoryItemFragment) top();
        ((EditTextInput) edit.getView().findViewById(R.id.edtNameCategory)).setContent("Bánh ngọt");
        tap(edit, R.id.imgLogoCategory);
        // Picks the icon at position 3 of the dialog's grid; the saved IconPath is expected to be
        // ic_banh_ngot.
        tap(row(shown(IconCategorySelectDialog.class).getView().findViewById(R.id.rcvIcon), 3).findViewById(R.id.imgIcon));
        ViewGroup tags = edit.getView().findViewById(R.id.ccTag);
        // Tapping the first tag selects one addition, which becomes the single ItemAdditionMap row
        // counted below.
        tap(tags.getChildAt(0).findViewById(R.id.tvContent));
        tap(edit, R.id.btnSave);
        // The id is generated by the screen, so it is read back by name and kept for the delete
        // checks at the end.
        String cake = categoryId("Bánh ngọt");
        assertNotNull(cake);
        assertEquals("ic_banh_ngot", text("SELECT IconPath FROM InventoryItemCategory WHERE InventoryItemCategoryID = ?", cake));
        assertEquals(1, count("SELECT COUNT(*) FROM ItemAdditionMap WHERE ItemCategoryID = ?", cake));
        assertNotNull(uploaded("InventoryItemCategory", "InventoryItemCategoryID", cake));
        // After a save the edit fragment is gone and the list is back on top with four rows: three
        // categories and the add row.
        assertEquals(list, top());
        assertEquals(4, rows.getAdapter().getItemCount());

        // edit the first category's name
        tap(row(rows, 0).findViewById(R.id.imgEdit));
        edit = (ChangeCategoryItemFragment) top();
        ((EditTextInput) edit.getView().findViewById(R.id.edtNameCategory)).setContent("Cà phê phin");
        tap(edit, R.id.btnSave);
        assertNotNull(categoryId("Cà phê phin"));

        // drag the first row below the second: sort orders follow the new order
        String first = categoryId("Cà phê phin");
        // Calls the fragment's drag callbacks directly instead of a touch drag: the move from
        // position 0 to 1, then the drag-finish with the holder now at 1. The moved category's
        // SortOrder reads back as "1", its new position.
        list.onItemMoved(0, 1);
        list.onViewChildDragFinish(rows.findViewHolderForAdapterPosition(1));
        settle();
        assertEquals("1", text("SELECT SortOrder FROM InventoryItemCategory WHERE InventoryItemCategoryID = ?", first));

        // delete the new one, after confirming
        tap(row(rows, 2).findViewById(R.id.imgDelete));
        tap(shown(CCConfirmDialog.class).getView().findViewById(R.id.ccOK));
        assertNull(categoryId("Bánh ngọt"));
        assertEquals(3, rows.getAdapter().getItemCount());

        // The backend row found by the new name carries the same id, so an edit updates the
        // existing row rather than adding one.
        assertEquals(first, uploaded("InventoryItemCategory", "ItemCategoryName", "Cà phê phin").get("InventoryItemCategoryID").getAsString());
        // the delete waits in the upload queue, unless the upload started by deleting its items took it
        assertTrue(count(QUEUED_DELETE, "InventoryItemCategory", cake) == 1 || uploaded("InventoryItemCategory", "InventoryItemCategoryID", cake) == null);
    }

    /**
     * The edit screen shows validation messages in the name field's label, so the test reads them
     * from there rather than from a toast.
     */
    private String warning(ChangeCategoryItemFragment edit) {
        return ((TextView) edit.getView().findViewById(R.id.edtNameCategory).findViewById(R.id.tvLabel)).getText().toString();
    }

    @Test
    public void categoryNameMustBeGivenAndUnused() throws Exception {
        ListInventoryCategoryFragment list = (ListInventoryCategoryFragment) openCategories(ERestaurantType.CAFE);
        RecyclerView rows = list.getView().findViewById(R.id.rvData);
        tap(row(rows, 2));
        ChangeCategoryItemFragment edit = (ChangeCategoryItemFragment) top();
        tap(edit, R.id.btnSave);
        assertEquals(screen.getString(R.string.message_warrning_name_category_inventory_not_empyty), warning(edit));
        ((EditTextInput) edit.getView().findViewById(R.id.edtNameCategory)).setContent("NƯỚC ÉP"); // case aside, the sample's
        tap(edit, R.id.btnSave);
        assertEquals(screen.getString(R.string.message_warrning_name_category_inventory_dupplicate), warning(edit));
        // Neither failed save leaves the screen or writes a row; the table still holds only the
        // two sample categories.
        assertEquals(edit, top());
        assertEquals(2, count("SELECT COUNT(*) FROM InventoryItemCategory"));

        // a category keeps its own name when edited
        tap(edit, R.id.imgBack);
        // Row 1 is a sample category; saving it with its name unchanged must not count as a
        // duplicate of itself, so the list comes back on top.
        tap(row(rows, 1).findViewById(R.id.imgEdit));
        tap(top(), R.id.btnSave);
        assertEquals(list, top());
    }
}
