package flc.ast.bean;

import java.util.List;

import stark.common.bean.StkResBean;

/**
 * A catalog row: one book; a selected row shows the book's chapters, loaded when first shown.
 */
public class MyCataBean {
    public final StkResBean book;
    public boolean selected;
    public List<StkResBean> chapters;

    public MyCataBean(StkResBean book) {
        this.book = book;
    }
}
