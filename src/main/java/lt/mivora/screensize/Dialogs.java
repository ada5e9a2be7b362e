/*
 * Shows a one-button message dialog: the resource-id overload looks up the text and passes it to
 * the String overload, which builds a cancelable AlertDialog whose OK button just dismisses it.
 */
package lt.mivora.screensize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

public class Dialogs {
	
	public static AlertDialog show(Activity activity, String message) {
		
		String okButtonLabel = activity.getString(R.string.dialogs_simple_positive_ok_button);
		
		DialogInterface.OnClickListener okButtonClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        };

		// The builder's show() also displays the dialog, so the returned instance is already on
		// screen and a caller can dismiss it later.
		AlertDialog dialog = new AlertDialog.Builder(activity)
		.setMessage(message)
		.setCancelable(true)
		.setPositiveButton(okButtonLabel, okButtonClickListener)
		.show();
		
		return dialog;
	}
	
	public static AlertDialog show(MainActivity activity, int messageStringId) {
		return show(activity, activity.getString(messageStringId));
	}
}
