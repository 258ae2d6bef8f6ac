/*
 * Wraps one name string in a private @Keep field that is set once and read through getReadName.
 */
package flc.ast.bean;

import androidx.annotation.Keep;

public class MyReadBean {

    @Keep
    private String ReadName;//名称

    public MyReadBean(String readName) {
        ReadName = readName;
    }

    public final String getReadName() {
        return ReadName;
    }
}
