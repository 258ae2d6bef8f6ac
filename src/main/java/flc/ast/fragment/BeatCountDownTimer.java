package flc.ast.fragment;

import android.os.CountDownTimer;
import android.widget.TextView;

import flc.ast.R;
import stark.common.basic.utils.TimeUtil;

/**
 * Auto mode's timer: each tick beats and shows what is left (mode 1 the beats, mode 2 the time);
 * at the end auto mode is switched off with a tip.
 */
public final class BeatCountDownTimer extends CountDownTimer {
    public final MuYuFragment fragment;

    public BeatCountDownTimer(MuYuFragment fragment, long countTime, long countInterval) {
        super(countTime, countInterval);
        this.fragment = fragment;
    }

    private TextView text(int id) {
        return fragment.requireView().findViewById(id);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        MuYuFragment.beat(fragment);
        switch (MuYuFragment.getKind(fragment)) {
            case 1:
                int left = MuYuFragment.getKind1Show(fragment);
                text(R.id.tvCountdown).setText(String.valueOf(Math.max(left, 0)));
                MuYuFragment.setKind1Show(fragment, left - 1);
                if (left <= 0) {
                    // The last of the set beats: end now rather than at the end of the time.
                    cancel();
                    onFinish();
                }
                break;
            case 2:
                text(R.id.tvCountdown).setText(TimeUtil.getHHmmss(millisUntilFinished));
                break;
        }
    }

    @Override
    public void onFinish() {
        MuYuFragment.toggleAuto(fragment);
        text(R.id.tvTip).setText(R.string.auto_end_tip);
    }
}
