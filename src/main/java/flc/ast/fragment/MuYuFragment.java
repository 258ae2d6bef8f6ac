/*
 * Runs a wooden-fish tapper. Each beat, from a tap on ivMuYu or from BeatCountDownTimer, plays the
 * chosen asset timbre through the shared MediaPlayerHolder, restarts a zoom animation and may
 * vibrate. It also increments the tap count and saves it. loadSettings rereads every setting from
 * SPUtil on each resume, so changes made in MuYuSetActivity take effect on return. Auto mode is
 * toggled by tvAuto; when it is on, a countdown timer is started whose length and tick spacing
 * come from setAutoConfig. Helper classes read and change private state only through the static
 * accessors.
 */
package flc.ast.fragment;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.blankj.utilcode.util.VibrateUtils;

import flc.ast.R;
import flc.ast.activity.MuYuSetActivity;
import flc.ast.databinding.FragmentMuYuBinding;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import media.MediaPlayerHolder;
import media.PlayerCompletionListener;
import media.PlayerPreparedListener;
import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.AssetUtil;
import stark.common.basic.utils.SPUtil;
import stark.common.basic.utils.StatusBarUtils;
import tasks.TaskRunnable;

public class MuYuFragment extends BaseNoModelFragment<FragmentMuYuBinding> {

    private boolean isShow = false;
    private Animation mZoomAnimation;
    private Handler mHandler;
    /**
     * startTime posts this once in initData and stopTime removes it in onDestroy. TaskRunnable
     * receives this fragment and 5.
     */
    private final Runnable mTaskUpdateTime = new TaskRunnable(this, 5);
    private List<String> list = new ArrayList<>();
    private String content = "";
    private int kind1Record;
    /**
     * kind1Record holds the MuYu_Beta_Time value from the last mode 1 configuration.
     * startCountDownTime seeds kind1Show with one less than it.
     */
    private int kind1Show;
    private int allNum = 0;
    private int countTime = 0;
    private int countInterval = 1000;
    private CountDownTimer myCountDownTimer;
    /**
     * Mode read from MuYu_Mode: 0, 1 or 2 select a countdown length in setAutoConfig, and other
     * values leave countTime unchanged.
     */
    private int kind = 0;
    private boolean isVibrator = false;
    private boolean isAuto = false;
    private String timbrePath = "";

    /**
     * Plays one beat. The animation is created here with listener mode 0 only if initData has not
     * made it yet or onDestroy has cleared it.
     */
    private void BeatMuYu() {
        if (mZoomAnimation == null) {
            mZoomAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.zoom_beat);
            mZoomAnimation.setAnimationListener(new ZoomAnimationListener(this, 0));
        }
        mDataBinding.ivMuYu.clearAnimation();
        // Clearing, cancelling and resetting before startAnimation makes rapid taps restart the
        // zoom from its beginning rather than stacking.
        mZoomAnimation.cancel();
        mZoomAnimation.reset();
        MediaPlayerHolder holder;
        // The holder is created lazily under the class lock, so every beat reuses one player.
        synchronized (MediaPlayerHolder.class) {
            if (MediaPlayerHolder.instance == null) {
                MediaPlayerHolder.instance = new MediaPlayerHolder(0);
            }
            holder = MediaPlayerHolder.instance;
        }
        MediaPlayer player = holder.player;
        try {
            // reset returns the player to its idle state, which MediaPlayer requires before a new
            // setDataSource, even while an earlier beat is still playing.
            player.reset();
            AssetFileDescriptor descriptor = mContext.getAssets().openFd(timbrePath);
            player.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
            // The player keeps its own copy of the descriptor, so this one is closed at once.
            descriptor.close();
            // Listeners are set before prepareAsync so the asynchronous prepared callback cannot be
            // missed. A timbre that cannot be opened leaves the beat silent.
            player.setOnPreparedListener(new PlayerPreparedListener(holder));
            player.setOnCompletionListener(new PlayerCompletionListener(holder));
            player.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // content is reread on every beat, so text saved under MuYu_TCon shows up without waiting
        // for a resume.
        content = SPUtil.getString(mContext, "MuYu_TCon", "");
        //震动
        if (isVibrator) {
            VibrateUtils.vibrate(200L);
        }
        mDataBinding.ivMuYu.startAnimation(mZoomAnimation);
        allNum++;
        // The count is saved on every beat, so it survives the process. loadSettings restores it.
        SPUtil.putInt(mContext, "MuYu_Num", allNum);
        mDataBinding.tvNum.setText(String.format(getString(R.string.beat_num), allNum));
    }

