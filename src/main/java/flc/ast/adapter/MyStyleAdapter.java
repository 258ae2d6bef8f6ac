/*
 * Lists MyStyleBean items through a single-span provider followed by an ItemProvider built with 4.
 * The same ItemProvider class serves the sibling adapters with other integers.
 */
package flc.ast.adapter;

import itemprovider.ItemProvider;

import flc.ast.bean.MyStyleBean;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class MyStyleAdapter extends StkProviderMultiAdapter<MyStyleBean> {
    public MyStyleAdapter() {
        addItemProvider(new StkSingleSpanProvider<MyStyleBean>());
        addItemProvider(new ItemProvider(4));
    }
}
