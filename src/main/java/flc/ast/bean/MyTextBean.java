/*
 * Holds a text and a long id, both fixed at construction, plus a selected flag that starts from
 * the constructor argument and can be changed later.
 */
package flc.ast.bean;

import androidx.annotation.Keep;

public class MyTextBean {
    @Keep
    private long TextId;//id
    public final String text;//文字
    public boolean selected;

    public MyTextBean(String text, long textId, boolean selected) {
        TextId = textId;
        this.text = text;
        this.selected = selected;
    }

    public final long getTextId() {
        return TextId;
    }
}
