/*
 * Binds the rows of two adapters to the same chapter layout; the mode decides which adapter type
 * the stored adapter is cast to and how the name is drawn.
 */
package resprovider;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.R;
import flc.ast.adapter.MyChapterAdapter;
import flc.ast.adapter.MySearchAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;
import stark.common.bean.StkResBean;

/**
 * A resource's row. Mode 1: a chapter, marked when it is the adapter's chapterKey (the open one).
 * Mode 2: a search hit, the adapter's searchKey highlighted in its name.
 */
public class ResItemProvider extends BaseItemProvider<StkResBean> {
    public final BaseProviderMultiAdapter<StkResBean> adapter;
    public final int mode;

    public ResItemProvider(BaseProviderMultiAdapter<StkResBean> adapter, int mode) {
        this.adapter = adapter;
        this.mode = mode;
    }

    @Override
    public int getItemViewType() {
        return StkSingleSpanProvider.ROW_TYPE;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_chapter;
    }

    @Override
    public void convert(BaseViewHolder helper, StkResBean item) {
        if (mode == 1) {
            helper.setText(R.id.tvName, item.getName());
            // The row is selected only when its URL equals the adapter's chapterKey; equals is
            // called on the item's URL, so a null chapterKey just gives false.
            helper.itemView.setSelected(item.getUrl().equals(((MyChapterAdapter) adapter).chapterKey));
            return;
        }
        String key = ((MySearchAdapter) adapter).searchKey;
        SpannableString name = new SpannableString(item.getName());
        // An empty key gives -1, so no span is set.
        int start = key.isEmpty() ? -1 : item.getName().indexOf(key);
        // Only the first occurrence is coloured: for the name "abab" and the key "ab" the span
        // covers 0 to 2 and the second match stays plain.
        if (start >= 0) {
            name.setSpan(new ForegroundColorSpan(Color.parseColor("#C28665")), start, start + key.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        helper.setText(R.id.tvName, name);
    }
}
