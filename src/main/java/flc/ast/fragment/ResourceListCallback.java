package flc.ast.fragment;

import java.util.List;

import stark.common.api.StkResApi;
import stark.common.bean.StkResBean;

/**
 * Fills one of BibleFragment's grids with the books served: mode 0 the Old Testament grid, 1 the
 * New. A failed request leaves the grid as it is.
 */
public final class ResourceListCallback implements StkResApi.Callback {
    public final BibleFragment fragment;
    public final int mode;

    public ResourceListCallback(BibleFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public void onResult(boolean success, String message, List<StkResBean> list) {
        if (!success || list == null) {
            return;
        }
        if (mode == 0) {
            BibleFragment.getOldAdapter(fragment).setList(list);
        } else {
            BibleFragment.getNewAdapter(fragment).setList(list);
        }
    }
}
