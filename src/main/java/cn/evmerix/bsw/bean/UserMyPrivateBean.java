/*
 * Data holder for one private-message entry: seven String fields plus two raw Lists, content and
 * type. Each is stored by its setter and returned by its getter with no copying or validation, and
 * everything is null until set.
 */
package cn.evmerix.bsw.bean;

import java.util.List;

public class UserMyPrivateBean {

    private String authorid;
    /**
     * content and type are raw Lists, so element types are not checked at compile time and callers
     * must cast whatever they take out.
     */
    private List content;
    private String imageurl;
    private String message;
    private String plid;
    private String pmid;
    private String time;
    private List type;
    private String username;

    public String getAuthorid() {
        return authorid;
    }

    /**
     * Returns the stored list reference itself, so changes made through it show up in this bean
     * and in any other holder of the same list.
     */
    public List getContent() {
        return content;
    }

    public String getImageurl() {
        return imageurl;
    }

    public String getMessage() {
        return message;
    }

    public String getPlid() {
        return plid;
    }

    public String getPmid() {
        return pmid;
    }

    public String getTime() {
        return time;
    }

    public List getType() {
        return type;
    }

    public String getUsername() {
        return username;
    }

    public void setAuthorid(String authorid) {
        this.authorid = authorid;
    }

    public void setContent(List content) {
        this.content = content;
    }

    public void setImageurl(String imageurl) {
        this.imageurl = imageurl;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPlid(String plid) {
        this.plid = plid;
    }

    public void setPmid(String pmid) {
        this.pmid = pmid;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setType(List type) {
        this.type = type;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
