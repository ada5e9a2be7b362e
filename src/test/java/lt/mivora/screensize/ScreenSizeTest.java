/*
 * Robolectric tests for the ScreenSize activity on a 360 × 640 dp xhdpi screen. They check its
 * single text's figures and its full-screen toggle, including the toggle surviving recreation. The
 * menu helpers come from MainActivityTest.
 */
package lt.mivora.screensize;

import static lt.mivora.screensize.MainActivityTest.isFullScreen;
import static lt.mivora.screensize.MainActivityTest.pick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ScreenSizeTest {

    /**
     * Each test instance creates and sets up its own activity here, before any test body runs.
     */
    private final ActivityController<ScreenSize> controller =
            Robolectric.buildActivity(ScreenSize.class).setup();

    private static String text(Activity activity) {
        return ((TextView) activity.findViewById(R.id.screen_size_tv)).getText().toString();
    }

    @Test
    public void textReportsTheSizesLessTheStatusBarOfTheDensity() {
        // 360 × 640 dp at scale 2.0 gives 720 × 1280 px, and the application height is 1280 − 46 =
        // 1234.
        assertEquals("Device size: 720x1280\n"
                + "Application size: 720x1234\n"
                + "Status bar height: 46\n"
                + "Density: DisplayMetrics.DENSITY_XHIGH\n"
                + "Density resource: xhdpi\n\n"
                + "The menu toggles full screen.", text(controller.get()));
    }

    @Test
    @Config(qualifiers = "400dpi")
    public void densityOutsideTheListHasTheDefaultStatusBar() {
        String text = text(controller.get());

        // The text is passed as the failure message, so a mismatch prints what the screen showed.
        assertTrue(text, text.contains("Status bar height: 25\nDensity: N/A\n"));
    }

    @Test
    public void menuTogglesFullScreenAndRecreationRestoresIt() {
        pick(controller.get(), R.id.menu_toggle_full_screen);
        assertTrue(isFullScreen(controller.get()));
        // In full screen the application takes the whole 1280 px height and reports no status bar.
        assertTrue(text(controller.get()).contains("Application size: 720x1280\nStatus bar height: 0\n"));

        pick(controller.get(), R.id.menu_toggle_full_screen);
        assertFalse(isFullScreen(controller.get()));
        assertTrue(text(controller.get()).contains("Application size: 720x1234\nStatus bar height: 46\n"));

        // Full screen is switched on again just before recreation, so the checks below show the
        // new instance restoring it.
        pick(controller.get(), R.id.menu_toggle_full_screen);
        controller.recreate();
        assertTrue(isFullScreen(controller.get()));
        assertTrue(text(controller.get()).contains("Status bar height: 0\n"));
    }
}
