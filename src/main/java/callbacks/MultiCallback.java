package callbacks;

import java.util.List;

import flc.ast.tab.NewFragment;
import flc.ast.tab.OldFragment;
import stark.common.api.StkResApi;
import stark.common.bean.StkResBean;

/**
 * Holds a target for the callbacks that point back at it: the terms dialog's handlers use target,
 * and as a list answer mode 20 fills NewFragment's list, 21 OldFragment's grid.
 */
public final class MultiCallback implements StkResApi.Callback {
    public final Object target;
    public final int mode;

    public MultiCallback(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public void onResult(boolean success, String message, List<StkResBean> list) {
        if (!success || list == null) {
            return;
        }
        if (mode == 20) {
            NewFragment.getNewAdapter((NewFragment) target).setList(list);
        } else if (mode == 21) {
            OldFragment.getOldAdapter((OldFragment) target).setList(list);
        }
    }
}
