/*
 * Supplies the row layout and binding for several list types, chosen once by the mode passed to
 * the constructor. getLayoutId and convert switch on the same mode, and convert casts each item to
 * that mode's bean type, so an item of another type fails with ClassCastException. Any mode
 * outside 0 to 5 falls through to the timbre layout and binding.
 */
package itemprovider;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.R;
import flc.ast.bean.MyCollBean;
import flc.ast.bean.MyReadBean;
import flc.ast.bean.MyStyleBean;
import flc.ast.bean.MyTextBean;
import flc.ast.bean.MyTimbreBean;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;
import stark.common.bean.StkResBean;

/**
 * The row of each list adapter, by mode: 0 a collection (book and chapter, with its open and
 * delete views), 1 and 2 a book's name, 3 a sentence, 4 a fish style, 5 a text, 6 a timbre.
 */
public class ItemProvider<T> extends BaseItemProvider<T> {
    public final int mode;

    public ItemProvider(int mode) {
        this.mode = mode;
    }

    @Override
    public int getItemViewType() {
        return StkSingleSpanProvider.ROW_TYPE;
    }

    @Override
    public int getLayoutId() {
        switch (mode) {
            case 0:
                return R.layout.item_coll;
            case 1:
            case 2:
                return R.layout.item_book;
            case 3:
                return R.layout.item_read;
            case 4:
                return R.layout.item_style;
            case 5:
                return R.layout.item_text;
            default:
                return R.layout.item_timbre;
        }
    }

    @Override
    public void convert(BaseViewHolder helper, T item) {
        switch (mode) {
            case 0:
                MyCollBean coll = (MyCollBean) item;
                helper.setText(R.id.tvCollName, coll.getCollName());
                helper.setText(R.id.tvCollChapter, coll.collAuthor);
                break;
            case 1:
            case 2:
                helper.setText(R.id.tvName, ((StkResBean) item).getName());
                break;
            case 3:
                helper.setText(R.id.tvName, ((MyReadBean) item).getReadName());
                break;
            case 4:
                MyStyleBean style = (MyStyleBean) item;
                helper.setImageResource(R.id.ivStyle, style.getStyleImg());
                // The checked style is shown through the view's selected state, so the layout's
                // state-based drawables mark it.
                helper.itemView.setSelected(style.checked);
                break;
            case 5:
                MyTextBean text = (MyTextBean) item;
                helper.setText(R.id.ivTextSelect, text.text);
                helper.getView(R.id.ivTextSelect).setSelected(text.selected);
                break;
            default:
                MyTimbreBean timbre = (MyTimbreBean) item;
                // The timbre name is the file name without its last extension: for
                // "sounds/rain.mp3" the slash is at 6, the name is "rain.mp3" and the dot at 4
                // gives "rain". A path with no slash keeps the whole string, since -1 + 1 is 0.
                String name = timbre.getPath().substring(timbre.getPath().lastIndexOf('/') + 1);
                int dot = name.lastIndexOf('.');
                // A dot at index 0, as in ".wav", is kept, so the name is never cut to an empty
                // string.
                helper.setText(R.id.tvName, dot > 0 ? name.substring(0, dot) : name);
                helper.itemView.setSelected(timbre.selected);
                break;
        }
    }
}
