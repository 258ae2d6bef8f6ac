/*
 * Concrete form of FragmentNewBinding that forwards its single list and keeps one dirty flag.
 * invalidateAll sets the flag and requests a rebind, and executeBindings clears it without
 * touching newList.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import flc.ast.R;

import stark.common.basic.view.container.StkRecycleView;

public class FragmentNewBindingImpl extends FragmentNewBinding {

    // layout view ids and their binding indexes
    public static final SparseIntArray NEW_VIEW_IDS = new SparseIntArray();

    static {
        // A single entry, created at class initialisation, with index 1 rather than
        // SparseIntArray's default 0.
        NEW_VIEW_IDS.put(R.id.bookList, 1);
    }

    public FragmentNewBindingImpl(DataBindingComponent bindingComponent, View root, StkRecycleView newList) {
        super(bindingComponent, root, newList);
    }

    /**
     * Sets the flag under the lock, then requests a rebind.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mNewDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Returns true while the flag set by invalidateAll is still uncleared.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mNewDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for any id, with nothing stored.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * Returns false, so field changes never schedule a rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Holds 0 or 1, guarded by the instance lock.
     */
    public long mNewDirtyFlags;

    /**
     * Resets the flag and nothing else.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            mNewDirtyFlags = 0L;
        }
    }
}
