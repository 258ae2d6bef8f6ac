package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import flc.ast.R;

/**
 * Base binding for one home tab: it holds the tab's text view.
 */
public abstract class LayoutTabStrBinding extends ViewDataBinding {

    public final TextView tvTabStr;

    public LayoutTabStrBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
        this.tvTabStr = root.findViewById(R.id.tvTabStr);
    }
}
