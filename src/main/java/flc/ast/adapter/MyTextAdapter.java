/*
 * Lists MyTextBean items through a single-span provider followed by an ItemProvider built with 5.
 * The same ItemProvider class serves the sibling adapters with other integers.
 */
package flc.ast.adapter;

import itemprovider.ItemProvider;

import flc.ast.bean.MyTextBean;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class MyTextAdapter extends StkProviderMultiAdapter<MyTextBean> {

    public MyTextAdapter() {
        addItemProvider(new StkSingleSpanProvider<MyTextBean>());
        addItemProvider(new ItemProvider(5));
    }
}
