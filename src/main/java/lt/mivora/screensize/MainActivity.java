/*
 * Shows a live readout of screen, window, density and device values, and opens a description
 * dialog when a row is tapped. onCreate inflates the layout and binds the views. onResume starts a
 * loop in which scheduleDeviceSectionSetup runs setupDeviceSection and reposts itself on
 * contentArea every REFRESH_DELAY milliseconds, and onPause removes the pending post.
 * setupDeviceSection collects numbers from the helper getters (display metrics, the visible window
 * frame, the action bar and resources) and writes them as formatted text into the bound TextViews.
 * The fullScreen flag survives recreation through the saved-instance Bundle, is flipped from the
 * options menu and is applied again on resume.
 */
package lt.mivora.screensize;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

/**
 * Main application UI class.
 */
public class MainActivity extends ActionBarActivity {

    /**
     * Names the platform release the device runs. getCodeName maps Build.VERSION_CODES values to
     * these constants, and the readout shows the chosen constant's declared name.
     */
    public static enum AndroidCodeNames {
        BASE,
        BASE_1,
        CUPCAKE,
        DONUT,
        ECLAIR,
        ECLAIR_MR1,
        ECLAIR_MR2,
        FROYO,
        GINGERBREAD,
        GINGERBREAD_MR1,
        HONEYCOMB,
        HONEYCOMB_MR1,
        HONEYCOMB_MR2,
        ICE_CREAM_SANDWICH,
        ICE_CREAM_SANDWICH_MR1,
        JELLY_BEAN,
        JELLY_BEAN_MR1,
        JELLY_BEAN_MR2,
        KIT_KAT,
        UNKNOWN;

        /**
         * Switches on SDK_INT, and any level without a case, such as one above KITKAT, gives
         * UNKNOWN instead of failing. The VERSION_CODES fields are compile-time int constants that
         * are copied into the switch, so the mapping also works on devices older than the newest
         * case. Example: on API 19 the KITKAT case matches and the readout shows KIT_KAT.
         */
        public static AndroidCodeNames getCodeName() {
            AndroidCodeNames codeName;
            switch (Build.VERSION.SDK_INT) {
                case Build.VERSION_CODES.BASE:
                    codeName = BASE;
                    break;
                case Build.VERSION_CODES.BASE_1_1:
                    codeName = BASE_1;
                    break;
                case Build.VERSION_CODES.CUPCAKE:
                    codeName = CUPCAKE;
                    break;
                case Build.VERSION_CODES.DONUT:
                    codeName = DONUT;
                    break;
                case Build.VERSION_CODES.ECLAIR:
                    codeName = ECLAIR;
                    break;
                case Build.VERSION_CODES.ECLAIR_0_1:
                    codeName = ECLAIR_MR1;
                    break;
                case Build.VERSION_CODES.ECLAIR_MR1:
                    codeName = ECLAIR_MR2;
                    break;
                case Build.VERSION_CODES.FROYO:
                    codeName = FROYO;
                    break;
                case Build.VERSION_CODES.GINGERBREAD:
                    codeName = GINGERBREAD;
                    break;
                case Build.VERSION_CODES.GINGERBREAD_MR1:
                    codeName = GINGERBREAD_MR1;
                    break;
                case Build.VERSION_CODES.HONEYCOMB:
                    codeName = HONEYCOMB;
                    break;
                case Build.VERSION_CODES.HONEYCOMB_MR1:
                    codeName = HONEYCOMB_MR1;
                    break;
                case Build.VERSION_CODES.HONEYCOMB_MR2:
                    codeName = HONEYCOMB_MR2;
                    break;
                case Build.VERSION_CODES.ICE_CREAM_SANDWICH:
                    codeName = ICE_CREAM_SANDWICH;
                    break;
                case Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1:
                    codeName = ICE_CREAM_SANDWICH_MR1;
                    break;
                case Build.VERSION_CODES.JELLY_BEAN:
                    codeName = JELLY_BEAN;
                    break;
                case Build.VERSION_CODES.JELLY_BEAN_MR1:
                    codeName = JELLY_BEAN_MR1;
                    break;
                case Build.VERSION_CODES.JELLY_BEAN_MR2:
                    codeName = JELLY_BEAN_MR2;
                    break;
                case Build.VERSION_CODES.KITKAT:
                    codeName = KIT_KAT;
                    break;
                default:
                    codeName = UNKNOWN;
            }
            return codeName;
        }
    }

