package callback;

import flc.ast.activity.MyReadActivity;
import stark.common.bean.StkResBean;

/**
 * Takes a loaded chapter's text: stored and shown if that chapter is still the open one.
 */
public final class ChapterContentCallback {
    public final MyReadActivity activity;
    public final StkResBean bean;
    public final int mode;

    public ChapterContentCallback(MyReadActivity activity, StkResBean bean, int mode) {
        this.activity = activity;
        this.bean = bean;
        this.mode = mode;
    }

    public void onLoaded(String content) {
        if (activity.isDestroyed() || !bean.getUrl().equals(MyReadActivity.CurrentUrl)) {
            return;
        }
        MyReadActivity.setWebCont(activity, content);
        MyReadActivity.initWebContent(activity, content);
    }
}
