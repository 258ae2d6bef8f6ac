/*
 * Lists StkResBean items through a single-span provider and an ItemProvider built with 2. It
 * differs from MyNewAdapter only in that integer.
 */
package flc.ast.adapter;

import itemprovider.ItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;
import stark.common.bean.StkResBean;

public class MyOldAdapter extends StkProviderMultiAdapter<StkResBean> {
    public MyOldAdapter() {
        addItemProvider(new StkSingleSpanProvider<StkResBean>());
        addItemProvider(new ItemProvider(2));
    }
}
