/*
 * Holds five String properties, time, title, titleid, username and viewcount, through plain
 * getters and setters. Values start null and are stored and returned unchanged.
 */
package cn.evmerix.bsw.bean;

public class GemInfoBoardBean {

    /**
     * time is kept as text in whatever form the caller sets. Nothing here parses it, so sorting by
     * time depends on that format.
     */
    private String time;
    private String title;
    private String titleid;
    private String username;
    private String viewcount;

    public GemInfoBoardBean() {
    }

    public String getTime() {
        return this.time;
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

    public void setTime(String time) {
        this.time = time;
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