    private void cancelCountDownTimer() {
        // Nulling the timer makes repeated calls from onPause, onDestroy and toggleAutoMode
        // harmless.
        if (myCountDownTimer != null) {
            try {
                myCountDownTimer.cancel();
            } catch (Exception e) {
                e.printStackTrace();
            }
            myCountDownTimer = null;
        }
    }

    // Accessors used by the helper classes of this fragment
    public static String getContent(MuYuFragment fragment) {
        return fragment.content;
    }

    public static int getCountInterval(MuYuFragment fragment) {
        return fragment.countInterval;
    }

    public static int getKind(MuYuFragment fragment) {
        return fragment.kind;
    }

    public static boolean isShowing(MuYuFragment fragment) {
        return fragment.isShow;
    }

    public static int getKind1Record(MuYuFragment fragment) {
        return fragment.kind1Record;
    }

    public static int getKind1Show(MuYuFragment fragment) {
        return fragment.kind1Show;
    }

    private void loadSettings() {
        content = SPUtil.getString(mContext, "MuYu_TCon", "");
        kind = SPUtil.getInt(mContext, "MuYu_Mode", 0);
        isVibrator = SPUtil.getBoolean(mContext, "MuYu_Vibrate", false);
        isAuto = SPUtil.getBoolean(mContext, "MuYu_Auto", false);
        mDataBinding.tvAuto.setText(getString(isAuto ? R.string.auto_on : R.string.auto_off));
        List<String> filePaths = AssetUtil.getFilePaths(mContext, "woodenFish");
        // filePaths.get(0) is evaluated even when a timbre is stored, so the woodenFish asset
        // folder must hold at least one file.
        timbrePath = SPUtil.getString(mContext, "MuYu_Timbre", filePaths.get(0));
        allNum = SPUtil.getInt(mContext, "MuYu_Num", 0);
        mDataBinding.tvNum.setText(String.format(getString(R.string.beat_num), allNum));
        mDataBinding.ivMuYu.setImageResource(SPUtil.getInt(mContext, "MuYu_Style", R.drawable.wuwenzi_muyu_5));
        // Must come after kind is loaded, since setAutoConfig switches on it.
        setAutoConfig();
    }

    public static List<String> getList(MuYuFragment fragment) {
        return fragment.list;
    }

    public static Handler getHandler(MuYuFragment fragment) {
        return fragment.mHandler;
    }

    public static void clearContent(MuYuFragment fragment) {
        fragment.content = "";
    }

    public static void setShowing(MuYuFragment fragment, boolean isShow) {
        fragment.isShow = isShow;
    }

    public static void setKind1Show(MuYuFragment fragment, int kind1Show) {
        fragment.kind1Show = kind1Show;
    }

    public static void beat(MuYuFragment fragment) {
        fragment.BeatMuYu();
    }

    public static void toggleAuto(MuYuFragment fragment) {
        fragment.toggleAutoMode();
    }

