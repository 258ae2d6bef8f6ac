/*
 * Lists StkResBean items through a single-span provider and a ResItemProvider. The ResItemProvider
 * is handed this adapter, which gives it a route to the public chapterKey field.
 */
package flc.ast.adapter;

import resprovider.ResItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;
import stark.common.bean.StkResBean;

public class MyChapterAdapter extends StkProviderMultiAdapter<StkResBean> {

    public String chapterKey;

    public MyChapterAdapter() {
        addItemProvider(new StkSingleSpanProvider<StkResBean>());
        addItemProvider(new ResItemProvider(this, 1));
    }
}