    /**
     * The bound fields below stay null until ButterKnife.inject runs in onCreate.
     */
    @InjectView(R.id.content_area)
    View contentArea;
    @InjectView(R.id.screen_size_resolution)
    TextView screenSizeResolutionView;
    @InjectView(R.id.status_bar_height)
    TextView statusBarHeightView;
    @InjectView(R.id.action_bar_height)
    TextView actionBarHeightView;
    @InjectView(R.id.application_window_size)
    TextView applicationWindowSizeView;
    @InjectView(R.id.content_area_top_position)
    TextView contentAreaTopPositionView;
    @InjectView(R.id.content_area_height)
    TextView contentAreaHeightView;
    @InjectView(R.id.content_area_bottom_position)
    TextView contentAreaBottomPositionView;
    /**
     * Kept as a plain View because only its visibility is changed, to GONE when the device has a
     * permanent menu key.
     */
    @InjectView(R.id.row_navigation_buttons_height)
    View navigationButtonsHeightRowView;
    @InjectView(R.id.navigation_buttons_height)
    TextView navigationButtonsHeightView;
    @InjectView(R.id.screen_density_group)
    TextView screenDensityGroupView;
    @InjectView(R.id.device_density_code)
    TextView deviceDensityCodeView;
    @InjectView(R.id.resource_folder)
    TextView resourceFolderView;
    @InjectView(R.id.actual_density)
    TextView actualDensityView;
    @InjectView(R.id.resolution_xdpi)
    TextView resolutionXdpiView;
    @InjectView(R.id.resolution_ydpi)
    TextView resolutionYdpiView;
    @InjectView(R.id.font_scale)
    TextView fontScaleView;
    /**
     * setupDeviceSection reads back the measured heights of the four example views and labels them
     * as the pixel sizes of 12, 24, 36 and 48 dp.
     */
    @InjectView(R.id.view_example_12dp)
    TextView viewExample12Dp;
    @InjectView(R.id.view_example_24dp)
    TextView viewExample24Dp;
    @InjectView(R.id.view_example_36dp)
    TextView viewExample36Dp;
    @InjectView(R.id.view_example_48dp)
    TextView viewExample48Dp;
    @InjectView(R.id.device_manufacturer_name)
    TextView deviceManufacturerNameView;
    @InjectView(R.id.device_model_name)
    TextView deviceModelNameView;
    @InjectView(R.id.android_code_name)
    TextView androidCodeName;
    @InjectView(R.id.android_version)
    TextView androidVersionView;
    @InjectView(R.id.android_api_level)
    TextView androidApiLevelView;
    @InjectView(R.id.bottom_marker)
    View bottomMarkerView;

    /**
     * Bundle key for fullScreen; onSaveInstanceState and onCreate must use the same key.
     */
    private static final String EXTRA_FULL_SCREEN = "fs";

    /**
     * Delay in milliseconds between refreshes, so about ten refreshes a second, each of which
     * reads every value again.
     */
    private static final int REFRESH_DELAY = 100;

    /**
     * The full-screen state chosen by the user. It is false on a new launch, flipped by the menu
     * item and written to the window by toggleFullscreen and onResume.
     */
    private boolean fullScreen;

