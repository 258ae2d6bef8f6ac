/*
 * Lists MyReadBean items through a single-span provider followed by an ItemProvider built with 3.
 * The same ItemProvider class backs the sibling adapters with other integers.
 */
package flc.ast.adapter;

import itemprovider.ItemProvider;

import flc.ast.bean.MyReadBean;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class MyReadAdapter extends StkProviderMultiAdapter<MyReadBean> {
    public MyReadAdapter() {
        addItemProvider(new StkSingleSpanProvider<MyReadBean>());
        addItemProvider(new ItemProvider(3));
    }
}
