/*
 * Holds only the my_ group of fields: author, author id, icon, subject, time, title id and view
 * count as Strings, plus content and type as raw Lists. Each setter stores its argument as given
 * and each getter returns it, so the List fields are shared by reference with whoever set them.
 */
package cn.evmerix.bsw.bean;

import java.util.List;

public class GemInfoHeaderBean {

    private String my_author;
    private String my_authorid;
    private List my_content;
    private String my_icon;
    private String my_subject;
    private String my_time;
    private String my_titleid;
    private List my_type;
    /**
     * Text rather than a number, so incrementing or comparing it requires parsing, and parsing a
     * null or non-numeric value would fail.
     */
    private String my_viewcount;

    public GemInfoHeaderBean() {
    }

    public String getMy_author() {
        return this.my_author;
    }

    public String getMy_authorid() {
        return this.my_authorid;
    }

    public List getMy_content() {
        return this.my_content;
    }

    public String getMy_icon() {
        return this.my_icon;
    }

    public String getMy_subject() {
        return this.my_subject;
    }

    public String getMy_time() {
        return this.my_time;
    }

    public String getMy_titleid() {
        return this.my_titleid;
    }

    public List getMy_type() {
        return this.my_type;
    }

    public String getMy_viewcount() {
        return this.my_viewcount;
    }

    public void setMy_author(String my_author) {
        this.my_author = my_author;
    }

    public void setMy_authorid(String my_authorid) {
        this.my_authorid = my_authorid;
    }

    /**
     * There is no copy and no null check: a null argument makes getMy_content return null, so
     * callers that iterate the list must check first.
     */
    public void setMy_content(List my_content) {
        this.my_content = my_content;
    }

    public void setMy_icon(String my_icon) {
        this.my_icon = my_icon;
    }

    public void setMy_subject(String my_subject) {
        this.my_subject = my_subject;
    }

    public void setMy_time(String my_time) {
        this.my_time = my_time;
    }

    public void setMy_titleid(String my_titleid) {
        this.my_titleid = my_titleid;
    }

    public void setMy_type(List my_type) {
        this.my_type = my_type;
    }

    public void setMy_viewcount(String my_viewcount) {
        this.my_viewcount = my_viewcount;
    }
}
