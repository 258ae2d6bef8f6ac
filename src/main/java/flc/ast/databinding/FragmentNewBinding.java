/*
 * Abstract binding holding one final StkRecycleView, newList. It passes 0 as the local-field
 * count, so no observable fields are tracked.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

public abstract class FragmentNewBinding extends ViewDataBinding {

    public final StkRecycleView newList;

    public FragmentNewBinding(DataBindingComponent bindingComponent, View root
            , StkRecycleView newList
    ) {
        // The cast to Object selects the ViewDataBinding constructor that takes an Object
        // component.
        super((Object) bindingComponent, root, 0);
        this.newList = newList;
    }
}
