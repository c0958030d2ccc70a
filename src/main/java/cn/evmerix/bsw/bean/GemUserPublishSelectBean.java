/*
 * Pairs a forumname String with a raw subresult List. The setter keeps the caller's List reference
 * and the getter returns that same object, so edits made through either side are shared.
 */
package cn.evmerix.bsw.bean;

import java.util.List;

public class GemUserPublishSelectBean {

    private String forumname;
    private List subresult;

    public GemUserPublishSelectBean() {
    }

    public String getForumname() {
        return this.forumname;
    }

    public List getSubresult() {
        return this.subresult;
    }

    public void setForumname(String forumname) {
        this.forumname = forumname;
    }

    public void setSubresult(List subresult) {
        this.subresult = subresult;
    }
}
