package flc.ast.bean;

/**
 * A timbre: the asset path of its sound and a selection flag.
 */
public class MyTimbreBean {
    private final String path;
    public boolean selected;

    public MyTimbreBean(String path) {
        this.path = path;
    }

    public final String getPath() {
        return path;
    }
}
