/*
 * Stand-in for the maker's framework (stark.*), which is not served: the provider of a full-width
 * slot row (an ad slot); plain, no data item is of its type.
 */
package stark.common.basic.adaptermutil;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class StkSingleSpanProvider<T> extends BaseItemProvider<T> {
    /** The item type of the app's own row providers. */
    public static final int ROW_TYPE = 0;

    @Override
    public int getItemViewType() {
        return -1;
    }

    @Override
    public int getLayoutId() {
        return android.R.layout.simple_list_item_1;
    }

    @Override
    public void convert(BaseViewHolder helper, T item) {
    }
}
