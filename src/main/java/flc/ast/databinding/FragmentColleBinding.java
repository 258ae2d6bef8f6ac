/*
 * Abstract binding that holds final references to a StkRecycleView collList and a TextView
 * emptyView. It passes 0 as the local-field count, so ViewDataBinding registers no observable
 * fields.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

public abstract class FragmentColleBinding extends ViewDataBinding {

    public final StkRecycleView collList;
    public final TextView emptyView;

    public FragmentColleBinding(DataBindingComponent bindingComponent, View root
            , StkRecycleView collList, TextView emptyView
    ) {
        // The cast to Object picks the ViewDataBinding constructor that takes an Object component.
        super((Object) bindingComponent, root, 0);
        this.collList = collList;
        this.emptyView = emptyView;
    }
}
