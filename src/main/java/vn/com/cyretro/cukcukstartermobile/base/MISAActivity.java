package vn.com.cyretro.cukcukstartermobile.base;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.firebase.analytics.FirebaseAnalytics;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;

/**
 * base activity dùng để kế thừa cho các activity của ứng dụng
 */
public abstract class MISAActivity extends AppCompatActivity {
    /**
     * đối tượng dùng để quản lý sự kiện của firebase
     */
    private FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Applies the app language first, then wraps the context for ViewPump, so inflated views get
     * both.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(MISACommon.localizeLanguage(newBase)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The orientation is locked on every activity: landscape on tablets and portrait on
        // phones.
        super.onCreate(savedInstanceState);
        try {
            //tablet cố định màn hình ngang, điện thoại cố định màn hình dọc
            if (MISACommon.isTab()) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }

            // [START shared_app_measurement]
            // Obtain the FirebaseAnalytics instance.
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
            // Reports the class simple name as both the screen name and the screen class to
            // Firebase Analytics.
            mFirebaseAnalytics.setCurrentScreen(this, getClass().getSimpleName(), getClass().getSimpleName());
            // [END shared_app_measurement]
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }
    /**
     * mô tả : put fragment
     **/
    public void putFragment(int layoutId, Fragment fragment) {
        // Hides the fragment currently in layoutId and adds the new one on top, with a back stack
        // entry, so Back restores the hidden fragment. If no fragment is in layoutId yet, nothing
        // is hidden.
        try {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            Fragment current = fm.findFragmentById(layoutId);
            if (current != null) {
                ft.hide(current);
            }
            ft.add(layoutId, fragment);
            ft.addToBackStack(fragment.getClass().getName());
            ft.commit();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * mô tả : replace fragment
     **/
    public void replaceFragment(int layoutId, Fragment fragment) {
        // Replaces without a back stack entry, so Back does not return to the previous fragment.
        try {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(layoutId, fragment);
            ft.commit();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }
}
