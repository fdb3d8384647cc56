/*
 * Runs the first-run restaurant set-up through the screens. openSetUp brings a signed-up company
 * with no finished set-up to SetupRestaurantActivity by logging in without a network. Each test
 * then picks a restaurant type from the list, moves through the sample-menu step, completes, and
 * lands on Main. It then checks the options, print options, branch and sample menu written to the
 * database, and what Main's sync sent to the backend.
 */
package vn.com.cyretro.cukcukstartermobile.view.setuprestaurant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;

import stubs.backend.BackendStub;
import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.dialog.CCConfirmDialog;
import vn.com.cyretro.cukcukstartermobile.view.main.MainActivity;
import vn.com.cyretro.cukcukstartermobile.view.main.login.LoginActivity;
import vn.com.cyretro.cukcukstartermobile.view.setupinventory.MenuTestBase;
import vn.com.cyretro.cukcukstartermobile.view.setuprestaurant.setupinventoryitem.inventoryitem.InventoryItemSettingFragment;
import vn.com.cyretro.cukcukstartermobile.view.setuprestaurant.setuprestauranttype.SetupRestaurantActivity;
import vn.com.cyretro.cukcukstartermobile.view.setuprestaurant.setuprestauranttype.saletype.ChooseSaleTypeStepFragment;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACache;

/** First-run set-up: restaurant type, sample menu from the assets, complete, then Main. */
public class SetupRestaurantTest extends MenuTestBase {

    /** A signed-up company without set-up, logging in (offline) at the start, lands in set-up. */
    private void openSetUp() throws Exception {
        // signIn prepares the company; clearing IS_LOGIN afterwards makes the start show
        // LoginActivity instead of Main.
        signIn();
        MISACache.getInstance().putBoolean("IS_LOGIN", false); // as the start leaves a login whose set-up never finished
        assertEquals(LoginActivity.class, startApp().getClass());
        // The network is cut only around the login click and restored right after, so the sync in
        // Main can later reach the backend.
        noNetwork();
        ((EditText) screen.findViewById(R.id.edtPhoneNumber)).setText(BackendStub.DEMO_USER);
        ((EditText) screen.findViewById(R.id.edtPassword)).setText(BackendStub.DEMO_PASSWORD);
        click(R.id.btnLogin);
        networkBack();
        assertEquals(SetupRestaurantActivity.class, screen.getClass());
    }

    @Test
    public void bubbleTeaSetUpWritesMenuAndOptionsThenOpensMain() throws Exception {
        openSetUp();
        // The list offers eight restaurant types.
        RecyclerView types = top().getView().findViewById(R.id.rcvContent);
        assertEquals(8, types.getAdapter().getItemCount());
        tap(row(types, 1).findViewById(R.id.ctRoot)); // Trà sữa
        InventoryItemSettingFragment menu = (InventoryItemSettingFragment) top();
        // The value the fragment holds is the one later stored as StarterRestaurantType.
        assertEquals(2, menu.getRestaurantType());
        assertEquals(2, ((ViewPager) menu.getView().findViewById(R.id.viewpager)).getAdapter().getCount());
        // btnNext leaves the menu step; tvCompleted on the fragment that follows finishes set-up
        // and opens Main.
        tap(menu, R.id.btnNext);
        tap(top(), R.id.tvCompleted);
        assertEquals(MainActivity.class, screen.getClass());
        assertEquals("1", text("SELECT OptionValue FROM DBOption WHERE OptionID = 'StarterIsCompleteActivation'"));
        assertEquals("2", text("SELECT OptionValue FROM DBOption WHERE OptionID = 'StarterServiceType'"));
        assertEquals("2", text("SELECT OptionValue FROM DBOption WHERE OptionID = 'StarterRestaurantType'"));
        assertEquals("0", text("SELECT OptionValue FROM DBOption WHERE OptionID = 'StarterIsUseTable'")); // the sample has no tables
        // Completion writes 15 print options and one branch.
        assertEquals(15, count("SELECT COUNT(*) FROM PrintOption"));
        assertEquals(1, count("SELECT COUNT(*) FROM Branch"));
        assertTrue(MISACache.getInstance().getBoolean("HAS_FIRST_SETTING"));
        assertTrue(MISACache.getInstance().getBoolean("IS_LOGIN"));
        // the sample menu, now in the company's database and sent to the backend by Main's sync
        assertEquals(2, count("SELECT COUNT(*) FROM InventoryItemCategory"));
        assertEquals(3, count("SELECT COUNT(*) FROM InventoryItem"));
        // Six size maps across the sample's three items.
        assertEquals(6, count("SELECT COUNT(*) FROM ItemSizeMap"));
        assertEquals(3, uploaded("InventoryItem"));
        assertEquals(2, uploaded("InventoryItemCategory"));
    }

    @Test
    public void leavingTheSampleMenuAsksFirstAndANoodleShopIsServedAtTables() throws Exception {
        openSetUp();
        tap(row((RecyclerView) top().getView().findViewById(R.id.rcvContent), 0).findViewById(R.id.ctRoot)); // Cà phê
        // Leaving the sample menu opens a confirm dialog; only its OK returns to the list of
        // restaurant types.
        tap(top(), R.id.imgLeadingIcon);
        tap(shown(CCConfirmDialog.class).getView().findViewById(R.id.ccOK));
        assertEquals(ChooseSaleTypeStepFragment.class, top().getClass());

        // Position 5 is the noodle shop, stored as type 6.
        tap(row((RecyclerView) top().getView().findViewById(R.id.rcvContent), 5).findViewById(R.id.ctRoot)); // Bún bò
        assertEquals(6, ((InventoryItemSettingFragment) top()).getRestaurantType());
        tap(top(), R.id.btnNext);
        tap(top(), R.id.tvCompleted);
        assertEquals(MainActivity.class, screen.getClass());
        // The service type differs from the bubble-tea run's value of 2, in line with a shop
        // served at tables.
        assertEquals("1", text("SELECT OptionValue FROM DBOption WHERE OptionID = 'StarterServiceType'"));
        assertEquals("6", text("SELECT OptionValue FROM DBOption WHERE OptionID = 'StarterRestaurantType'"));
        // only the noodle shop's sample, none of the café's
        assertEquals(4, count("SELECT COUNT(*) FROM InventoryItem"));
        assertEquals(1, count("SELECT COUNT(*) FROM InventoryItemCategory WHERE ItemCategoryName = 'Bún bò'"));
        assertEquals(2, count("SELECT COUNT(*) FROM InventoryItemCategory"));
    }
}