    /**
     * Kept in a field so that the same instance is both posted and later removed, because
     * removeCallbacks matches runnables by identity. Inside run, the call resolves to the method
     * of the same name, not to this field.
     */
    Runnable scheduleDeviceSectionSetup = new Runnable() {
        @Override
        public void run() {
            scheduleDeviceSectionSetup();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // savedInstanceState is null on a first launch, so fullScreen keeps its default of false;
        // after recreation it brings back the state chosen from the menu.
        if (savedInstanceState != null) {
            fullScreen = savedInstanceState.getBoolean(EXTRA_FULL_SCREEN);
        }

        // setContentView must come before inject, since binding looks ids up in the inflated
        // layout, and any missing id makes onCreate throw.
        setContentView(R.layout.activity_main);
        ButterKnife.inject(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Sets the flag rather than flipping it, so that a resume without recreation, when the
        // flag is already on, leaves the window in full screen.
        if (fullScreen) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        // Runs the first refresh at once. Views may not be laid out yet, so heights such as
        // contentArea's can read 0 until a later tick.
        scheduleDeviceSectionSetup();
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Ends the refresh loop, so that each resume runs a single loop and none outlives the
        // activity.
        contentArea.removeCallbacks(scheduleDeviceSectionSetup);
    }

    /**
     * Refreshes all values, then schedules itself again after REFRESH_DELAY. The loop ends when
     * onPause removes it, or when contentArea is null after the view injector's reset clears the
     * fields.
     */
    private void scheduleDeviceSectionSetup() {
        if (contentArea != null) {
            setupDeviceSection();
            // Posting through the view queues the runnable on the UI thread, and onPause's
            // removeCallbacks on the same view cancels it.
            contentArea.postDelayed(scheduleDeviceSectionSetup, REFRESH_DELAY);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        // Returning true lets the inflated menu be shown.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // handled starts as true so every case this activity handles reports the event as
        // consumed; only unmatched ids go to the superclass, whose answer is returned.
        boolean handled = true;

        int id = item.getItemId();
        switch (id) {
            case R.id.menu_toggle_full_screen:
                // The field is flipped first and the window bit after it. Both flip, so they stay
                // in step as long as the window flag matched fullScreen before the tap.
                fullScreen = !fullScreen;
                toggleFullscreen();
                break;

            case R.id.menu_send_feedback_email:
                sendFeedbackEmail();
                break;

            case R.id.menu_translate:
                sendTranslationRequestEmail();
                break;

            case R.id.menu_rate_on_google_play:
                IntentUtils.openGooglePlayOurApp(this);
                break;

            case R.id.menu_about:
                showAboutDialog();
                break;

            default:
                // Ids not listed above, such as the home button, are left to ActionBarActivity.
                handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    /**
     * XOR flips only FLAG_FULLSCREEN and keeps the other flags. The changed params are passed back
     * through setAttributes so that the window applies them.
     */
    private void toggleFullscreen() {
        WindowManager.LayoutParams attrs = getWindow().getAttributes();
        attrs.flags ^= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setAttributes(attrs);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the field rather than reading the window flag, so onCreate and onResume restore
        // what the user last chose.
        outState.putBoolean(EXTRA_FULL_SCREEN, fullScreen);
    }

    private void showAboutDialog() {
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.about_dialog_title))
                .setMessage(getString(R.string.about_dialog_message))
                .setPositiveButton(getString(R.string.about_dialog_close_button), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The close button only dismisses the dialog; no state changes.
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Runs on every refresh tick: it reads the metrics and layout sizes, then writes text into
     * every bound label. The content area's bottom position is the sum of the status bar, action
     * bar and content heights, for example 63 + 147 + 1584 = 1794 px.
     */
    private void setupDeviceSection() {
        String densityCode = getDensityString(getDisplayMetrics());
        int statusBarHeight = getStatusBarHeight();
        int actionBarHeight = getActionBarHeight();
        int contentAreaHeight = getContentAreaHeight();
        int contentAreaBottomPosition = statusBarHeight + actionBarHeight + contentAreaHeight;

        float density = getDisplayMetrics().density;
        // Averages the horizontal and vertical physical dpi, for example xdpi 400 and ydpi 402
        // give 401.0, shown as 401.00dpi.
        float actualDensity = (getDisplayMetrics().xdpi + getDisplayMetrics().ydpi) / 2f;

        // Screen section values.
        screenSizeResolutionView.setText(getDisplayHeightPixels() + "x" + getDisplayWidthPixels());

        // Android section values.
        statusBarHeightView.setText(formatPixels(statusBarHeight, density));
        actionBarHeightView.setText(formatPixels(actionBarHeight, density));
        // Each call to getApplicationWindowSize builds a new Rect from the current window, so this
        // line reads the frame twice.
        applicationWindowSizeView.setText(getApplicationWindowSize().height() + "x" + getApplicationWindowSize().width());
        // The top position is the visible frame's top plus the action bar height, for example 63 +
        // 147 gives 210px.
        contentAreaTopPositionView.setText((getApplicationWindowSize().top + actionBarHeight) + "px");
        contentAreaHeightView.setText(formatPixels(contentAreaHeight, density));
        contentAreaBottomPositionView.setText(contentAreaBottomPosition + "px");
        // GONE takes the row out of the layout so it leaves no gap, yet the value below is still
        // computed and set.
        navigationButtonsHeightRowView.setVisibility(hasPermanentMenuKey() ? View.GONE : View.VISIBLE);
        navigationButtonsHeightView.setText(getNavigationBarSize() + "px");

        // Density section values.
        screenDensityGroupView
                .setText(getDisplayMetrics().densityDpi + "dpi (x" + density + ")");
        deviceDensityCodeView.setText(densityCode);
        // The string is resolved with the current configuration, so its value follows whichever
        // qualified values folder the system picked for this device.
        resourceFolderView.setText("res/" + getString(R.string.resource_folder_selector));
        actualDensityView.setText(formatDensity(actualDensity));
        resolutionXdpiView.setText(formatDensity(getDisplayMetrics().xdpi));
        resolutionYdpiView.setText(formatDensity(getDisplayMetrics().ydpi));

        // Extra section values.
        fontScaleView.setText(Float.toString(getFontScale()));

        // dp examples
        viewExample12Dp.setText("12dp = " + viewExample12Dp.getHeight() + "px");
        viewExample24Dp.setText("24dp = " + viewExample24Dp.getHeight() + "px");
        viewExample36Dp.setText("36dp = " + viewExample36Dp.getHeight() + "px");
        viewExample48Dp.setText("48dp = " + viewExample48Dp.getHeight() + "px");

        // Device name section values.
        deviceManufacturerNameView.setText(Build.MANUFACTURER);
        deviceModelNameView.setText(Build.MODEL);

        // Android system section.
        androidCodeName.setText(AndroidCodeNames.getCodeName().toString());
        androidVersionView.setText(Build.VERSION.RELEASE);
        androidApiLevelView.setText(String.valueOf(Build.VERSION.SDK_INT));
    }

    private String formatDensity(float value) {
        // String.format uses the default locale, so the decimal separator may be a comma; for
        // example 401.0 becomes 401.00dpi.
        return String.format("%.2fdpi", value);
    }

    private String formatPixels(int pixels, float density) {
        // Converts pixels to dip by dividing by density, and %.0f rounds the result: 75 px at
        // density 3.0 gives 75px (25dip).
        return String.format("%dpx (%.0fdip)", pixels, pixels / density);
    }

    private int getStatusBarHeight() {
        // Takes the visible display frame's top offset as the status bar height, so it reads 0
        // whenever that frame starts at the top edge.
        return getApplicationWindowSize().top;
    }

    private int getDisplayWidthPixels() {
        return getDisplayMetrics().widthPixels;
    }

    private int getDisplayHeightPixels() {
        return getDisplayMetrics().heightPixels;
    }

    private float getFontScale() {
        return getResources().getConfiguration().fontScale;
    }

    private int getContentAreaHeight() {
        // Reads 0 before the first layout pass.
        return contentArea.getHeight();
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    private boolean hasPermanentMenuKey() {
        // Before API level 14 the method returns false, so the navigation row stays visible on
        // those devices.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            // ViewConfiguration.hasPermanentMenuKey() is not available before API level 14.
            return false;
        } else {
            // Use ViewConfiguration.hasPermanentMenuKey() available since Android 4.
            return ViewConfiguration.get(getApplicationContext()).hasPermanentMenuKey();
        }
    }

    private DisplayMetrics getDisplayMetrics() {
        DisplayMetrics displayMetrics;
        // getRealMetrics reports the whole display, while the resources' metrics may leave out
        // space taken by system bars; devices below API 17 only get the latter.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // Since API 17 Display object has a method to get real metrics.
            displayMetrics = new DisplayMetrics();
            Display display = getWindowManager().getDefaultDisplay();
            display.getRealMetrics(displayMetrics);
        } else {
            displayMetrics = getResources().getDisplayMetrics();
        }
        return displayMetrics;
    }

    private int getNavigationBarSize() {
        int result = 0;

        // getIdentifier returns 0 when the platform defines no such dimension, which leaves result
        // at 0. It reads a dimension resource, not the bar on screen, so it reports the defined
        // size even where the row is hidden.
        int resourceId = getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }

        return result;
    }

    private int getActionBarHeight() {
        // Reads the support action bar's current height, which is 0 until that bar has been laid
        // out.
        return getSupportActionBar().getHeight();
    }

    private Rect getApplicationWindowSize() {
        Rect rectangle = new Rect();
        // getWindowVisibleDisplayFrame fills the Rect with the part of the window not covered by
        // system decorations, in screen coordinates.
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rectangle);
        return rectangle;
    }

    /**
     * Matches only the exact bucket constants, so any densityDpi in between, such as 420, falls
     * through to unknown. The method is static and depends only on its argument.
     */
    private static String getDensityString(DisplayMetrics displayMetrics) {
        String densityCode;
        switch (displayMetrics.densityDpi) {
            case DisplayMetrics.DENSITY_LOW:
                densityCode = "ldpi";
                break;
            case DisplayMetrics.DENSITY_MEDIUM:
                densityCode = "mdpi";
                break;
            case DisplayMetrics.DENSITY_TV:
                densityCode = "tvdpi";
                break;
            case DisplayMetrics.DENSITY_HIGH:
                densityCode = "hdpi";
                break;
            case DisplayMetrics.DENSITY_XHIGH:
                densityCode = "xhdpi";
                break;
            case DisplayMetrics.DENSITY_XXHIGH:
                densityCode = "xxhdpi";
                break;
            case DisplayMetrics.DENSITY_XXXHIGH:
                densityCode = "xxxhdpi";
                break;
            default:
                densityCode = "unknown";
        }
        return densityCode;
    }

    private void sendFeedbackEmail() {
        String emailAddress = getString(R.string.feedback_email);
        // ACTION_SENDTO with a mailto Uri lets only email apps handle the intent, and
        // createChooser asks the user to pick one each time. The address comes from resources and
        // the subject is the application name.
        Intent intent = new Intent(Intent.ACTION_SENDTO,
                Uri.fromParts("mailto", emailAddress, null));
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.application_name));
        startActivity(Intent.createChooser(intent,
                getString(R.string.dialog_send_feedback_email)));
    }

