package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import flc.ast.R;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

/**
 * Concrete form of FragmentBibleBinding that forwards its three views unchanged and keeps one
 * dirty-flag word. invalidateAll sets the flag and asks for a rebind, hasPendingBindings reports
 * it, and executeBindings clears it without touching the event container or either list.
 */
public class FragmentBibleBindingImpl extends FragmentBibleBinding {

    // layout view ids and their binding indexes
    public static final SparseIntArray BIBLE_VIEW_IDS = new SparseIntArray();

    static {
        // Filled once when the class loads. Indexes start at 1, because SparseIntArray.get returns
        // 0 by default for a missing id.
        BIBLE_VIEW_IDS.put(R.id.eventContainer, 1);
        BIBLE_VIEW_IDS.put(R.id.verseList, 2);
        BIBLE_VIEW_IDS.put(R.id.bookList, 3);
    }

    public FragmentBibleBindingImpl(DataBindingComponent bindingComponent, View root,
            StkEvent1Container eventContainer, StkRecycleView bookList, StkRecycleView verseList) {
        // The argument order must match the superclass exactly, since bookList and verseList share
        // the StkRecycleView type.
        super(bindingComponent, root, eventContainer, bookList, verseList);
    }

    /**
     * Sets the flag under the lock, then requests a rebind.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mBibleDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Reports whether invalidateAll has run since the last executeBindings.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mBibleDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for any id but keeps no value.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * Returns false, consistent with the zero local-field count passed to the superclass.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Written only as 0 or 1, under the instance lock.
     */
    public long mBibleDirtyFlags;

    /**
     * The bind step consists only of clearing the flag.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            mBibleDirtyFlags = 0L;
        }
    }
}
