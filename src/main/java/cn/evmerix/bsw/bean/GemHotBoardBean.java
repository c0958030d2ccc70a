package cn.evmerix.bsw.bean;

/**
 * One hot board: its fid, name and post count, all strings as the server sends them.
 */
public class GemHotBoardBean {

    private String fid;
    private String name;
    private String posts;

    public String getFid() {
        return this.fid;
    }

    public String getName() {
        return this.name;
    }

    public String getPosts() {
        return this.posts;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPosts(String posts) {
        this.posts = posts;
    }
}
