/*
 * Binding for a single-view layout that keeps one dirty flag. Unlike the fragment bindings, its
 * constructor leaves the local-field count to the caller and passes it through. invalidateAll sets
 * the flag and requests a rebind, and executeBindings clears it.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import flc.ast.R;

public class LayoutTabStrBindingImpl extends LayoutTabStrBinding {

    // layout view ids and their binding indexes
    public static final SparseIntArray TAB_STR_VIEW_IDS = new SparseIntArray();

    static {
        // Added at class initialisation, with index 1 rather than SparseIntArray's default 0.
        TAB_STR_VIEW_IDS.put(R.id.tvTabStr, 1);
    }

    /**
     * The caller's localFieldCount goes straight to the superclass, so the number of tracked
     * fields depends on the call site, not on this class.
     */
    public LayoutTabStrBindingImpl(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * Marks the binding dirty under the lock, then requests a rebind.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mTabStrDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * True until executeBindings clears the flag.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mTabStrDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for every id without storing the value.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * Always returns false, so even fields registered through localFieldCount cannot trigger a
     * rebind here.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only 0 or 1 is ever stored, under the instance lock.
     */
    public long mTabStrDirtyFlags;

    /**
     * Clears the flag, and no view is updated.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            mTabStrDirtyFlags = 0L;
        }
    }
}
