/*
 * Lists MyTimbreBean items through a single-span provider followed by an ItemProvider built with
 * 6. The same ItemProvider class serves the sibling adapters with other integers.
 */
package flc.ast.adapter;

import itemprovider.ItemProvider;

import flc.ast.bean.MyTimbreBean;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class MyTimbreAdapter extends StkProviderMultiAdapter<MyTimbreBean> {
    public MyTimbreAdapter() {
        addItemProvider(new StkSingleSpanProvider<MyTimbreBean>());
        addItemProvider(new ItemProvider(6));
    }
}
