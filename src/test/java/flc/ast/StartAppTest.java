/*
 * Starts HomeActivity with no agreed-terms flag stored and accepts the alert it shows with the
 * positive button. It then gathers every visible non-empty text on the screen, prints them, and
 * checks that the fish tab label and the auto-off label are among them.
 */
package flc.ast;

import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

/** The README's start command: launches the app and prints the texts of its first screen. */
@RunWith(RobolectricTestRunner.class)
public class StartAppTest {

    /**
     * Depth-first walk; isShown is false when the view or any ancestor is not visible, so hidden
     * texts are left out.
     */
    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    @Test
    public void startsOnTheHomeScreen() throws Exception {
        TestSupport.setUp();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // With a condition that is already true, this runs the main looper once and returns.
        TestSupport.waitFor(() -> true);
        List<String> texts = new ArrayList<>();
        collect(home.getWindow().getDecorView(), texts);
        System.out.println("Home screen: " + String.join(" | ", texts));
        assertTrue(texts.contains(home.getString(R.string.tab_muyu)));
        assertTrue(texts.contains(home.getString(R.string.auto_off)));
    }
}
