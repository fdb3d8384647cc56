/*
 * An Android application class that prepares shared services at startup and holds one lazily built
 * data layer for the rest of the app. onCreate stores the instance in a static field, enables
 * vector drawables from resources, initialises Joda time, plants a file-logging Timber tree,
 * registers RxActivityResult, clears Glide's memory cache, starts a thread that clears Glide's
 * disk cache, and installs a default font through ViewPump and Calligraphy. The named-database and
 * memory data-layer getters share the single field iBaseDL. Whichever getter builds it first
 * decides what every later getter returns, until initBaseDataLayer or initMemoryBaseDataLayer
 * clears and rebuilds it.
 */
package vn.com.cyretro.cukcukstartermobile.base;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDexApplication;

import com.bumptech.glide.Glide;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;

import net.danlew.android.joda.JodaTimeAndroid;

import rx_activity_result2.RxActivityResult;

import timber.log.Timber;

import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.worker.database.base.BaseDL;
import vn.com.cyretro.cukcukstartermobile.worker.database.base.IBaseDL;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;

/**
 * <b>Mô tả:</b> application.
 */
public class MyApplication extends MultiDexApplication {

    public static final String TAG = "MyApplication";

    /**
     * Cached data layer shared by both getter families, so it may have been built with or without
     * a database name.
     */
    private IBaseDL iBaseDL;

    /**
     * Assigned in onCreate, so getInstance returns null if it is called before the application has
     * been created.
     */
    private static MyApplication sInstance;


    @Override
    public void onCreate() {
        super.onCreate();
        // A failure in any step goes to MISACommon.handleException, and the steps after it are
        // skipped for this process.
        try {
            sInstance = this;
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
            JodaTimeAndroid.init(this);       // initialize for JODA time
            Timber.plant(new FileLoggingTree(this)); // Logging to file
            // Register RxActivityResult
            RxActivityResult.register(this);

            //Xoa Cache Glide
            Glide.get(this).clearMemory();
            // Glide requires clearDiskCache to run off the main thread, so it runs on its own
            // thread while memory clearing stays on the calling thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Glide.get(getApplicationContext()).clearDiskCache();
                    } catch (Exception ex) {
                        MISACommon.handleException(ex);
                    }
                }
            }).start();
            //Set font cho toàn bộ app
            ViewPump.init(ViewPump.builder()
                    .addInterceptor(new CalligraphyInterceptor(new CalligraphyConfig.Builder()
                            .setDefaultFontPath("fonts/roboto_regular.ttf")
                            .setFontAttrId(R.attr.fontPath)
                            .build()))
                    .build());
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }


    /**
     * @return the singleton instance of the application
     */
    public static synchronized MyApplication getInstance() {
        return sInstance;
    }

    /**
     * Lấy data layer để truy cập trong app, dùng database instance mới.
     *
     * @return data layer.
     */
    public IBaseDL getBaseDataLayer() {
        return getBaseDataLayer(true);
    }

    /**
     * @param newDBInstance - sử dụng database instance mới
     */
    public IBaseDL getBaseDataLayer(boolean newDBInstance) {
        // newDBInstance only matters for the first build. Once the field is set, the argument is
        // ignored and the cached layer is returned, even if getMemoryDBaseDataLayer built it.
        if (iBaseDL == null) {
            iBaseDL = new BaseDL.DLBuilder(getApplicationContext())
                    .setDatabaseName(MISACommon.getDatabaseName())
                    .setProcFolderName("proc/")
                    .setNewDBInstance(newDBInstance)
                    .build();
        }
        return iBaseDL;
    }

    public void initBaseDataLayer() {
        // The field is cleared first because the getter reuses any cached layer and would
        // otherwise return the old one.
        iBaseDL = null;
        iBaseDL = getBaseDataLayer(true);
    }

    public void initMemoryBaseDataLayer() {
        // Clearing the field forces a fresh layer with no database name instead of reusing one
        // built with the named database.
        iBaseDL = null;
        iBaseDL = getMemoryDBaseDataLayer(true);
    }

    /**
     * Lấy data layer không gắn tên database để truy cập trong app
     *
     * @return data layer.
     */
    public IBaseDL getMemoryDBaseDataLayer() {
        return getMemoryDBaseDataLayer(true);
    }

    /**
     * @param newDBInstance - sử dụng database instance mới
     */
    public IBaseDL getMemoryDBaseDataLayer(boolean newDBInstance) {
        // Shares the cache with getBaseDataLayer, so if a named layer already exists, that layer
        // is returned rather than a nameless one.
        if (iBaseDL == null) {
            iBaseDL = new BaseDL.DLBuilder(getApplicationContext())
                    .setDatabaseName(null)
                    .setProcFolderName("proc/")
                    .setNewDBInstance(newDBInstance)
                    .build();
        }
        return iBaseDL;
    }


}
