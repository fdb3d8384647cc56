package vn.com.cyretro.cukcukstartermobile;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Date;
import java.util.List;

import io.reactivex.Observable;
import stubs.backend.BackendStub;
import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.base.AppSetting;
import vn.com.cyretro.cukcukstartermobile.entity.AllDataMemory;
import vn.com.cyretro.cukcukstartermobile.entity.reponse.LoginResponse;
import vn.com.cyretro.cukcukstartermobile.enums.ERestaurantType;
import vn.com.cyretro.cukcukstartermobile.view.main.login.LoginModel;
import vn.com.cyretro.cukcukstartermobile.view.setuprestaurant.setupinventoryitem.inventoryitem.InventoryItemSettingModelImpl;
import vn.com.cyretro.cukcukstartermobile.view.setuprestaurant.setuprestauranttype.completed.SetupRestaurantCompletedModelImpl;
import vn.com.cyretro.cukcukstartermobile.worker.network.AuthService;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACache;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;

/**
 * Runs the app as a user would under Robolectric: a non-release build pointed at the backend
 * stand-in (environment MOBILE_TEST through the JVM's proxy), the launcher activity started and the
 * app's own navigation followed. Background work (Rx threads, AsyncTask) is waited for by letting
 * the main looper run.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static BackendStub backend;
    /** The activity the app shows now (the last one started). */
    protected Activity screen;

    @Before
    public void pointAppAtStandIns() throws Exception {
        // A fresh event bus for each test: the old one holds the last test's screens, and its
        // main-thread poster stays stuck when its pending message went with the last test's looper.
        java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        // FileProvider caches its roots statically: they still name an earlier test's files folder.
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        // Likewise no sync left running: a sync whose answer went with the last test's looper keeps
        // the controller busy, and every later sync only waits for it.
        for (String flag : new String[]{"isSynchronizing", "isWaiting", "isSynchronizingAll"}) {
            java.lang.reflect.Field f = vn.com.cyretro.cukcukstartermobile.worker.sync.SynchronizeController.class.getDeclaredField(flag);
            f.setAccessible(true);
            f.set(null, false);
        }
        // A fresh backend for each test: the app downloads what earlier tests uploaded otherwise.
        if (backend != null) {
            backend.stop();
        }
        backend = BackendStub.start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(backend.port()));
        AppSetting.isRelease = false;
        MISACache.getInstance().putInt("BUILD_TYPE", 2); // MOBILE_TEST
        MISACommon.resetService();
    }

    /** Starts the manifest's launcher activity and follows the app until it rests; returns the screen reached. */
    protected Activity startApp() throws Exception {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        screen = launch(launcher);
        return settle();
    }

    /** Builds, starts and shows an activity from an intent, as the system would. */
    protected Activity launch(Intent intent) throws Exception {
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        screen = controller.setup().get();
        shown.push(controller);
        return screen;
    }

    private final java.util.Deque<ActivityController<? extends Activity>> shown = new java.util.ArrayDeque<>();

    /** Closes the current screen as leaving it does (finish, pause, stop, destroy); returns the open screen under it. */
    protected Activity leave() throws Exception {
        ActivityController<? extends Activity> top = shown.pop();
        top.get().finish();
        top.pause().stop().destroy();
        while (!shown.isEmpty() && shown.peek().get().isFinishing()) shown.pop();
        screen = shown.isEmpty() ? null : shown.peek().get();
        return settle();
    }

    /** Lets the main looper and the app's background threads run for a while, following started activities. */
    protected Activity settle() throws Exception {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            slideDrawer();
            Thread.sleep(15);
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null
                    && next.getComponent().getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
                launch(next);
                i = 0;
            }
        }
        return screen;
    }

    /** Robolectric draws no frames: moves a sliding drawer on (DrawerLayout slides from computeScroll). */
    private void slideDrawer() {
        View drawer = screen == null ? null : screen.findViewById(R.id.drawerLayout);
        if (drawer != null) {
            drawer.computeScroll();
        }
    }

    /** Requests the stand-in received from the request numbered {@code from} on. */
    protected List<BackendStub.Request> since(int from) {
        List<BackendStub.Request> all = backend.requests();
        return all.subList(from, all.size());
    }

    protected static BackendStub.Request findRequest(List<BackendStub.Request> requests, String path) {
        for (BackendStub.Request r : requests) {
            if (r.path.equalsIgnoreCase(path)) return r;
        }
        return null;
    }

    /** Types into one of the app's EditTextInput fields. */
    protected void type(int id, String text) {
        ((vn.com.cyretro.cukcukstartermobile.customview.EditTextInput) screen.findViewById(id)).setContent(text);
    }

    /** The step fragment the current screen shows (the last one not hidden). */
    protected androidx.fragment.app.Fragment shownStep() {
        androidx.fragment.app.Fragment shown = null;
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
            if (!f.isHidden()) shown = f;
        }
        return shown;
    }

    /** The view and every view under it, breadth first. */
    protected static List<View> all(View root) {
        List<View> views = new java.util.ArrayList<>();
        views.add(root);
        for (int i = 0; i < views.size(); i++) {
            if (views.get(i) instanceof android.view.ViewGroup) {
                android.view.ViewGroup g = (android.view.ViewGroup) views.get(i);
                for (int c = 0; c < g.getChildCount(); c++) views.add(g.getChildAt(c));
            }
        }
        return views;
    }

    /** Taps a view of the current screen and lets the app react. */
    protected Activity click(int id) throws Exception {
        View view = screen.findViewById(id);
        if (view == null) {
            throw new AssertionError("no view " + screen.getResources().getResourceEntryName(id) + " on " + screen.getClass().getSimpleName());
        }
        view.performClick();
        return settle();
    }

    /** Opens a MISASpinner's list and taps the row showing title. */
    protected void choose(vn.com.cyretro.cukcukstartermobile.customview.MISASpinner<?> spinner, String title) throws Exception {
        spinner.performClick();
        settle();
        android.view.ViewGroup rows = spinner.getPopupWindow().getContentView().findViewById(R.id.rcvContent);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (title.contentEquals(((android.widget.TextView) rows.getChildAt(i).findViewById(R.id.tvContent)).getText())) {
                rows.getChildAt(i).performClick();
                settle();
                return;
            }
        }
        throw new AssertionError("no row " + title + " in the list");
    }

    /**
     * A session as an online login leaves it (tokens from the backend stand-in, company database
     * opened), with today's licence check taken as done: tests begin behind the licence check.
     */
    protected void signIn() throws Exception {
        signIn(BackendStub.DEMO_USER);
    }

    /** Signs in the demo user from a login reply that names the company as given (the stand-in names it by the phone). */
    protected void signIn(String companyCode) throws Exception {
        LoginResponse response = AuthService.getInstance().login(BackendStub.DEMO_USER, BackendStub.DEMO_PASSWORD, true).blockingFirst();
        response.setCompanyCode(companyCode);
        new LoginModel().saveLoginInfo(BackendStub.DEMO_USER, BackendStub.DEMO_PASSWORD, response);
        MISACache.getInstance().putString("CHECK_LISENCE_DATE", MISACommon.convertDateToString(new Date(), "dd/MM/yyyy"));
    }

    /** First-run set-up of a restaurant type through the app's own set-up models (sample menu, options, branch). */
    protected void setUpRestaurant(ERestaurantType type) throws Exception {
        InventoryItemSettingModelImpl setting = new InventoryItemSettingModelImpl();
        setting.saveInitRestaurantData(setting.getInventoryItemDataFromAssets(type.getValueType()).blockingFirst());
        SetupRestaurantCompletedModelImpl completed = new SetupRestaurantCompletedModelImpl(type);
        AllDataMemory memory = completed.getAllDataOnMemoryDatabase();
        completed.changeActionDLWorkWithDBLocal();
        Observable.wrap(completed.startConvertDataIntoDatabaseLocal(memory)).blockingFirst();
    }
}
