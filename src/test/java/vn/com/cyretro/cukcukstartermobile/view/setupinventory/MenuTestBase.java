/*
 * Shared helpers for UI tests of the menu set-up screens, built on AppTestBase's current screen
 * and its settle, click and start helpers. Tap helpers click a view and then settle, so the next
 * lookup sees whatever the click brought up: a fragment pushed into frContainer, a dialog or a
 * refreshed list. Lookup helpers find fragments and list rows and fail with a readable
 * AssertionError instead of a null. Read helpers query the app's database through the
 * BriteDatabaseManager singleton, and the backend's rows under the company code cached by
 * MISACache. noNetwork and networkBack are a pair and must be called in that order, since the
 * second restores what the first saved.
 */
package vn.com.cyretro.cukcukstartermobile.view.setupinventory;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.PopupMenu;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;

import vn.com.cyretro.cukcukstartermobile.AppTestBase;
import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.customview.CCIconButton;
import vn.com.cyretro.cukcukstartermobile.customview.keybroad.CustomEditTextMoney;
import vn.com.cyretro.cukcukstartermobile.dialog.KeyboardGeneralDialog;
import vn.com.cyretro.cukcukstartermobile.enums.ERestaurantType;
import vn.com.cyretro.cukcukstartermobile.worker.database.base.BriteDatabaseManager;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACache;

/** Taps on the menu set-up screens (fragments stacked in frContainer, rows of lists, dialogs) and reads back what they wrote. */
public abstract class MenuTestBase extends AppTestBase {

    /** The fragment the current screen shows in frContainer. */
    protected Fragment top() {
        // Null when frContainer is empty; callers cast the result, so an unexpected screen shows
        // up as a ClassCastException.
        return ((FragmentActivity) screen).getSupportFragmentManager().findFragmentById(R.id.frContainer);
    }

    protected void tap(View view) throws Exception {
        // an icon button takes taps on its inner root
        (view instanceof CCIconButton ? view.findViewById(R.id.root) : view).performClick();
        // Every tap ends in settle(), so callers can look up what the click opened right away.
        settle();
    }

    protected void tap(Fragment fragment, int id) throws Exception {
        View view = fragment.getView().findViewById(id);
        // A missing id would otherwise surface as a NullPointerException inside tap; this names
        // the id and the fragment instead.
        if (view == null) throw new AssertionError("no view " + screen.getResources().getResourceEntryName(id) + " on " + fragment);
        tap(view);
    }

    /** The view of row {@code position} of a list, laid out as on screen. */
    protected View row(RecyclerView list, int position) {
        // In a test nothing lays the list out, so it is measured 1080 px wide and up to 20000 px
        // tall and laid out; without this pass the view holders it looks up would be null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // Also fails for a row beyond the 20000 px height, which is never bound.
        if (holder == null) throw new AssertionError("no row " + position + " of " + list.getAdapter().getItemCount());
        return holder.itemView;
    }

    /** Enters a price on the app's number keypad dialog opened by tapping {@code field}. */
    protected void enterPrice(View field, double price) throws Exception {
        tap(field);
        // Tapping the field must open the KeyboardGeneralDialog; the value goes into its money
        // field and accept hands it back to the field.
        View keypad = shown(KeyboardGeneralDialog.class).getView();
        ((CustomEditTextMoney) keypad.findViewById(R.id.edtValue)).setValue(price);
        tap(keypad.findViewById(R.id.dialog_key_btnAccept));
    }

    /** Picks an item of the popup menu the current screen shows. */
    protected void pickMenu(int itemId) throws Exception {
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // Calls the listener as a click on the item would; with no popup shown, or no item of that
        // id, this throws a NullPointerException.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(itemId));
        settle();
    }

    /** Opens the menu categories from the drawer, signed in and set up as the given type. */
    protected Fragment openCategories(ERestaurantType type) throws Exception {
        // Order matters: signing in and choosing the restaurant type come before the app starts;
        // then the drawer opens the category list.
        signIn();
        setUpRestaurant(type);
        startApp();
        click(R.id.imgMenu);
        click(R.id.lnListMenu);
        return top();
    }

    /** The current screen has finished with a result: hands it to the screen that asked for it, as the system does. */
    protected Activity returnTo(Activity caller) throws Exception {
        Activity done = screen;
        // The finished screen's result code and result intent are delivered to the caller, and the
        // caller becomes the current screen.
        shadowOf(caller).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        screen = caller;
        return settle();
    }

    /** A fragment of the given type shown anywhere on the current screen (dialogs included). */
    protected <T extends Fragment> T shown(Class<T> type) {
        // Dialog fragments are added to the same manager, so they are found alongside the screen's
        // pages.
        T found = find(((FragmentActivity) screen).getSupportFragmentManager().getFragments(), type);
        if (found == null) throw new AssertionError("no " + type.getSimpleName() + " on " + screen.getClass().getSimpleName());
        return found;
    }

    /**
     * Depth-first search for the first fragment of the type that is added and not hidden. A hidden
     * match is skipped, but its children are still searched. Only added fragments are descended
     * into, since a detached fragment has no child manager.
     */
    private static <T extends Fragment> T find(java.util.List<Fragment> fragments, Class<T> type) {
        for (Fragment f : fragments) {
            if (type.isInstance(f) && f.isAdded() && !f.isHidden()) return type.cast(f);
            T child = f.isAdded() ? find(f.getChildFragmentManager().getFragments(), type) : null;
            if (child != null) return child;
        }
        return null;
    }

    /** Counts the deletes of a row (table, id) waiting in the upload queue. */
    protected static final String QUEUED_DELETE = "SELECT COUNT(*) FROM SynchronizeData WHERE TableName = ? AND ObjectID = ? AND Action = 3";

    protected static int count(String sql, Object... args) {
        try (Cursor c = BriteDatabaseManager.getInstance().getDatabase().query(sql, args)) {
            // Reads the first column of the first row; the result of moveToFirst is ignored, so a
            // query with no rows fails in getInt, but COUNT(*) always yields a row.
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    protected static String text(String sql, Object... args) {
        try (Cursor c = BriteDatabaseManager.getInstance().getDatabase().query(sql, args)) {
            // Null for no rows and for a SQL NULL value; numbers come back as text, for example a
            // SortOrder of 1 reads "1".
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    /** Rows of a table the backend stand-in received from this company. */
    protected static int uploaded(String table) {
        // The rows are those held under the company code that MISACache keeps as COMPANY_CODE.
        return backend.rows(MISACache.getInstance().getString("COMPANY_CODE"), table).size();
    }

    /** The row of a table the backend stand-in holds for this company whose field has the value (null if none). */
    protected static com.google.gson.JsonObject uploaded(String table, String field, String value) {
        for (com.google.gson.JsonObject row : backend.rows(MISACache.getInstance().getString("COMPANY_CODE"), table)) {
            // Rows without the field, or with a JSON null in it, are skipped; values are compared
            // as strings and the first match wins.
            if (row.has(field) && !row.get(field).isJsonNull() && row.get(field).getAsString().equals(value)) return row;
        }
        return null;
    }

    /**
     * Set by noNetwork so networkBack can put it back; calling networkBack first would set no
     * active network.
     */
    private NetworkInfo network;

    protected void noNetwork() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        network = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    protected void networkBack() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(network);
    }
}
