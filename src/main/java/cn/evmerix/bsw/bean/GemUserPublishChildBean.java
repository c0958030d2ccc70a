/*
 * Holds three String properties, fid, posts and subname, through a no-argument constructor and
 * plain accessors. Values start null and are stored unchanged.
 */
package cn.evmerix.bsw.bean;

public class GemUserPublishChildBean {

    private String fid;
    private String posts;
    private String subname;

    public GemUserPublishChildBean() {
    }

    public String getFid() {
        return this.fid;
    }

    public String getPosts() {
        return this.posts;
    }

    public String getSubname() {
        return this.subname;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public void setPosts(String posts) {
        this.posts = posts;
    }

    public void setSubname(String subname) {
        this.subname = subname;
    }
}
