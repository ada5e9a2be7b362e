/*
 * Displays the device's screen resolution, the area left for the app after subtracting an
 * estimated status bar height, that height, and the display density. The status bar height is not
 * measured; it is looked up from densityDpi in a fixed table of pixel constants. A menu item flips
 * fullScreen, which swaps window flags, requests a relayout and rewrites the text. The flag is
 * saved to and restored from the instance state bundle so the mode survives recreation.
 */
package lt.mivora.screensize;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

public class ScreenSize extends Activity {
	/**
	 * Status bar heights in pixels, one per density bucket, chosen in getStatusBarHeight.
	 */
	private static final int TV_DPI_STATUS_BAR_HEIGHT = 110;
	/**
	 * Fallback height for any densityDpi not matched by the switch.
	 */
	private static final int DEFAULT_DPI_STATUS_BAR_HEIGHT = 25;
	private static final int LOW_DPI_STATUS_BAR_HEIGHT = 19;
	private static final int MEDIUM_DPI_STATUS_BAR_HEIGHT = 25;
	private static final int HIGH_DPI_STATUS_BAR_HEIGHT = 38;
	private static final int XHIGH_DPI_STATUS_BAR_HEIGHT = 46;
	private static final int XXHIGH_DPI_STATUS_BAR_HEIGHT = 55;
	private static final String FULL_SCREEN = "FULL_SCREEN";
	/**
	 * When true, the reported status bar height is 0 and the app height equals the full display
	 * height.
	 */
	boolean fullScreen = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.screen_size);

		showScreenSize();
	}

	private void showScreenSize() {
		TextView screenSizeTV = (TextView) findViewById(R.id.screen_size_tv);
		// For example, at DENSITY_HIGH this is 38, so a 480x800 display is reported with an app
		// area of 480x762.
		int statusBarHeight = getStatusBarHeight();

		DisplayMetrics displaymetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		int height = displaymetrics.heightPixels;
		int width = displaymetrics.widthPixels;

		screenSizeTV.setText(getResources().getString(R.string.screen_size_device)
				+ width + "x" + height 
				+ getResources().getString(R.string.screen_size_application)
				+ width + "x" + (height - (fullScreen ? 0 : statusBarHeight))
				+ getResources().getString(R.string.screen_size_statusbar)
				+ (fullScreen ? 0 : statusBarHeight) 
				+ getResources().getString(R.string.screen_size_density)
				+ getDisplayMetricsDescription()
				+ getResources().getString(R.string.screen_size_density_resource)
				+ getDisplayDensityDescription()
				+ getResources().getString(R.string.screen_size_hint));
	}
	


	private String getDisplayDensityDescription() {
	    // Reads the density string resource, lowercased; its value depends on which resource
	    // variant the system selects.
	    return getString(R.string.density).toLowerCase();
	}

	private String getDisplayMetricsDescription() {
		DisplayMetrics displayMetrics = getDisplayMetrics();
		// Only exact matches on the six listed constants get a name; any other densityDpi yields
		// N/A. Keep these cases in step with getStatusBarHeight.
		switch (displayMetrics.densityDpi) {
			case DisplayMetrics.DENSITY_LOW: return "DisplayMetrics.DENSITY_LOW";
			case DisplayMetrics.DENSITY_DEFAULT: return "DisplayMetrics.DENSITY_DEFAULT";
			case DisplayMetrics.DENSITY_HIGH: return "DisplayMetrics.DENSITY_HIGH";
			case DisplayMetrics.DENSITY_TV: return "DisplayMetrics.DENSITY_TV";
			case DisplayMetrics.DENSITY_XHIGH: return "DisplayMetrics.DENSITY_XHIGH";
			case DisplayMetrics.DENSITY_XXHIGH: return "DisplayMetrics.DENSITY_XXHIGH";
			default: return "N/A";
		}
	}

	private int getStatusBarHeight() {
		DisplayMetrics displayMetrics = getDisplayMetrics();
		switch (displayMetrics.densityDpi) {
			case DisplayMetrics.DENSITY_LOW: return LOW_DPI_STATUS_BAR_HEIGHT;
			// DENSITY_DEFAULT has the same value as DENSITY_MEDIUM, so this case covers
			// medium-density screens.
			case DisplayMetrics.DENSITY_DEFAULT: return MEDIUM_DPI_STATUS_BAR_HEIGHT;
			case DisplayMetrics.DENSITY_HIGH: return HIGH_DPI_STATUS_BAR_HEIGHT;
			case DisplayMetrics.DENSITY_TV: return TV_DPI_STATUS_BAR_HEIGHT;
			case DisplayMetrics.DENSITY_XHIGH: return XHIGH_DPI_STATUS_BAR_HEIGHT;
			case DisplayMetrics.DENSITY_XXHIGH: return XXHIGH_DPI_STATUS_BAR_HEIGHT;
			default: return DEFAULT_DPI_STATUS_BAR_HEIGHT;
		}
	}

	/**
	 * Returns {@link DisplayMetrics} of the default display.
	 *
	 * @return {@link DisplayMetrics}
	 */
	private DisplayMetrics getDisplayMetrics() {
		// A new object is filled on each call, so callers always get the display's current
		// metrics.
		DisplayMetrics displayMetrics = new DisplayMetrics();
		WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		Display display = windowManager.getDefaultDisplay();
		display.getMetrics(displayMetrics);
		return displayMetrics;
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.activity_main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = true;
		// Handle item selection
		switch (item.getItemId()) {
		case R.id.menu_toggle_full_screen:
			// Toggles the mode; updateFullscreenStatus stores the new value and refreshes the
			// text.
			updateFullscreenStatus(!fullScreen);
			break;
		default:
			result = super.onOptionsItemSelected(item);
		}
		return result;
	}

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Stores the mode so onRestoreInstanceState can reapply it after recreation.
        outState.putBoolean(FULL_SCREEN, fullScreen);
        super.onSaveInstanceState(outState);
    }
    
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
		// onCreate has already drawn the text with fullScreen false, so the window flags and the
		// text must be reapplied here.
		fullScreen = savedInstanceState.getBoolean(FULL_SCREEN);
        updateFullscreenStatus(fullScreen);
        super.onRestoreInstanceState(savedInstanceState);
    }
	

	private void updateFullscreenStatus(boolean bUseFullscreen)
	{
		if(bUseFullscreen)
		{
			fullScreen = true;
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
			// Each branch sets one flag and clears its opposite, so the two flags are never set
			// together.
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
		}
		else
		{
			fullScreen = false;
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}

		// To re-layout the content
		View contentView = findViewById(R.id.screen_size_rl);
		// Forces the layout to adapt to the window size after the flag change.
		contentView.requestLayout();

		// Runs after fullScreen is updated, so the status bar is shown as 0 in full screen mode.
		showScreenSize();
	}

}
