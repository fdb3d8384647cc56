/*
 * Exercises the additions screens on top of the menu test base. For a cafe, tapping a tag on a
 * category's additions tab links or unlinks an addition, and the drawer's additions list adds,
 * reorders and deletes rows. For a bubble-tea restaurant, additions are edited by group, with
 * rules on empty and duplicate names and a unit price. Each step is checked in the local tables,
 * in the rows uploaded to the backend and, for removals, in the deletes queued for the next sync.
 */
package vn.com.cyretro.cukcukstartermobile.view.setupinventory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.customview.AdditionGroupView;
import vn.com.cyretro.cukcukstartermobile.dialog.CCConfirmDialog;
import vn.com.cyretro.cukcukstartermobile.enums.ERestaurantType;
import vn.com.cyretro.cukcukstartermobile.view.setupinventory.additioninventorycategory.AdditionInventoryCategoryFragment;
import vn.com.cyretro.cukcukstartermobile.view.setuprestaurant.setupinventoryitemaddition.AdditionInventoryFragment;
import vn.com.cyretro.cukcukstartermobile.view.setuprestaurant.setupinventoryitemaddition.SetupInventoryItemAdditionActivity;

/** Additions from the drawer (add, reorder, delete) and the additions linked to a category. */
public class AdditionTest extends MenuTestBase {

    /**
     * Counts map rows that link the given category to the addition with the given description: 1
     * when linked, 0 when not.
     */
    private static final String LINK = "SELECT COUNT(*) FROM ItemAdditionMap m JOIN InventoryItemAddition a ON a.InventoryItemAdditionID = m.ItemAdditionID WHERE m.ItemCategoryID = ? AND a.Description = ?";

    /**
     * Returns null when no addition has the name, which the delete check below relies on.
     */
    private String additionId(String name) {
        return text("SELECT InventoryItemAdditionID FROM InventoryItemAddition WHERE Description = ?", name);
    }

    @Test
    public void linkAdditionsToCategoryThenAddReorderAndDeleteAdditions() throws Exception {
        // links: category "Nước ép" → tab of additions → tap a tag to link it, again to unlink
        RecyclerView categories = openCategories(ERestaurantType.CAFE).getView().findViewById(R.id.rvData);
        tap(row(categories, 1));
        String juice = text("SELECT InventoryItemCategoryID FROM InventoryItemCategory WHERE ItemCategoryName = 'Nước ép'");
        ViewGroup tags = shown(AdditionInventoryCategoryFragment.class).getView().findViewById(R.id.ccTag);
        // The sample gives this category two addition tags.
        assertEquals(2, tags.getChildCount());
        tap(tags.getChildAt(0).findViewById(R.id.tvContent)); // Ít đường
        assertEquals(1, count(LINK, juice, "Ít đường"));
        // The link's ID is taken from the backend's copy, proving it was uploaded; it is then used
        // to find the queued delete.
        String link = uploaded("ItemAdditionMap", "ItemCategoryID", juice).get("ItemAdditionMapID").getAsString();
        tap(tags.getChildAt(0).findViewById(R.id.tvContent));
        assertEquals(0, count(LINK, juice, "Ít đường"));
        assertEquals(1, count(QUEUED_DELETE, "ItemAdditionMap", link)); // sent at the next sync

        // additions: drawer → list of the sample's two
        leave();
        click(R.id.imgMenu);
        assertEquals(SetupInventoryItemAdditionActivity.class, click(R.id.lnStpv).getClass());
        AdditionInventoryFragment additions = (AdditionInventoryFragment) top();
        RecyclerView rows = additions.getView().findViewById(R.id.rvData);
        // The sample holds two additions before anything is added.
        assertEquals(2, rows.getAdapter().getItemCount());
        ((EditText) additions.getView().findViewById(R.id.edtNameAddition)).setText("Nóng");
        tap(additions, R.id.imgAdd);
        String hot = additionId("Nóng");
        assertNotNull(hot);
        // first in the list: it takes the first one's position and the others move down
        assertEquals("1", text("SELECT Position FROM InventoryItemAddition WHERE InventoryItemAdditionID = ?", hot));
        assertEquals("2", text("SELECT Position FROM InventoryItemAddition WHERE Description = 'Ít đường'"));
        assertEquals(3, rows.getAdapter().getItemCount());
        // The new addition has already reached the backend.
        assertNotNull(uploaded("InventoryItemAddition", "InventoryItemAdditionID", hot));

        // drag the new one below the next
        additions.onItemMoved(0, 1);
        additions.onViewChildDragFinish(rows.findViewHolderForAdapterPosition(1));
        settle();
        // After the drag the new addition has Position 1 and "Ít đường" Position 0.
        assertEquals("1", text("SELECT Position FROM InventoryItemAddition WHERE InventoryItemAdditionID = ?", hot));
        assertEquals("0", text("SELECT Position FROM InventoryItemAddition WHERE Description = 'Ít đường'"));

        // delete it, after confirming
        tap(row(rows, 1).findViewById(R.id.fr_delete));
        tap(shown(CCConfirmDialog.class).getView().findViewById(R.id.ccOK));
        assertNull(additionId("Nóng"));
        // The removed row is queued for deletion on the server, and the list shrinks back to two.
        assertEquals(1, count(QUEUED_DELETE, "InventoryItemAddition", hot));
        assertEquals(2, rows.getAdapter().getItemCount());
    }

