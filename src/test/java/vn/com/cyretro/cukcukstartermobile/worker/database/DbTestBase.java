/*
 * Gives each Robolectric test its own company database and small helpers to build entity rows from
 * JSON and to read the first value of an Observable. Before each test, the I/O scheduler is
 * swapped for the trampoline so subscriptions run synchronously on the test thread. A company code
 * unique to that test is then cached, and the DAO layer is configured. After the test, the RxJava
 * plugins are reset so the scheduler swap does not outlive it.
 */
package vn.com.cyretro.cukcukstartermobile.worker.database;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import vn.com.cyretro.cukcukstartermobile.worker.database.base.BriteDatabaseManager;
import vn.com.cyretro.cukcukstartermobile.worker.network.GsonHelper;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACache;

/**
 * Each test opens a new company database (copied from the blank asset) as the login does, with
 * every DL pointed at it; queries run on the test thread.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class DbTestBase {

    @Before
    public void openCompanyDatabase() {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // Set before the DAOs are configured; the nanoTime suffix gives each test a code that no
        // earlier test used.
        MISACache.getInstance().putString("COMPANY_CODE", "test" + System.nanoTime());
        BriteDatabaseManager.getInstance().configEntityDAOWithDLLocal();
    }

    @After
    public void resetSchedulers() {
        RxJavaPlugins.reset();
    }

    /** A row from lenient JSON with the entity's field names, e.g. row(UnitBase.class, "UnitID:'u1'") */
    static <T> T row(Class<T> type, String fields) {
        return GsonHelper.getInstance().fromJson("{" + fields + "}", type);
    }

    static <T> List<T> rows(Class<T> type, String... fields) {
        // Wraps each fragment in braces and joins them into a JSON array, so ("a:1","b:2") becomes
        // [{a:1},{b:2}]. The zero-length array made by reflection supplies the T[] class Gson
        // needs, since the erased T cannot name it.
        T[] array = GsonHelper.getInstance().fromJson("[{" + String.join("},{", fields) + "}]",
                (Class<T[]>) java.lang.reflect.Array.newInstance(type, 0).getClass());
        return Arrays.asList(array);
    }

    static <T> T first(Observable<T> observable) {
        return observable.blockingFirst();
    }
}
