/*
 * Abstract binding keeping final references to a StkEvent1Container readContainer, a
 * StkRecycleView readList and a TextView readTitle. The count of 0 passed to ViewDataBinding means
 * no observable fields are registered for change callbacks.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

public abstract class FragmentReadBinding extends ViewDataBinding {

    public final StkEvent1Container readContainer;
    public final StkRecycleView readList;
    public final TextView readTitle;

    public FragmentReadBinding(DataBindingComponent bindingComponent, View root
            , StkEvent1Container readContainer, StkRecycleView readList
            , TextView readTitle
    ) {
        // The cast to Object resolves to the ViewDataBinding constructor that takes an Object
        // component.
        super((Object) bindingComponent, root, 0);
        this.readContainer = readContainer;
        this.readList = readList;
        this.readTitle = readTitle;
    }
}
