/*
 * Concrete binding that passes an event container, an ImageView, a RelativeLayout and twelve
 * TextViews to FragmentMuYuBinding. It keeps one dirty-flag word that invalidateAll sets and
 * executeBindings clears. Because setVariable keeps nothing and onFieldChange never reports a
 * change, a rebind leaves every view as other code left it.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import flc.ast.R;

import stark.common.basic.view.container.StkEvent1Container;

public class FragmentMuYuBindingImpl extends FragmentMuYuBinding {

    // layout view ids and their binding indexes
    public static final SparseIntArray MU_YU_VIEW_IDS = new SparseIntArray();

    static {
        // Filled once when the class is initialised, with indexes 1 through 15. None of them
        // collides with the 0 that SparseIntArray.get returns for an unknown id by default.
        MU_YU_VIEW_IDS.put(R.id.eventContainer, 1);
        MU_YU_VIEW_IDS.put(R.id.ivSet, 2);
        MU_YU_VIEW_IDS.put(R.id.tvTip, 3);
        MU_YU_VIEW_IDS.put(R.id.tvNum, 4);
        MU_YU_VIEW_IDS.put(R.id.tv1, 5);
        MU_YU_VIEW_IDS.put(R.id.tv2, 6);
        MU_YU_VIEW_IDS.put(R.id.tv3, 7);
        MU_YU_VIEW_IDS.put(R.id.tv4, 8);
        MU_YU_VIEW_IDS.put(R.id.tv5, 9);
        MU_YU_VIEW_IDS.put(R.id.tv6, 10);
        MU_YU_VIEW_IDS.put(R.id.tv7, 11);
        MU_YU_VIEW_IDS.put(R.id.tv8, 12);
        MU_YU_VIEW_IDS.put(R.id.ivMuYu, 13);
        MU_YU_VIEW_IDS.put(R.id.tvCountdown, 14);
        MU_YU_VIEW_IDS.put(R.id.tvAuto, 15);
    }

    /**
     * Hands all fifteen views to the superclass in matching order. Twelve consecutive TextView
     * parameters mean that a misordered argument would compile but attach the wrong view.
     */
    public FragmentMuYuBindingImpl(DataBindingComponent bindingComponent, View root,
            StkEvent1Container eventContainer, ImageView imageView, RelativeLayout relativeLayout,
            TextView textView1, TextView textView2, TextView textView3, TextView textView4, TextView textView5,
            TextView textView6, TextView textView7, TextView textView8, TextView textView9, TextView textView10,
            TextView textView11, TextView textView12) {
        super(bindingComponent, root, eventContainer, imageView, relativeLayout, textView1, textView2, textView3,
                textView4, textView5, textView6, textView7, textView8, textView9, textView10, textView11,
                textView12);
    }

    /**
     * The flag is set while the lock is held, and requestRebind is called after the lock is
     * released.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mMuYuDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Returns true only while a pending invalidateAll has not yet been consumed by
     * executeBindings.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mMuYuDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true whatever the id, and stores nothing.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * Returns false, so observed fields never make this binding dirty.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes only the values 0 and 1, always under the instance lock.
     */
    public long mMuYuDirtyFlags;

    /**
     * Only resets the flag, so nothing in the views changes.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            mMuYuDirtyFlags = 0L;
        }
    }
}
