/*
 * Inflates every file in src/main/res/layout under AppTheme and collects each failure as "name:
 * exception", so one run reports all broken layouts; the test passes only when that list is empty.
 */
package vn.com.cyretro.cukcukstartermobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Every layout the app ships inflates under the app's theme, with the view classes it names. */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {
    @Test
    public void everyLayoutInflates() throws Exception {
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        List<String> failed = new ArrayList<>();
        // The relative path resolves from the working directory; if the folder is not found, list
        // returns null, which the next assert catches.
        String[] files = new File("src/main/res/layout").list();
        assertNotNull(files);
        for (String file : files) {
            // Stripping ".xml" gives the R.layout field name; a file with no matching field fails
            // getField and is reported like an inflate error.
            String name = file.replace(".xml", "");
            try {
                int id = R.layout.class.getField(name).getInt(null);
                // The FrameLayout parent supplies layout params for the root's attributes, and
                // false keeps the inflated view unattached.
                inflater.inflate(id, new FrameLayout(context), false);
            } catch (Throwable e) {
                failed.add(name + ": " + e);
            }
        }
        // Comparing with an empty list prints every failure in the assertion message.
        assertEquals(new ArrayList<String>(), failed);
    }
}
