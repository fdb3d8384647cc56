/*
 * Keeps one FirebaseAnalytics handle, built from the application context, behind a lazily created
 * shared instance. Callers can then log events, set the current screen and set user properties
 * without passing a context of their own.
 */
package vn.com.cyretro.cukcukstartermobile.worker.firebase;

import android.app.Activity;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import vn.com.cyretro.cukcukstartermobile.base.MyApplication;

public class FirebaseAnalyticUtils {
    private static FirebaseAnalyticUtils instance;
    /**
     * firebase tracking event
     */
    private FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Creates the instance on the first call. There is no locking, and because the constructor is
     * public, other instances can still be made directly.
     */
    public static FirebaseAnalyticUtils getInstance() {
        if (instance == null) {
            instance = new FirebaseAnalyticUtils();
        }
        return instance;
    }

    /**
     * MyApplication must already be set up, because the application context is taken from it here.
     */
    public FirebaseAnalyticUtils() {
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(MyApplication.getInstance().getApplicationContext());
    }

    public void logEvent(String eventName, Bundle param) {
        mFirebaseAnalytics.logEvent(eventName, param);
    }

    public void setCurrentScreenName(Activity activity,String screenName, String screenClass) {
        mFirebaseAnalytics.setCurrentScreen(activity,screenName,screenClass);
    }

    public void setUserProperty(String key, String value) {
        mFirebaseAnalytics.setUserProperty(key, value);
    }
}
