/*
 * Drives the wooden-fish screen of HomeActivity and its settings activity under Robolectric.
 * SPUtil preferences are used both to preset state before an activity starts and to check what
 * taps and settings stored. Each test stores the keys it needs, builds HomeActivity through
 * setup(), clicks views, and moves the main looper's clock forward so delayed beats, floating
 * texts and auto runs happen on a fixed schedule. The settings activity is built from the intent
 * HomeActivity starts. A second HomeActivity is then built to check that stored choices take
 * effect.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.contrarywind.view.WheelView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

import flc.ast.activity.MuYuSetActivity;
import media.MediaPlayerHolder;
import stark.common.basic.utils.SPUtil;

@RunWith(RobolectricTestRunner.class)
public class MuYuTest {
    /**
     * Application context from utilcode; the tests write and read preferences through it, and
     * values put before startFish are the ones the started activity is expected to use.
     */
    private Context app;

    @Before
    public void setUp() throws Exception {
        TestSupport.setUp();
        // Stores the same agreed flag as the terms dialog's agree button, so these tests need not
        // accept the dialog that StartAppTest accepts by hand.
        TestSupport.agreeTerms();
        app = Utils.getApp();
        // The shared player outlives a test's Android environment: each test starts without one.
        MediaPlayerHolder.instance = null;
    }

    /**
     * Moves the paused main looper's clock forward by ms and runs every task that falls due, so
     * delays in the app pass without real waiting.
     */
    private static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static String text(HomeActivity home, int id) {
        return TestSupport.text(home.getWindow().getDecorView(), id);
    }

    /**
     * Builds HomeActivity through create, start, resume and a visible window; every call gives a
     * new activity that reads the preferences stored so far.
     */
    private HomeActivity startFish() {
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /**
     * One tap with a preset count of 41 should raise it to 42 on screen and in storage, start the
     * tap animation and a 200 ms vibration, and play the sound. It should also float the chosen
     * text upward: 300 ms later the text is in tv1 with +1 in tv5, 300 ms after that it has moved
     * to tv2 and tv1 is empty, and 1.8 s after the tap the rows are empty and the sound has
     * stopped.
     */
    @Test
    public void tapBeatsWithSoundVibrationCountAndFloatingText() {
        SPUtil.putBoolean(app, "MuYu_Vibrate", true);
        SPUtil.putString(app, "MuYu_TCon", "静心");
        SPUtil.putInt(app, "MuYu_Num", 41);
        HomeActivity home = startFish();
        home.findViewById(R.id.ivMuYu).performClick();
        assertEquals("功德：42", text(home, R.id.tvNum));
        assertEquals(42, SPUtil.getInt(app, "MuYu_Num", 0));
        assertNotNull(home.findViewById(R.id.ivMuYu).getAnimation());
        assertEquals(200, shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
        // MediaPlayerHolder.instance was cleared in setUp, so the player read next is one set up
        // since then; idling first lets the posted start run before its state is read.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowMediaPlayer player = shadowOf(MediaPlayerHolder.instance.player);
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
        idleFor(300);
        assertEquals("静心", text(home, R.id.tv1));
        assertEquals("+1", text(home, R.id.tv5));
        idleFor(300);
        assertEquals("静心", text(home, R.id.tv2));
        assertEquals("", text(home, R.id.tv1));
        // By now 1.8 s have passed since the tap, well beyond the 1000 ms length TestSupport gives
        // every mock media file, and the test expects the player to be stopped.
        idleFor(1200);
        assertEquals("", text(home, R.id.tv4));
        assertEquals(ShadowMediaPlayer.State.STOPPED, player.getState());
        // From here any call this shadow gets in a state that does not allow it throws instead of
        // being ignored. The next tap uses a timbre path with no file behind it, and it must still
        // count to 43 without misusing this player.
        player.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT);
        SPUtil.putString(app, "MuYu_Timbre", "woodenFish/gone.wav");
        startFish().findViewById(R.id.ivMuYu).performClick();
        assertEquals(43, SPUtil.getInt(app, "MuYu_Num", 0));
    }

    /**
     * Presets the auto mode and its target, opens the fish and switches auto on, checking the
     * label. Mode numbers match the settings test: 0 is hand, 1 a count of beats, 2 a time in
     * seconds.
     */
    private HomeActivity startAuto(int mode, int betaTime) {
        SPUtil.putInt(app, "MuYu_Mode", mode);
        SPUtil.putInt(app, "MuYu_Beta_Time", betaTime);
        HomeActivity home = startFish();
        home.findViewById(R.id.tvAuto).performClick();
        assertEquals(home.getString(R.string.auto_on), text(home, R.id.tvAuto));
        return home;
    }

    @Test
    public void autoCountModeBeatsTheSetNumberThenStops() {
        HomeActivity home = startAuto(1, 3);
        // The test expects the first beat at once: 1 ms in, a target of 3 already shows 2 left on
        // the countdown.
        idleFor(1);
        assertEquals("2", text(home, R.id.tvCountdown));
        idleFor(6000);
        // With no gap stored, 6 s covers all three beats. The run then ends itself, shows the end
        // tip, turns the label off and stores auto as off.
        assertEquals(3, SPUtil.getInt(app, "MuYu_Num", 0));
        assertEquals(home.getString(R.string.auto_end_tip), text(home, R.id.tvTip));
        assertEquals(home.getString(R.string.auto_off), text(home, R.id.tvAuto));
        // The default true makes this fail if the key was never written.
        assertFalse(SPUtil.getBoolean(app, "MuYu_Auto", true));
    }

    @Test
    public void autoTimeModeBeatsForTheSetTimeThenStops() {
        // A 1.0 s gap with a 2 s time gives beats at 0 s and 1 s, hence a count of 2; the
        // countdown shows the time as hh:mm:ss.
        SPUtil.putString(app, "MuYu_Gap", "1.0");
        HomeActivity home = startAuto(2, 2);
        idleFor(1);
        assertEquals("00:00:02", text(home, R.id.tvCountdown));
        idleFor(6000);
        assertEquals(2, SPUtil.getInt(app, "MuYu_Num", 0));
        assertEquals(home.getString(R.string.auto_end_tip), text(home, R.id.tvTip));
    }

    @Test
    public void autoEndlessModeStopsOffThePageAndRestartsOnReturn() {
        SPUtil.putString(app, "MuYu_Gap", "1.5");
        HomeActivity home = startAuto(0, 0);
        // Endless mode has no target: with a 1.5 s gap, 6.1 s holds beats at 0, 1.5, 3.0, 4.5 and
        // 6.0 s, which makes 5.
        idleFor(6100);
        assertEquals(5, SPUtil.getInt(app, "MuYu_Num", 0));
        LinearLayout tabs = home.findViewById(R.id.llTabs);
        // Leaving the fish tab must halt the beats, so 6 s on the second tab adds nothing; coming
        // back gives a beat within 100 ms and auto stays on.
        tabs.getChildAt(1).performClick();
        idleFor(6000);
        assertEquals(5, SPUtil.getInt(app, "MuYu_Num", 0));
        tabs.getChildAt(0).performClick();
        idleFor(100);
        assertEquals(6, SPUtil.getInt(app, "MuYu_Num", 0));
        assertEquals(home.getString(R.string.auto_on), text(home, R.id.tvAuto));
    }

    /**
     * Robolectric records a started activity but does not launch it, so the settings screen is
     * built from the intent that the settings icon started.
     */
    private static MuYuSetActivity openSettings(HomeActivity home) {
        home.findViewById(R.id.ivSet).performClick();
        return Robolectric.buildActivity(MuYuSetActivity.class, shadowOf(home).getNextStartedActivity()).setup()
                .get();
    }

    private static int rows(MuYuSetActivity set, int id) {
        return ((RecyclerView) set.findViewById(id)).getAdapter().getItemCount();
    }

    /**
     * Walks the settings lists. The text list starts with 5 rows, and an empty send only toasts
     * the hint. A typed text is appended at position 5 and can be chosen, and deleting the chosen
     * text resets the stored choice to the instant string. Style row 3 stores its drawable id,
     * timbre row 1 stores its asset path, and both switches store true. A new HomeActivity then
     * shows the style, starts in auto and floats the chosen text without a tap.
     */
    @Test
    public void textStyleTimbreAndSwitchChoicesAreStoredAndUsedByTheFish() {
        HomeActivity home = startFish();
        MuYuSetActivity set = openSettings(home);
        assertEquals(5, rows(set, R.id.rvText));
        set.findViewById(R.id.ivTextSend).performClick();
        assertEquals(set.getString(R.string.text_hint), TestSupport.latestToast());
        ((EditText) set.findViewById(R.id.etText)).setText("平安");
        set.findViewById(R.id.ivTextSend).performClick();
        assertEquals(6, rows(set, R.id.rvText));
        TestSupport.clickRow(set.findViewById(R.id.rvText), 5, R.id.ivTextSelect);
        assertEquals("平安", SPUtil.getString(app, "MuYu_TCon", ""));
        TestSupport.clickRow(set.findViewById(R.id.rvText), 5, R.id.imgDel);
        assertEquals(5, rows(set, R.id.rvText));
        assertEquals(set.getString(R.string.instant), SPUtil.getString(app, "MuYu_TCon", ""));
        TestSupport.clickRow(set.findViewById(R.id.rvText), 1, R.id.ivTextSelect);
        assertEquals(set.getString(R.string.happy_every_yay), SPUtil.getString(app, "MuYu_TCon", ""));

        TestSupport.clickRow(set.findViewById(R.id.rvStyle), 3, 0);
        assertEquals(R.drawable.muyu4, SPUtil.getInt(app, "MuYu_Style", 0));
        assertEquals(2, rows(set, R.id.rvTimbre));
        TestSupport.clickRow(set.findViewById(R.id.rvTimbre), 1, 0);
        assertEquals("woodenFish/muyu2.wav", SPUtil.getString(app, "MuYu_Timbre", ""));
        // Each switch goes from its default of off to on; the vibrate icon then shows the on
        // drawable.
        set.findViewById(R.id.ivVibrate).performClick();
        set.findViewById(R.id.ivHandAuto).performClick();
        assertEquals(R.drawable.onx,
                shadowOf(((ImageView) set.findViewById(R.id.ivVibrate)).getDrawable()).getCreatedFromResId());
        assertTrue(SPUtil.getBoolean(app, "MuYu_Vibrate", false));
        assertTrue(SPUtil.getBoolean(app, "MuYu_Auto", false));
        set.findViewById(R.id.ivBack).performClick();
        assertTrue(set.isFinishing());

        HomeActivity back = startFish();
        ImageView fish = back.findViewById(R.id.ivMuYu);
        assertEquals(R.drawable.muyu4, shadowOf(fish.getDrawable()).getCreatedFromResId());
        assertEquals(back.getString(R.string.auto_on), text(back, R.id.tvAuto));
        idleFor(350);
        assertEquals(set.getString(R.string.happy_every_yay), text(back, R.id.tv2));
    }

    /**
     * The count option stores mode 1 with a default of 10 beats and shows the number field, which
     * stores each valid number as it is typed. The time option stores mode 2, hides that field and
     * picks a time in a wheel dialog. The hand option stores mode 0, and the gap slider stores its
     * value as a string.
     */
    @Test
    public void modesTimeDialogAndGapAreStored() {
        MuYuSetActivity set = openSettings(startFish());
        set.findViewById(R.id.ivHandAutoCl).performClick();
        assertEquals(1, SPUtil.getInt(app, "MuYu_Mode", 0));
        assertEquals(10, SPUtil.getInt(app, "MuYu_Beta_Time", 0));
        assertEquals(View.VISIBLE, set.findViewById(R.id.etBetaNum).getVisibility());
        ((EditText) set.findViewById(R.id.etBetaNum)).setText("25");
        assertEquals(25, SPUtil.getInt(app, "MuYu_Beta_Time", 0));
        ((EditText) set.findViewById(R.id.etBetaNum)).setText("12345678901");
        // Eleven digits do not fit in an int, and the test expects the last valid value, 25, to
        // stay stored.
        assertEquals(25, SPUtil.getInt(app, "MuYu_Beta_Time", 0));

        set.findViewById(R.id.llBeta).performClick();
        assertEquals(2, SPUtil.getInt(app, "MuYu_Mode", 0));
        assertEquals(View.GONE, set.findViewById(R.id.etBetaNum).getVisibility());
        set.findViewById(R.id.tvBetaTime).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Confirming with the dialog's starting selection only toasts the hint and leaves the
        // dialog open.
        dialog.findViewById(R.id.dialogSureTv).performClick();
        assertEquals(set.getString(R.string.beta_hint), TestSupport.latestToast());
        ((WheelView) dialog.findViewById(R.id.wheel_view2)).setCurrentItem(61);
        // The test expects item 61 of the second wheel to give one minute, shown as 00:01:00 and
        // stored as 60 seconds.
        dialog.findViewById(R.id.dialogSureTv).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("00:01:00", TestSupport.text(set.getWindow().getDecorView(), R.id.tvBetaTime));
        assertEquals(60, SPUtil.getInt(app, "MuYu_Beta_Time", 0));

        set.findViewById(R.id.llModeHand).performClick();
        assertEquals(0, SPUtil.getInt(app, "MuYu_Mode", 1));
        ((SeekBar) set.findViewById(R.id.sbGap)).setProgress(5);
        // Progress 5 is expected to give a 1.5 s gap, the value the endless test presets.
        assertEquals("1.5", SPUtil.getString(app, "MuYu_Gap", ""));
        assertEquals("1.5s", TestSupport.text(set.getWindow().getDecorView(), R.id.tvGap));
    }
}
