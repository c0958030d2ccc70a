/*
 * Pairs a forum name and a fid with a raw List, using accessors that store and return references
 * as given.
 */
package cn.evmerix.bsw.bean;

import java.util.List;

public class GemBarBean {

    private String fid;
    private String forumname;
    private List list;

    public GemBarBean() {
    }

    public String getForumname() {
        return this.forumname;
    }

    public List getList() {
        return this.list;
    }

    /**
     * Reads the value written by setForumnameFid. Under JavaBean naming these two methods belong
     * to different properties, fid and forumnameFid.
     */
    public String getfid() {
        return this.fid;
    }

    public void setForumname(String forumname) {
        this.forumname = forumname;
    }

    public void setForumnameFid(String fid) {
        this.fid = fid;
    }

    public void setList(List list) {
        this.list = list;
    }
}
