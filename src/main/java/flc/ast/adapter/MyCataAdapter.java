/*
 * Lists MyCataBean items through a single-span provider and a CataItemProvider. The
 * CataItemProvider receives this adapter itself, so it can reach the public cataKey and listener
 * fields through that reference.
 */
package flc.ast.adapter;

import itemprovider.CataItemProvider;

import flc.ast.activity.CataActivityListener;
import flc.ast.bean.MyCataBean;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class MyCataAdapter extends StkProviderMultiAdapter<MyCataBean> {

    public String cataKey;
    public CataActivityListener listener;

    public MyCataAdapter() {
        addItemProvider(new StkSingleSpanProvider<MyCataBean>());
        addItemProvider(new CataItemProvider(this));
    }
}
