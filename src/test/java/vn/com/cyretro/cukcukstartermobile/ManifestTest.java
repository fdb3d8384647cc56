package vn.com.cyretro.cukcukstartermobile;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ManifestTest {
    /** The app starts from the manifest's launcher activity, with the resources aapt built. */
    @Test
    public void launcherIsSplashActivity() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        List<ResolveInfo> found = context.getPackageManager().queryIntentActivities(launcher, 0);
        assertEquals(1, found.size());
        assertEquals("vn.com.cyretro.cukcukstartermobile.view.main.SplashActivity", found.get(0).activityInfo.name);
        assertEquals("CukCuk Starter", context.getString(R.string.app_name));
    }
}
