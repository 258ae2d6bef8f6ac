/*
 * Lists StkResBean items through a ResItemProvider that receives this adapter. Because searchKey
 * is initialised at construction, a provider that reads it before any assignment gets a non-null
 * string.
 */
package flc.ast.adapter;

import resprovider.ResItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;
import stark.common.bean.StkResBean;

public class MySearchAdapter extends StkProviderMultiAdapter<StkResBean> {

    public String searchKey = "";

    public MySearchAdapter() {
        addItemProvider(new StkSingleSpanProvider<StkResBean>());
        addItemProvider(new ResItemProvider(this, 2));
    }
}
