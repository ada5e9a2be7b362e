/*
 * Prints a screen's visible texts as a plain listing, each on its own line. The screen is built
 * and idled as in the tests, and the listing comes from walking the decor view tree and ordering
 * the texts by their vertical position.
 */
package lt.mivora.screensize;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: the host's part only. Builds the screen named by -Dscreen (MainActivity or
 * ScreenSize) in Robolectric, lets the main looper run its first refreshes and prints the
 * texts that the screen shows, top to bottom. Not named like a test, so only -Dtest=ShowScreen
 * runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class ShowScreen {

    @Test
    public void show() throws Exception {
        // With no -Dscreen property, MainActivity is shown.
        String name = System.getProperty("screen", "MainActivity");
        Class<? extends Activity> screen =
                Class.forName("lt.mivora.screensize." + name).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        List<TextView> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        // List.sort is stable, so texts on the same line keep their tree order.
        texts.sort(Comparator.comparingInt(ShowScreen::top));
        for (TextView text : texts) {
            System.out.println(text.getText());
        }
    }

    private static void collect(View view, List<TextView> texts) {
        // A view that is not VISIBLE is skipped together with everything inside it.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            // Subclasses of TextView, such as buttons, are listed as well.
            texts.add((TextView) view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    private static int top(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // Index 1 is the y coordinate, measured from the top of the screen.
        return location[1];
    }
}
