/*
 * Holds four String properties, title, titleid, username and viewcount, behind plain getters and
 * setters that neither validate nor convert.
 */
package cn.evmerix.bsw.bean;

public class GemHotBean {

    private String title;
    private String titleid;
    private String username;
    /**
     * viewcount stays text, so sorting it as a String puts "9" after "10". Parse before sorting.
     */
    private String viewcount;

    public GemHotBean() {
    }

    public String getTitle() {
        return this.title;
    }

    public String getTitleid() {
        return this.titleid;
    }

    public String getUsername() {
        return this.username;
    }

    public String getViewcount() {
        return this.viewcount;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleid(String titleid) {
        this.titleid = titleid;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setViewcount(String viewcount) {
        this.viewcount = viewcount;
    }
}
