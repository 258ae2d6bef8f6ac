package flc.ast.activity;

import android.widget.SeekBar;

import java.util.List;

import stark.common.bean.StkResBean;

/**
 * When a drag of the progress bar ends, the chapter at that share of the chapter list opens.
 */
public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final MyReadActivity activity;
    public final int mode;

    public SeekBarListener(MyReadActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        List<StkResBean> list = MyReadActivity.getResList(activity);
        if (list == null || list.isEmpty()) {
            return;
        }
        // The inverse of updateProgressBar: progress = index * 100 / (size - 1).
        int index = Math.round(seekBar.getProgress() * (list.size() - 1) / 100f);
        MyReadActivity.analyseBean(activity, list.get(index));
    }
}
