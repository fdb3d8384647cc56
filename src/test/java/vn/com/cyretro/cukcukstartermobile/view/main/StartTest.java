/*
 * Two start-up tests through the shared base: a fresh install must land on Login with the image
 * folder filled, and a signed-in session with a set-up restaurant must land on Main.
 */
package vn.com.cyretro.cukcukstartermobile.view.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import vn.com.cyretro.cukcukstartermobile.AppTestBase;
import vn.com.cyretro.cukcukstartermobile.enums.ERestaurantType;
import vn.com.cyretro.cukcukstartermobile.view.main.login.LoginActivity;
import vn.com.cyretro.cukcukstartermobile.worker.util.DataCukCukIniter;

/** The launcher activity sets up the data layer and opens Login, or Main when logged in and set up. */
public class StartTest extends AppTestBase {
    @Test
    public void newInstallOpensLogin() throws Exception {
        assertEquals(LoginActivity.class, startApp().getClass());
        // list returns null for a missing folder, so the null check turns a folder that was never
        // created into a failure.
        String[] pictures = new java.io.File(DataCukCukIniter.mImageFolderFullPath).list();
        assertTrue(pictures != null && pictures.length > 0);
    }

    @Test
    public void loggedInAndSetUpOpensMain() throws Exception {
        signIn();
        setUpRestaurant(ERestaurantType.CAFE);
        assertEquals(MainActivity.class, startApp().getClass());
    }
}
