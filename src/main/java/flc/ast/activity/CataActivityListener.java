package flc.ast.activity;

import java.util.ArrayList;
import java.util.List;

import flc.ast.bean.MyCataBean;
import stark.common.api.StkResApi;
import stark.common.bean.StkResBean;

/**
 * The reader's list answers. Mode 0: the open book's chapters; the chapter whose url is
 * CurrentUrl opens, else the first. Mode 2: the books of a testament fill the catalog. Mode 1:
 * the catalog's chapter pick (onChapterPicked).
 */
public final class CataActivityListener implements StkResApi.Callback {
    public final MyReadActivity activity;
    public final int mode;

    public CataActivityListener(MyReadActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onResult(boolean success, String message, List<StkResBean> list) {
        if (!success || list == null || list.isEmpty()) {
            return;
        }
        if (mode == 0) {
            MyReadActivity.setResList(activity, list);
            StkResBean open = list.get(0);
            for (StkResBean bean : list) {
                if (bean.getUrl().equals(MyReadActivity.CurrentUrl)) {
                    open = bean;
                }
            }
            MyReadActivity.analyseBean(activity, open);
        } else if (mode == 2) {
            List<MyCataBean> rows = new ArrayList<>();
            for (StkResBean bean : list) {
                rows.add(new MyCataBean(bean));
            }
            MyReadActivity.setPosCat(activity, 0);
            MyReadActivity.getCataAdapter(activity).setList(rows);
        }
    }

    /** Mode 1: a chapter picked in the catalog opens with its book's chapters, and the dialog closes. */
    public void onChapterPicked(String bookName, String bookUrl, List<StkResBean> chapters, StkResBean chapter) {
        MyReadActivity.beanName = bookName;
        MyReadActivity.webUrl = bookUrl;
        MyReadActivity.setResList(activity, chapters);
        MyReadActivity.analyseBean(activity, chapter);
        MyReadActivity.getMyListDialog(activity).dismiss();
    }
}
