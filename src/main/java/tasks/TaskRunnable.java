package tasks;

import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import flc.ast.R;
import flc.ast.fragment.MuYuFragment;

/**
 * Floats each beat's text up: every step the four slots move up one, the newest beat's text (or
 * nothing) entering at the bottom; slot i shows in the i-th text view with "+1" beside it. It
 * re-posts itself every step while the fragment has its handler.
 */
public final class TaskRunnable implements Runnable {
    private static final long STEP_MS = 300;
    private static final int[] TEXT_IDS = {R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4};
    private static final int[] PLUS_IDS = {R.id.tv5, R.id.tv6, R.id.tv7, R.id.tv8};

    public final MuYuFragment fragment;
    public final int mode;

    public TaskRunnable(MuYuFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public void run() {
        Handler handler = MuYuFragment.getHandler(fragment);
        View root = fragment.getView();
        if (handler == null || root == null) {
            return;
        }
        String content = MuYuFragment.getContent(fragment);
        // Nothing new and nothing on screen: no step to take.
        if (!content.isEmpty() || MuYuFragment.isShowing(fragment)) {
            List<String> slots = MuYuFragment.getList(fragment);
            slots.remove(slots.size() - 1);
            slots.add(0, content);
            MuYuFragment.clearContent(fragment);
            boolean showing = false;
            for (int i = 0; i < TEXT_IDS.length; i++) {
                String text = slots.get(i);
                ((TextView) root.findViewById(TEXT_IDS[i])).setText(text);
                ((TextView) root.findViewById(PLUS_IDS[i])).setText(text.isEmpty() ? "" : "+1");
                showing |= !text.isEmpty();
            }
            MuYuFragment.setShowing(fragment, showing);
        }
        handler.postDelayed(this, STEP_MS);
    }
}