    @Test
    public void bubbleTeaAdditionsAreEditedByGroupWithNamesUnusedAndPrices() throws Exception {
        signIn();
        setUpRestaurant(ERestaurantType.TRA_SUA);
        startApp();
        click(R.id.imgMenu);
        click(R.id.lnStpv);
        ViewGroup groups = top().getView().findViewById(R.id.lnAdditionCategoryGroup);
        assertEquals(2, groups.getChildCount()); // Topping, Đường
        AdditionGroupView<?> last = (AdditionGroupView<?>) groups.getChildAt(1);
        // The number of additions stored under the last group's title, which the group's edit list
        // must show.
        int inGroup = count("SELECT COUNT(*) FROM InventoryItemAddition a JOIN InventoryItemCategoryAddition g ON g.InventoryItemCategoryAdditionID"
                + " = a.InventoryItemCategoryAdditionID WHERE g.InventoryItemCategoryAdditionName = ?", last.getTitleType());
        tap(last.findViewById(R.id.imgEdit));
        AdditionInventoryFragment group = (AdditionInventoryFragment) top();
        RecyclerView rows = group.getView().findViewById(R.id.rvData);
        assertEquals(inGroup, rows.getAdapter().getItemCount());

        // Adding with an empty name only shows a warning.
        tap(group, R.id.imgAdd);
        assertEquals(screen.getString(R.string.msg_name_addition_not_empty), ShadowToast.getTextOfLatestToast());
        // An existing name from the group, upper-cased, is still refused as a duplicate, so the
        // name check ignores case.
        String taken = text("SELECT a.Description FROM InventoryItemAddition a JOIN InventoryItemCategoryAddition g ON g.InventoryItemCategoryAdditionID"
                + " = a.InventoryItemCategoryAdditionID WHERE g.InventoryItemCategoryAdditionName = ?", last.getTitleType());
        ((EditText) group.getView().findViewById(R.id.edtNameAddition)).setText(taken.toUpperCase());
        tap(group, R.id.imgAdd);
        assertEquals(screen.getString(R.string.msg_warning_name_addition_duplicate), ShadowToast.getTextOfLatestToast());
        // Both refusals left the sample's three additions unchanged.
        assertEquals(3, count("SELECT COUNT(*) FROM InventoryItemAddition"));

        // the last group's additions take a price
        ((EditText) group.getView().findViewById(R.id.edtNameAddition)).setText("Kem phô mai");
        enterPrice(group.getView().findViewById(R.id.edtUnitPrice), 3000);
        tap(group, R.id.imgAdd);
        assertEquals(inGroup + 1, rows.getAdapter().getItemCount());
        // The stored price is read back as a number and compared with zero tolerance.
        assertEquals(3000, Double.parseDouble(text("SELECT UnitPrice FROM InventoryItemAddition WHERE Description = 'Kem phô mai'")), 0);
        // The new addition belongs to the group whose edit screen it was added from.
        assertEquals(last.getTitleType(), text("SELECT g.InventoryItemCategoryAdditionName FROM InventoryItemAddition a JOIN InventoryItemCategoryAddition g"
                + " ON g.InventoryItemCategoryAdditionID = a.InventoryItemCategoryAdditionID WHERE a.Description = 'Kem phô mai'"));
    }
}
