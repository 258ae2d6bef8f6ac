package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import flc.ast.R;

import stark.common.basic.view.container.StkRecycleView;

/**
 * Concrete form of FragmentColleBinding that forwards its list and text view and keeps a single
 * dirty flag. invalidateAll sets it and requests a rebind, hasPendingBindings reads it, and
 * executeBindings resets it without writing to either view.
 */
public class FragmentColleBindingImpl extends FragmentColleBinding {

    // layout view ids and their binding indexes
    public static final SparseIntArray COLLE_VIEW_IDS = new SparseIntArray();

    static {
        // Built once during class initialisation. Indexes begin at 1, so they never equal
        // SparseIntArray's default 0 for an absent key.
        COLLE_VIEW_IDS.put(R.id.readList, 1);
        COLLE_VIEW_IDS.put(R.id.readTitle, 2);
    }

    /**
     * Passes both views straight through in superclass order.
     */
    public FragmentColleBindingImpl(DataBindingComponent bindingComponent, View root, StkRecycleView collList,
            TextView emptyView) {
        super(bindingComponent, root, collList, emptyView);
    }

    /**
     * Raises the flag under the lock, then asks for a rebind.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mColleDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * True until executeBindings clears the flag set by invalidateAll.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mColleDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts every id without storing it.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * Returns false, so field changes never trigger a rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only ever 0 or 1, always accessed under the lock.
     */
    public long mColleDirtyFlags;

    /**
     * Clears the flag. No view values are computed.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            mColleDirtyFlags = 0L;
        }
    }
}
