/*
 * Holds three String properties, fid, posts and subname, with plain getters and setters; each is
 * null until set.
 */
package cn.evmerix.bsw.bean;

public class GemBarChildBean {

    private String fid;
    /**
     * posts is text, so any count it holds must be parsed before arithmetic.
     */
    private String posts;
    private String subname;

    public GemBarChildBean() {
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
