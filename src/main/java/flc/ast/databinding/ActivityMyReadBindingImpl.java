/*
 * Concrete binding that hands twelve views, including a LinearLayout, a StkRecycleView and a
 * SeekBar, to ActivityMyReadBinding. One dirty-flag word tracks whether a rebind is pending.
 * invalidateAll raises the flag and requests a rebind, and executeBindings lowers it again without
 * writing to any view.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import flc.ast.R;

import stark.common.basic.view.container.StkRecycleView;

public class ActivityMyReadBindingImpl extends ActivityMyReadBinding {

    // layout view ids and their binding indexes
    public static final SparseIntArray MY_READ_VIEW_IDS = new SparseIntArray();

    static {
        // Populated once during class initialisation. Indexes run from 1 to 12, so none of them
        // can be confused with the 0 that SparseIntArray.get returns by default for a missing key.
        MY_READ_VIEW_IDS.put(R.id.ivBack, 1);
        MY_READ_VIEW_IDS.put(R.id.tvReadTitle, 2);
        MY_READ_VIEW_IDS.put(R.id.ivReadSearch, 3);
        MY_READ_VIEW_IDS.put(R.id.rvReadContent, 4);
        MY_READ_VIEW_IDS.put(R.id.tvPreChapter, 5);
        MY_READ_VIEW_IDS.put(R.id.sbReadProgress, 6);
        MY_READ_VIEW_IDS.put(R.id.tvNextChapter, 7);
        MY_READ_VIEW_IDS.put(R.id.ivReadCate, 8);
        MY_READ_VIEW_IDS.put(R.id.ivReadCopy, 9);
        MY_READ_VIEW_IDS.put(R.id.ivReadColl, 10);
        MY_READ_VIEW_IDS.put(R.id.ivCollState, 11);
        MY_READ_VIEW_IDS.put(R.id.tvReadLabel, 12);
    }

    /**
     * Passes the views on unchanged and in the superclass's order. Five TextViews and three
     * ImageViews are adjacent, so an argument swap would compile silently.
     */
    public ActivityMyReadBindingImpl(DataBindingComponent bindingComponent, View root, ImageView imageView1,
            ImageView imageView2, ImageView imageView3, LinearLayout linearLayout, StkRecycleView recycleView,
            SeekBar seekBar, TextView textView1, TextView textView2, TextView textView3, TextView textView4,
            TextView textView5) {
        super(bindingComponent, root, imageView1, imageView2, imageView3, linearLayout, recycleView, seekBar,
                textView1, textView2, textView3, textView4, textView5);
    }

    /**
     * Sets the flag while holding the lock and requests the rebind outside it. Repeated calls
     * leave the flag at 1.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mMyReadDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * True only between an invalidateAll call and the next executeBindings.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mMyReadDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts any id and keeps nothing, so bound output never depends on variables.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * Returns false, so field changes never mark this binding dirty.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Holds 0 or 1 only, and is read and written under the instance lock.
     */
    public long mMyReadDirtyFlags;

    /**
     * Clearing the flag is the whole bind step, because nothing here is computed from variables.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            mMyReadDirtyFlags = 0L;
        }
    }
}