    private void setAutoConfig() {
        countInterval = 1000;
        // The gap is stored as a string of seconds. A value that is not a number makes parseFloat
        // throw NumberFormatException.
        float Gap = Float.parseFloat(SPUtil.getString(mContext, "MuYu_Gap", "1.0"));
        int Beta_Time = SPUtil.getInt(mContext, "MuYu_Beta_Time", 0);
        // countInterval is reset to 1000 first, so countTime uses one second per beat count, not
        // the gap. For example, with kind 1, Beta_Time 10 and Gap "0.5", countTime is 10000 ms,
        // countInterval is 500 ms and kind1Record is 10.
        switch (kind) {
            case 0:
                // Mode 0 has no end of its own and runs until the timer is cancelled.
                countTime = Integer.MAX_VALUE;
                countInterval = (int) (Gap * 1000);
                break;
            case 1:
                countTime = countInterval * Beta_Time;
                kind1Record = Beta_Time;
                countInterval = (int) (Gap * 1000);
                break;
            case 2:
                // Mode 2 sizes the timer like mode 1 but leaves kind1Record as it was.
                countTime = countInterval * Beta_Time;
                countInterval = (int) (Gap * 1000);
                break;
        }
    }

    private void startCountDownTime() {
        if (myCountDownTimer != null) {
            // The old timer is cancelled so only one countdown ever ticks. With kind1Record 10,
            // kind1Show starts at 9.
            myCountDownTimer.cancel();
        }
        kind1Show = kind1Record - 1;
        myCountDownTimer = new BeatCountDownTimer(this, countTime, countInterval).start();
    }

    private void startTime() {
        mHandler.post(mTaskUpdateTime);
    }

    private void stopTime() {
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    private void toggleAutoMode() {
        // The new state is saved at once, and again in onPause, so a resume restarts the timer
        // when auto was left on.
        isAuto = !isAuto;
        SPUtil.putBoolean(mContext, "MuYu_Auto", isAuto);
        mDataBinding.tvAuto.setText(getString(isAuto ? R.string.auto_on : R.string.auto_off));

        if (isAuto) {
            // The configuration is recomputed before starting, since settings may have changed
            // since the last resume.
            setAutoConfig();
            startCountDownTime();
        } else {
            cancelCountDownTimer();
            // Turning auto off clears the countdown and tip texts along with the timer.
            mDataBinding.tvCountdown.setText("");
            mDataBinding.tvTip.setText("");
        }
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_mu_yu;
    }

    @Override
    public void initView() {
        StatusBarUtils.setStatusBarTranslate(mActivity, View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        EventStatProxy.getInstance().statEvent1(mActivity, mDataBinding.eventContainer);
        mDataBinding.ivSet.setOnClickListener(this);
        mDataBinding.ivMuYu.setOnClickListener(this);
        mDataBinding.tvAuto.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Four empty strings are placed in list for the helper classes that reach it through
        // getList.
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        mHandler = new Handler();

        mZoomAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.zoom_beat);
        // The animation built here uses listener mode 1, unlike the lazy copy in BeatMuYu.
        mZoomAnimation.setAnimationListener(new ZoomAnimationListener(this, 1));
        startTime();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Settings load before the timer restarts, so the timer uses the current mode and gap.
        loadSettings();
        if (isAuto)
            startCountDownTime();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancelling on pause stops automatic beats while the page is hidden.
        cancelCountDownTimer();
        SPUtil.putBoolean(mContext, "MuYu_Auto", isAuto);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivMuYu:
                BeatMuYu();
                break;
            case R.id.ivSet:
                startActivity(MuYuSetActivity.class);
                break;
            case R.id.tvAuto:
                toggleAutoMode();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        cancelCountDownTimer();
        stopTime();
        if (mHandler != null) {
            // Passing null removes every pending callback and message. Afterwards getHandler
            // returns null.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }

        //关闭震动
        VibrateUtils.cancel();

        //停止动画
        if (mZoomAnimation != null) {
            try {
                mZoomAnimation.cancel();
                mZoomAnimation.setAnimationListener(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
            mZoomAnimation = null;
        }
        mDataBinding.ivMuYu.clearAnimation();
    }

    @Override
    public int getPageType() {
        return 1;
    }
}
