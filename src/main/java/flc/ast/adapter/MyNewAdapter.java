/*
 * Lists StkResBean items through a single-span provider followed by an ItemProvider built with 1.
 * That integer is what sets it apart from the other ItemProvider adapters.
 */
package flc.ast.adapter;

import itemprovider.ItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;
import stark.common.bean.StkResBean;

public class MyNewAdapter extends StkProviderMultiAdapter<StkResBean> {
    public MyNewAdapter() {
        addItemProvider(new StkSingleSpanProvider<StkResBean>());
        addItemProvider(new ItemProvider(1));
    }
}