    private void sendTranslationRequestEmail() {
        String emailAddress = getString(R.string.feedback_email);
        Intent intent = new Intent(Intent.ACTION_SENDTO,
                Uri.fromParts("mailto", emailAddress, null));
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.application_name));
        // Builds the same intent as sendFeedbackEmail, adding a prefilled body that asks how to
        // help with a translation.
        intent.putExtra(Intent.EXTRA_TEXT,
                "Hi,\n" +
                        "How could I help to translate Screen Size and Density application?\n" +
                        "I want to translate it to [insert language name].\n\nThanks."
        );
        startActivity(Intent.createChooser(intent,
                getString(R.string.dialog_send_feedback_email)));
    }

    /**
     * These ids must match the rows that the view injector wires to onRowClick; each click passes
     * in the row view itself.
     */
    @OnClick({
            R.id.row_screen_size_resolution,
            R.id.row_status_bar_height,
            R.id.row_action_bar_height,
            R.id.row_application_window_size,
            R.id.row_content_area_top_position,
            R.id.row_content_area_height,
            R.id.row_content_area_bottom_position,
            R.id.row_navigation_buttons_height,
            R.id.row_screen_density_group,
            R.id.row_actual_density,
            R.id.row_device_density_code,
            R.id.row_resources_folder,
            R.id.row_resolution_xdpi,
            R.id.row_resolution_ydpi,
            R.id.row_font_scale,
            R.id.row_device_manufacturer_name,
            R.id.row_device_model_name,
            R.id.row_android_code_name,
            R.id.row_android_version,
            R.id.row_api_level
    })
    public void onRowClick(View row) {
        // 0 means no description; every id in the annotation has a case, so it stays 0 only when
        // onRowClick gets some other view.
        int dialogId = 0;
        switch (row.getId()) {
            case R.id.row_screen_size_resolution:
                dialogId = R.string.screen_size_resolution_description;
                break;
            case R.id.row_status_bar_height:
                dialogId = R.string.status_bar_height_description;
                break;
            case R.id.row_action_bar_height:
                dialogId = R.string.action_bar_height_description;
                break;
            case R.id.row_application_window_size:
                dialogId = R.string.application_window_size_description;
                break;
            case R.id.row_content_area_top_position:
                dialogId = R.string.content_area_top_position_description;
                break;
            case R.id.row_content_area_height:
                dialogId = R.string.content_area_height_description;
                break;
            case R.id.row_content_area_bottom_position:
                dialogId = R.string.content_area_bottom_position_description;
                break;
            case R.id.row_navigation_buttons_height:
                dialogId = R.string.navigation_buttons_height_description;
                break;
            case R.id.row_screen_density_group:
                dialogId = R.string.screen_density_group_description;
                break;
            case R.id.row_device_density_code:
                dialogId = R.string.device_density_code_description;
                break;
            case R.id.row_resources_folder:
                dialogId = R.string.resources_folder_description;
                break;
            case R.id.row_actual_density:
                dialogId = R.string.actual_density_description;
                break;
            case R.id.row_resolution_xdpi:
                dialogId = R.string.resolution_xdpi_description;
                break;
            case R.id.row_resolution_ydpi:
                dialogId = R.string.resolution_ydpi_description;
                break;
            case R.id.row_font_scale:
                dialogId = R.string.font_scale_description;
                break;
            case R.id.row_device_manufacturer_name:
                dialogId = R.string.device_manufacturer_name_description;
                break;
            case R.id.row_device_model_name:
                dialogId = R.string.device_model_name_description;
                break;
            case R.id.row_android_code_name:
                dialogId = R.string.android_code_name_description;
                break;
            case R.id.row_android_version:
                dialogId = R.string.android_version_description;
                break;
            case R.id.row_api_level:
                dialogId = R.string.android_api_level_description;
                break;
        }

        if (dialogId != 0) {
            // Passes the string resource id of the chosen row's description to Dialogs.show.
            Dialogs.show(this, dialogId);
        }
    }

}
