/*
 * Holds one collection entry. Cover, author and description are public final fields, fixed in the
 * constructor, while the name lives in a private @Keep field that is read through getCollName.
 */
package flc.ast.bean;

import androidx.annotation.Keep;

public class MyCollBean {
    public final String collCover;
    public final String collAuthor;//作者
    public final String collDesc;
    @Keep
    private String CollName;//名称

    public MyCollBean(String collName, String collCover, String collAuthor, String collDesc) {
        CollName = collName;
        this.collCover = collCover;
        this.collAuthor = collAuthor;
        this.collDesc = collDesc;
    }

    public final String getCollName() {
        return CollName;
    }
}
