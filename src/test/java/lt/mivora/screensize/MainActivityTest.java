/*
 * Robolectric tests that drive MainActivity at an xhdpi configuration and check what its rows
 * show, how its refresh loop follows the lifecycle, what each row's click opens and what each
 * options-menu item starts. Each test gets a fresh controller, so lifecycle state never leaks
 * between tests. The main looper is paused, so delayed refreshes run only when a test advances it
 * with idleFor. The static helpers pick and isFullScreen are shared with ScreenSizeTest. Tests
 * read the activity from controller.get() after recreate, because recreation replaces the
 * instance.
 */
package lt.mivora.screensize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowViewConfiguration;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class MainActivityTest {

    /**
     * JUnit builds a new test instance per test method, so each test drives its own activity
     * through this controller.
     */
    private final ActivityController<MainActivity> controller =
            Robolectric.buildActivity(MainActivity.class);

    /** Starts the screen and lets the refresh loop run a few times. */
    private MainActivity start() {
        MainActivity activity = controller.setup().get();
        // Advancing the paused main looper by 300 ms runs the delayed refresh tasks that setup
        // queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        return activity;
    }

    private static String text(Activity activity, int id) {
        // Throws if the id is missing from the layout or is not a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Picks the item from the menu that the activity itself inflates, as the user does. */
    static void pick(Activity activity, int itemId) {
        // The menu is filled by the activity's own inflation, so an id that the menu does not
        // inflate gives a null item.
        RoboMenu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        // FEATURE_OPTIONS_PANEL routes the selection the same way a tap in the options menu does.
        activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, menu.findItem(itemId));
    }

    static boolean isFullScreen(Activity activity) {
        int flags = activity.getWindow().getAttributes().flags;
        // FLAG_FULLSCREEN is a single bit, so any other window flags do not affect the result.
        return (flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
    }

    private static void assertClosesOnItsButton(AlertDialog dialog) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the dismissal finish before the dialog is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void mainScreenFillsItsValuesAndRefreshesThemAfterLayout() {
        MainActivity activity = start();

        // xhdpi is the 320 dpi bucket, a scale of 2.0.
        assertEquals("320dpi (x2.0)", text(activity, R.id.screen_density_group));
        assertEquals("xhdpi", text(activity, R.id.device_density_code));
        assertEquals("res/values-xhdpi", text(activity, R.id.resource_folder));
        // A 56 dip bar at scale 2.0 gives 56 × 2 = 112 px.
        assertEquals("112px (56dip)", text(activity, R.id.action_bar_height));
        // The examples read 0 until the first layout pass: only a refresh shows their size.
        assertEquals("48dp = 96px", text(activity, R.id.view_example_48dp));
        assertEquals("UNKNOWN", text(activity, R.id.android_code_name));
        assertEquals("35", text(activity, R.id.android_api_level));
    }

    @Test
    public void refreshStopsWhilePausedAndStartsAgainOnResume() {
        MainActivity activity = start();
        // After the pause, the text is blanked so that a running refresh would show by writing it
        // back.
        controller.pause();
        ((TextView) activity.findViewById(R.id.font_scale)).setText("");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals("", text(activity, R.id.font_scale));

        controller.resume();
        // 1.0 is the default font scale, so seeing it again means resume has refreshed the row.
        assertEquals("1.0", text(activity, R.id.font_scale));
    }

    @Test
    @Config(qualifiers = "400dpi")
    public void densityOutsideTheBucketsHasNoCodeButPicksTheNearestFolder() {
        // 400 dpi lies 80 from both 320 and 480, and the expected folder is the higher xxhdpi one.
        MainActivity activity = start();

        assertEquals("unknown", text(activity, R.id.device_density_code));
        assertEquals("res/values-xxhdpi", text(activity, R.id.resource_folder));
    }

    @Test
    public void navigationButtonsRowIsHiddenOnlyWithAPermanentMenuKey() {
        // The menu-key flag is changed while the screen runs, so the row must follow it on later
        // refreshes and not only at creation.
        ShadowViewConfiguration.setHasPermanentMenuKey(true);
        MainActivity activity = start();
        assertEquals(View.GONE, activity.findViewById(R.id.row_navigation_buttons_height).getVisibility());

        ShadowViewConfiguration.setHasPermanentMenuKey(false);
        // Nothing but the refresh loop runs here, so only a refresh within these 100 ms can show
        // the row again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.row_navigation_buttons_height).getVisibility());
    }

    @Test
    public void eachRowOpensItsDescriptionAndOkClosesIt() {
        MainActivity activity = start();
        // Each pair holds a row's view id and the string that its dialog must show.
        int[][] rows = {
                {R.id.row_screen_size_resolution, R.string.screen_size_resolution_description},
                {R.id.row_status_bar_height, R.string.status_bar_height_description},
                {R.id.row_action_bar_height, R.string.action_bar_height_description},
                {R.id.row_application_window_size, R.string.application_window_size_description},
                {R.id.row_content_area_top_position, R.string.content_area_top_position_description},
                {R.id.row_content_area_height, R.string.content_area_height_description},
                {R.id.row_content_area_bottom_position, R.string.content_area_bottom_position_description},
                {R.id.row_navigation_buttons_height, R.string.navigation_buttons_height_description},
                {R.id.row_screen_density_group, R.string.screen_density_group_description},
                {R.id.row_actual_density, R.string.actual_density_description},
                {R.id.row_device_density_code, R.string.device_density_code_description},
                {R.id.row_resources_folder, R.string.resources_folder_description},
                {R.id.row_resolution_xdpi, R.string.resolution_xdpi_description},
                {R.id.row_resolution_ydpi, R.string.resolution_ydpi_description},
                {R.id.row_font_scale, R.string.font_scale_description},
                {R.id.row_device_manufacturer_name, R.string.device_manufacturer_name_description},
                {R.id.row_device_model_name, R.string.device_model_name_description},
                {R.id.row_android_code_name, R.string.android_code_name_description},
                {R.id.row_android_version, R.string.android_version_description},
                {R.id.row_api_level, R.string.android_api_level_description},
        };
        for (int[] row : rows) {
            // performClick returns true only when the row has a click listener.
            assertTrue(activity.findViewById(row[0]).performClick());
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(dialog.isShowing());
            assertEquals(activity.getString(row[1]), shadowOf(dialog).getMessage().toString());

            // Each dialog is closed before the next row is clicked, so getLatestAlertDialog always
            // returns the one just opened.
            assertClosesOnItsButton(dialog);
        }
    }

    @Test
    public void fullScreenTogglesAndIsKeptOverPauseAndRecreation() {
        // The toggle is picked on the instance that start returns, and every later check reads
        // controller.get().
        pick(start(), R.id.menu_toggle_full_screen);
        assertTrue(isFullScreen(controller.get()));

        controller.pause().resume();
        assertTrue(isFullScreen(controller.get()));

        // Recreation builds a new activity, so full screen must come back from saved state and not
        // from the old window.
        controller.recreate();
        assertTrue(isFullScreen(controller.get()));

        pick(controller.get(), R.id.menu_toggle_full_screen);
        assertFalse(isFullScreen(controller.get()));
    }

    /** The mail intent inside the chooser that the menu item started. */
    private static Intent startedMail(Activity activity) {
        // getNextStartedActivity takes the intent off the queue, and returns null if nothing was
        // started.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        // For a mailto link the scheme-specific part is the address.
        assertEquals(activity.getString(R.string.feedback_email), mail.getData().getSchemeSpecificPart());
        assertEquals(activity.getString(R.string.application_name),
                mail.getStringExtra(Intent.EXTRA_SUBJECT));
        return mail;
    }

    @Test
    public void sendFeedbackOffersAMailToTheFeedbackAddress() {
        MainActivity activity = start();
        pick(activity, R.id.menu_send_feedback_email);

        // Feedback starts a mail with a subject but no body.
        assertEquals(null, startedMail(activity).getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void translateOffersTheMailWithTheRequestBody() {
        MainActivity activity = start();
        pick(activity, R.id.menu_translate);

        assertTrue(startedMail(activity).getStringExtra(Intent.EXTRA_TEXT)
                .contains("I want to translate it to"));
    }

    @Test
    public void rateOpensThisAppsGooglePlayPage() {
        MainActivity activity = start();
        pick(activity, R.id.menu_rate_on_google_play);

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The package in the link is this app's package, as IntentUtils builds it.
        assertEquals("market://details?id=lt.mivora.screensize", intent.getDataString());
    }

    @Test
    public void aboutShowsTheDialogAndCloseDismissesIt() {
        MainActivity activity = start();
        pick(activity, R.id.menu_about);

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.about_dialog_title), shadowOf(dialog).getTitle().toString());
        assertEquals(activity.getString(R.string.about_dialog_message), shadowOf(dialog).getMessage().toString());

        assertClosesOnItsButton(dialog);
    }
}
