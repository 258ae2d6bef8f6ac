/*
 * Abstract binding that keeps final references to an event container and two recycler views,
 * bookList and verseList. It passes 0 as ViewDataBinding's local-field count, so no observable
 * fields are registered for change tracking.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

public abstract class FragmentBibleBinding extends ViewDataBinding {

    public final StkEvent1Container eventContainer;
    public final StkRecycleView bookList;
    public final StkRecycleView verseList;

    public FragmentBibleBinding(DataBindingComponent bindingComponent, View root
            , StkEvent1Container eventContainer, StkRecycleView bookList
            , StkRecycleView verseList
    ) {
        // The cast to Object selects the ViewDataBinding constructor whose first parameter is an
        // Object.
        super((Object) bindingComponent, root, 0);
        this.eventContainer = eventContainer;
        this.bookList = bookList;
        this.verseList = verseList;
    }
}
