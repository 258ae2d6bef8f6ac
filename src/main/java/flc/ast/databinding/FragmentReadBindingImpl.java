/*
 * Concrete form of FragmentReadBinding that forwards its container, list and title view unchanged.
 * It tracks rebinds with one dirty-flag word: invalidateAll sets it and requests a rebind, and
 * executeBindings clears it without writing any view.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import flc.ast.R;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

public class FragmentReadBindingImpl extends FragmentReadBinding {

    // layout view ids and their binding indexes
    public static final SparseIntArray READ_VIEW_IDS = new SparseIntArray();

    static {
        // Populated once as the class loads. Indexes 1 to 3 never match the 0 that
        // SparseIntArray.get returns for an absent key.
        READ_VIEW_IDS.put(R.id.eventContainer, 1);
        READ_VIEW_IDS.put(R.id.readList, 2);
        READ_VIEW_IDS.put(R.id.readTitle, 3);
    }

    /**
     * Passes the three views through in the superclass's parameter order.
     */
    public FragmentReadBindingImpl(DataBindingComponent bindingComponent, View root,
            StkEvent1Container readContainer, StkRecycleView readList, TextView readTitle) {
        super(bindingComponent, root, readContainer, readList, readTitle);
    }

    /**
     * Sets the flag while holding the lock, then calls requestRebind.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mReadDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Reports a pending rebind until executeBindings resets the flag.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mReadDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for any id and stores nothing.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * Returns false, matching the zero local-field count of the superclass.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only 0 or 1 is ever written, always under the lock.
     */
    public long mReadDirtyFlags;

    /**
     * The whole bind step is clearing the flag.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            mReadDirtyFlags = 0L;
        }
    }
}
