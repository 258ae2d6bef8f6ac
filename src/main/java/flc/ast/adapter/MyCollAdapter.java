/*
 * Lists MyCollBean items through a single-span provider followed by an ItemProvider built with 0.
 * The sibling adapters pass other integers to the same ItemProvider class.
 */
package flc.ast.adapter;

import itemprovider.ItemProvider;

import flc.ast.bean.MyCollBean;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class MyCollAdapter extends StkProviderMultiAdapter<MyCollBean> {
    public MyCollAdapter() {
        addItemProvider(new StkSingleSpanProvider<MyCollBean>());
        addItemProvider(new ItemProvider(0));
    }
}
