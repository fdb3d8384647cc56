/*
 * Splash screen that prepares the app before the first real screen appears. initData caches the
 * screen size, applies the language and starts SplashExcute, which initialises local data in the
 * background. The task then picks MainActivity or LoginActivity from the cached login flag and the
 * activation state in the DB options. onPostExecute keeps the splash up for at least SPLASH_TIME
 * milliseconds from the start of that work, after which startApp opens the chosen activity and
 * finishes this one.
 */
package vn.com.cyretro.cukcukstartermobile.view.main;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.base.BaseActivity;
import vn.com.cyretro.cukcukstartermobile.entity.DBOption;
import vn.com.cyretro.cukcukstartermobile.entity.DBOptionValues;
import vn.com.cyretro.cukcukstartermobile.view.main.login.LoginActivity;
import vn.com.cyretro.cukcukstartermobile.worker.database.DBOptionDL;
import vn.com.cyretro.cukcukstartermobile.worker.util.DataCukCukIniter;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACache;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;

/**
 * View - Hiển thị splash
 */
public class SplashActivity extends BaseActivity {
    /**
     * These are static and outlive this instance; startMilisecond is set by the background task
     * and read on the main thread in showViewAfterSplash.
     */
    private static long waitMilisecond, startMilisecond;
    private static final long SPLASH_TIME = 500;
    /**
     * Target activity; when it is null, startApp decides from the cache and the stored DB option.
     */
    private static Class<?> afterView;

    // region Init view
    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        try {
            MISACache.getInstance().putInt("SCREEN_WIDTH", MISACommon.getScreenWidth(SplashActivity.this));
            MISACache.getInstance().putInt("SCREEN_HEIGHT", MISACommon.getScreenHeight(SplashActivity.this));
            MISACommon.localizeLanguage(SplashActivity.this);

            // The setup work runs in SplashExcute's doInBackground, off the UI thread, and
            // navigation follows in its onPostExecute.
            new SplashExcute(this).execute();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }
    // endregion

    // region Init database
    class SplashExcute extends AsyncTask<Void, Void, Void> {
        Context context;

        SplashExcute(Context context) {
            this.context = context;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                // Start time
                startMilisecond = System.currentTimeMillis();
                // Check db
                DataCukCukIniter dataCukCukiniter = new DataCukCukIniter(getApplicationContext());
                // This runs before the login check, so the local data is ready before the DB
                // options are read.
                dataCukCukiniter.init();

                if (MISACache.getInstance().getBoolean("IS_LOGIN")) {
                    // Default for a logged-in user; it changes below only when activation is
                    // incomplete, and a failed options read leaves it as it is.
                    afterView = MainActivity.class;
                    // Waits for the options here, so onPostExecute sees the screen they choose.
                    initDBOption().take(1).blockingSubscribe(new Observer<DBOptionValues>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(DBOptionValues dbOptionValues) {
                            try {
                                // Stores the options so that later reads, such as
                                // MISACommon.getDBOption in startApp, can use them.
                                MISACommon.setDBOption(dbOptionValues);
                                // Incomplete activation clears the cached login flag and sends the
                                // user to the login screen instead.
                                if (!dbOptionValues.isCompleteActivation()) {
                                    MISACache.getInstance().putBoolean("IS_LOGIN", false);
                                    afterView = LoginActivity.class;
                                }

                            } catch (Exception e) {
                                MISACommon.handleException(e);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });

                } else {
                    afterView = LoginActivity.class;
                }
            } catch (Exception e) {
                // If this throws before afterView is assigned in this run, afterView keeps its
                // earlier value (null on a first launch), and startApp then decides.
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void avoid) {
            try {
                showViewAfterSplash();
            } catch (Exception ex) {
                // If the first call throws, it is called once more.
                showViewAfterSplash();
            }
        }
    }

    public Observable<DBOptionValues> initDBOption() {
        // Reads the option rows on the io scheduler and converts each emitted list into one
        // DBOptionValues through MISACommon.reflectDBOptionValue.
        return DBOptionDL.getInstance().getDBOptionList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<List<DBOption>, ObservableSource<DBOptionValues>>() {
                    @Override
                    public ObservableSource<DBOptionValues> apply(List<DBOption> dbOptionList) {

                        return Observable.just(MISACommon.reflectDBOptionValue(dbOptionList));
                    }
                });
    }
    // endregion

    /**
     * Hiển thị view sau splash theo yêu cầu đặt ra
     */
    private void showViewAfterSplash() {

        try {
            //  handle splash
            waitMilisecond = SPLASH_TIME - (System.currentTimeMillis() - startMilisecond);
            if (waitMilisecond > 0) {
                // The Handler is created on the main thread in onPostExecute, so startApp runs
                // there after the delay.
                new Handler().postDelayed(
                        new Runnable() {
                            public void run() {
                                startApp();
                            }
                        }, waitMilisecond);
            } else {
                startApp();
            }

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private void startApp() {
        try {
            // Thực hiện start activity sau thời gian chờ splash
            if (afterView == null) {
                // User cũ
                if (MISACache.getInstance().getBoolean("IS_LOGIN") && MISACommon.getDBOption().isCompleteActivation()) {
                    afterView = MainActivity.class;
                } else {
                    afterView = LoginActivity.class;
                }
            }
            // Reuses the Intent that started the splash so its extras carry over; only the target
            // class changes, and setFlags replaces any existing flags.
            getIntent().setClass(getApplicationContext(), afterView);
            getIntent().setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(getIntent());
            // Passing 0, 0 turns off the transition animations, and finish removes the splash from
            // the back stack.
            overridePendingTransition(0, 0);
            finish();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }
}
