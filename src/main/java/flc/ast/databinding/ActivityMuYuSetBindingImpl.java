/*
 * Concrete binding that hands sixteen child views to ActivityMuYuSetBinding and tracks its state
 * with a single dirty-flag word. invalidateAll sets the flag and requests a rebind,
 * hasPendingBindings reports it, and executeBindings clears it. No view is touched, because no
 * variable or observed field feeds this binding.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import flc.ast.R;

import stark.common.basic.view.container.StkRecycleView;

public class ActivityMuYuSetBindingImpl extends ActivityMuYuSetBinding {

    // layout view ids and their binding indexes
    public static final SparseIntArray MU_YU_SET_VIEW_IDS = new SparseIntArray();

    static {
        // This map is filled once, when the class is initialised. SparseIntArray.get returns 0 for
        // an absent key by default, so starting the indexes at 1 keeps an unmapped id distinct
        // from a mapped one.
        MU_YU_SET_VIEW_IDS.put(R.id.ivBack, 1);
        MU_YU_SET_VIEW_IDS.put(R.id.etText, 2);
        MU_YU_SET_VIEW_IDS.put(R.id.ivTextSend, 3);
        MU_YU_SET_VIEW_IDS.put(R.id.rvText, 4);
        MU_YU_SET_VIEW_IDS.put(R.id.ivVibrate, 5);
        MU_YU_SET_VIEW_IDS.put(R.id.ivHandAuto, 6);
        MU_YU_SET_VIEW_IDS.put(R.id.llModeHand, 7);
        MU_YU_SET_VIEW_IDS.put(R.id.ivHandAutoCl, 8);
        MU_YU_SET_VIEW_IDS.put(R.id.llBeta, 9);
        MU_YU_SET_VIEW_IDS.put(R.id.tvModeHand, 10);
        MU_YU_SET_VIEW_IDS.put(R.id.etBetaNum, 11);
        MU_YU_SET_VIEW_IDS.put(R.id.tvBetaTime, 12);
        MU_YU_SET_VIEW_IDS.put(R.id.sbGap, 13);
        MU_YU_SET_VIEW_IDS.put(R.id.tvGap, 14);
        MU_YU_SET_VIEW_IDS.put(R.id.rvStyle, 15);
        MU_YU_SET_VIEW_IDS.put(R.id.rvTimbre, 16);
    }

    /**
     * Forwards each view to the superclass in the same order. Several parameters share a type, so
     * a swapped argument would still compile but would bind the wrong view.
     */
    public ActivityMuYuSetBindingImpl(DataBindingComponent bindingComponent, View root, EditText editText1,
            ImageView imageView1, ImageView imageView2, ImageView imageView3, ImageView imageView4,
            TextView textView1, EditText editText2, TextView textView2, StkRecycleView recycleView1,
            StkRecycleView recycleView2, StkRecycleView recycleView3, SeekBar seekBar, TextView textView3,
            TextView textView4, TextView textView5, TextView textView6) {
        super(bindingComponent, root, editText1, imageView1, imageView2, imageView3, imageView4, textView1,
                editText2, textView2, recycleView1, recycleView2, recycleView3, seekBar, textView3, textView4,
                textView5, textView6);
    }

    /**
     * Marks everything dirty under the instance lock, then calls requestRebind after the lock is
     * released. The flag is overwritten with 1, not OR-ed.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mMuYuSetDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Returns true from the moment invalidateAll sets the flag until executeBindings clears it. No
     * child bindings are consulted.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mMuYuSetDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for every id without storing the value, so setting a variable never changes
     * what executeBindings does.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * Always returns false, so no observed field change can schedule a rebind here.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The only values ever written in this class are 0 (clean) and 1 (all dirty), and each write
     * happens under the instance lock.
     */
    public long mMuYuSetDirtyFlags;

    /**
     * Only resets the flag, so after a rebind the views keep whatever state other code gave them.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            mMuYuSetDirtyFlags = 0L;
        }
    }
}
