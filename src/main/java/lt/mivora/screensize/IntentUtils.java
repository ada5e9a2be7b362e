/*
 * Starts a view intent whose market-scheme link names the running app's own package, launched from
 * the given activity.
 */
package lt.mivora.screensize;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class IntentUtils {

	/**
	 * Opens this application's own page in Google Play.
	 */
	public static void openGooglePlayOurApp(Activity activity) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW,
				Uri.parse("market://details?id=" + activity.getPackageName())));
	}
}
