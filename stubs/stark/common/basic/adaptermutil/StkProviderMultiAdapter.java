/* Stand-in for the maker's framework (stark.*), which is not served: a provider adapter of one row type. */
package stark.common.basic.adaptermutil;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;

import java.util.List;

public abstract class StkProviderMultiAdapter<T> extends BaseProviderMultiAdapter<T> {
    /** Every data item is a row of the providers' common type. */
    @Override
    protected int getItemType(@NonNull List<? extends T> data, int position) {
        return StkSingleSpanProvider.ROW_TYPE;
    }

    public List<T> getValidData() {
        return getData();
    }
}
