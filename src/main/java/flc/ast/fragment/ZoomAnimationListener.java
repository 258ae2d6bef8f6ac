package flc.ast.fragment;

import android.view.animation.Animation;

/**
 * The beat animation's listener (mode 0 for the animation rebuilt on a beat, 1 for the first). The
 * animation runs and ends on its own, so nothing has to follow it.
 */
public final class ZoomAnimationListener implements Animation.AnimationListener {
    public final MuYuFragment fragment;
    public final int mode;

    public ZoomAnimationListener(MuYuFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
