/*
 * From Login, the help icon must open IntroProductActivity with non-empty text and the
 * product-info toolbar title, and its leading icon must finish it.
 */
package vn.com.cyretro.cukcukstartermobile.view.main.introproduct;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.Test;

import vn.com.cyretro.cukcukstartermobile.AppTestBase;
import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.view.main.login.LoginActivity;

/** The help icon on the login screen opens the product introduction; back returns to Login. */
public class IntroProductTest extends AppTestBase {
    @Test
    public void helpIconShowsIntroduction() throws Exception {
        assertEquals(LoginActivity.class, startApp().getClass());
        click(R.id.imgHelp);
        assertEquals(IntroProductActivity.class, screen.getClass());
        assertTrue(((TextView) screen.findViewById(R.id.tvIntroProduct)).getText().length() > 0);
        assertEquals(screen.getString(R.string.label_info_product), ((TextView) screen.findViewById(R.id.tvToolBarTitle)).getText().toString());
        // The test checks only that the activity is finishing, not which screen comes next.
        click(R.id.imgLeadingIcon);
        assertTrue(screen.isFinishing());
    }
}
