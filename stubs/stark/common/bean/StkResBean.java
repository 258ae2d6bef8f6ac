/* Stand-in for the maker's framework (stark.*), which is not served: one resource of the content server. */
package stark.common.bean;

public class StkResBean {
    private String name;
    private String url;
    private String r_id;
    private String hashid;

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getR_id() {
        return r_id;
    }

    public String getHashid() {
        return hashid;
    }
}
