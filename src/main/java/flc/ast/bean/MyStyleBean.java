/*
 * Pairs a fixed int style image with a mutable checked flag that every new instance starts false.
 */
package flc.ast.bean;

import androidx.annotation.Keep;

public class MyStyleBean {
    public boolean checked;
    @Keep
    private int StyleImg;//样式
    public MyStyleBean(int styleImg) {
        StyleImg = styleImg;
        checked=false;
    }
    public final int getStyleImg() {
        return StyleImg;
    }
}
