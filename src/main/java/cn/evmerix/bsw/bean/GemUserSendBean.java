/*
 * Holds eight String properties with plain getters and setters and no logic; each starts null and
 * is stored and returned exactly as given.
 */
package cn.evmerix.bsw.bean;

public class GemUserSendBean {

    private String authorid;
    private String digest;
    private String image;
    /**
     * replies and viewcount are Strings, so adding or comparing them needs parsing. In String
     * order "100" would rank below "20".
     */
    private String replies;
    private String subject;
    private String tid;
    /**
     * No format is enforced for time, so code that sorts or displays it must know how the caller
     * wrote it.
     */
    private String time;
    private String viewcount;

    public GemUserSendBean() {
    }

    public String getAuthorid() {
        return this.authorid;
    }

    public String getDigest() {
        return this.digest;
    }

    public String getImage() {
        return this.image;
    }

    public String getReplies() {
        return this.replies;
    }

    public String getSubject() {
        return this.subject;
    }

    public String getTid() {
        return this.tid;
    }

    public String getTime() {
        return this.time;
    }

    public String getViewcount() {
        return this.viewcount;
    }

    public void setAuthorid(String authorid) {
        this.authorid = authorid;
    }

    public void setDigest(String digest) {
        this.digest = digest;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setReplies(String replies) {
        this.replies = replies;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setViewcount(String viewcount) {
        this.viewcount = viewcount;
    }
}
