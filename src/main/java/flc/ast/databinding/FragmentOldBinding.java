/*
 * Abstract binding holding one final StkRecycleView, oldList. It passes 0 as the local-field
 * count, so no observable fields are tracked.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

public abstract class FragmentOldBinding extends ViewDataBinding {

    public final StkRecycleView oldList;

    public FragmentOldBinding(DataBindingComponent bindingComponent, View root
            , StkRecycleView oldList
    ) {
        // The cast to Object chooses the ViewDataBinding constructor that takes an Object
        // component.
        super((Object) bindingComponent, root, 0);
        this.oldList = oldList;
    }
}
