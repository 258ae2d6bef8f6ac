/*
 * Binds each catalog row to a book's name and, only while the row's bean is selected, to a list of
 * that book's chapters. Chapters load lazily: the first bind of a selected row with no chapters
 * starts a request, and its success handler stores the list on the bean and asks the outer adapter
 * to rebind that row, which then builds the chapter list. The outer adapter supplies the activity
 * for the request, the key passed to each chapter adapter and the listener that receives a picked
 * chapter.
 */
package itemprovider;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.R;
import flc.ast.adapter.MyCataAdapter;
import flc.ast.adapter.MyChapterAdapter;
import flc.ast.bean.MyCataBean;
import stark.common.api.StkResApi;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;
import stark.common.bean.StkResBean;

/**
 * A catalog row: the book's name, and when the row is selected its chapters, loaded from the
 * content server the first time. Picking a chapter goes to the adapter's listener.
 */
public class CataItemProvider extends BaseItemProvider<MyCataBean> {
    public final MyCataAdapter adapter;

    public CataItemProvider(MyCataAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getItemViewType() {
        return StkSingleSpanProvider.ROW_TYPE;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_cata;
    }

    @Override
    public void convert(BaseViewHolder helper, MyCataBean item) {
        StkResBean book = item.book;
        helper.setText(R.id.tvName, book.getName());
        RecyclerView chapterList = helper.getView(R.id.rvChapter);
        // The list is hidden first because rows are recycled: a view last bound to a selected book
        // would otherwise keep showing its chapters.
        chapterList.setVisibility(item.selected ? View.VISIBLE : View.GONE);
        if (!item.selected) {
            return;
        }
        String bookUrl = "http://resapi.example/api/article/getArticleList?rid=" + book.getR_id() + "&hashid="
                + book.getHashid();
        // A failed request or a null list leaves chapters null, so the next bind of this selected
        // row requests them again.
        if (item.chapters == null) {
            StkResApi.getTagResourceList(adapter.listener.activity, bookUrl, StkResApi.createParamMap(0, 100), true,
                    (success, message, list) -> {
                        if (success && list != null) {
                            item.chapters = list;
                            // The position is looked up when the callback runs, since the row may
                            // have moved while the request was pending.
                            adapter.notifyItemChanged(adapter.getItemPosition(item));
                        }
                    });
            return;
        }
        // A new chapter adapter is built on every bind of a loaded row, and its click hands the
        // listener the book name, its address, the full chapter list and the clicked chapter.
        MyChapterAdapter chapterAdapter = new MyChapterAdapter();
        chapterAdapter.chapterKey = adapter.cataKey;
        chapterAdapter.setList(item.chapters);
        chapterAdapter.setOnItemClickListener((a, view, position) -> adapter.listener.onChapterPicked(
                book.getName(), bookUrl, item.chapters, chapterAdapter.getItem(position)));
        chapterList.setLayoutManager(new LinearLayoutManager(getContext()));
        chapterList.setAdapter(chapterAdapter);
    }
}
