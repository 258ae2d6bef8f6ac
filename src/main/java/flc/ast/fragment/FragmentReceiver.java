/*
 * Reloads the page that owns it when HIDE_HOME arrives. HomeActivity broadcasts HIDE_HOME on every
 * change of page.
 */
package flc.ast.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import flc.ast.tab.ColleFragment;

/**
 * Reloads a collection page on the HIDE_HOME broadcast: mode 0 ReadFragment, 1 ColleFragment.
 */
public final class FragmentReceiver extends BroadcastReceiver {
    public final Object fragment;
    public final int mode;

    public FragmentReceiver(Object fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any other action that reaches this receiver is ignored.
        if (!"HIDE_HOME".equals(intent.getAction())) {
            return;
        }
        if (mode == 0) {
            ReadFragment.refreshData((ReadFragment) fragment);
        } else {
            ColleFragment.reloadData((ColleFragment) fragment);
        }
    }
}
