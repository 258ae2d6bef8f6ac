/*
 * Concrete form of FragmentOldBinding that forwards oldList and keeps a single dirty flag.
 * invalidateAll raises the flag and requests a rebind, hasPendingBindings reads it, and
 * executeBindings clears it without writing to the list.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import flc.ast.R;

import stark.common.basic.view.container.StkRecycleView;

public class FragmentOldBindingImpl extends FragmentOldBinding {

    // layout view ids and their binding indexes
    public static final SparseIntArray OLD_VIEW_IDS = new SparseIntArray();

    static {
        // The sole entry is added at class initialisation, indexed from 1.
        OLD_VIEW_IDS.put(R.id.verseList, 1);
    }

    public FragmentOldBindingImpl(DataBindingComponent bindingComponent, View root, StkRecycleView oldList) {
        super(bindingComponent, root, oldList);
    }

    /**
     * Raises the flag under the lock, then asks for a rebind.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mOldDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * True only until executeBindings clears the flag.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mOldDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts every id without keeping the value.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * Returns false, so no field change marks this binding dirty.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Written only as 0 or 1, under the instance lock.
     */
    public long mOldDirtyFlags;

    /**
     * Only clears the flag.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            mOldDirtyFlags = 0L;
        }
    }
}
