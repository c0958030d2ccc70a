/*
 * Holds one record split into a my_ group and a sub_ group of properties. Each group has author,
 * author id, content, icon, time, title id and type; my_fid, my_subject and my_viewcount exist
 * only in the my_ group. Every method is a plain accessor: setters store the argument, null
 * included, and getters return it unchanged. Scalars are Strings, while content and type are raw
 * Lists held by reference. The caller that sets a list and any caller that gets it therefore share
 * the same list object.
 */
package cn.evmerix.bsw.bean;

import java.util.List;

public class GemInfoAllBean {

    private String my_author;
    private String my_authorid;
    /**
     * A raw List, so element types are unchecked. Code reading items must cast them to what the
     * filling code stored, and a wrong cast fails only at runtime with ClassCastException.
     */
    private List my_content;
    private String my_fid;
    private String my_icon;
    private String my_subject;
    private String my_time;
    private String my_titleid;
    private List my_type;
    private String my_viewcount;
    private String sub_author;
    private String sub_authorid;
    private List sub_content;
    private String sub_icon;
    private String sub_time;
    private String sub_titleid;
    private List sub_type;

    public GemInfoAllBean() {
    }

    public String getMy_author() {
        return this.my_author;
    }

    public String getMy_authorid() {
        return this.my_authorid;
    }

    /**
     * Returns the stored list itself. Clearing or adding to the result changes this bean, and any
     * other holder of the same list sees the change.
     */
    public List getMy_content() {
        return this.my_content;
    }

    public String getMy_fid() {
        return this.my_fid;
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

    public String getSub_author() {
        return this.sub_author;
    }

    public String getSub_authorid() {
        return this.sub_authorid;
    }

    public List getSub_content() {
        return this.sub_content;
    }

    public String getSub_icon() {
        return this.sub_icon;
    }

    public String getSub_time() {
        return this.sub_time;
    }

    public String getSub_titleid() {
        return this.sub_titleid;
    }

    public List getSub_type() {
        return this.sub_type;
    }

    public void setMy_author(String my_author) {
        this.my_author = my_author;
    }

    public void setMy_authorid(String my_authorid) {
        this.my_authorid = my_authorid;
    }

    public void setMy_content(List my_content) {
        this.my_content = my_content;
    }

    public void setMy_fid(String my_fid) {
        this.my_fid = my_fid;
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

    public void setSub_author(String sub_author) {
        this.sub_author = sub_author;
    }

    public void setSub_authorid(String sub_authorid) {
        this.sub_authorid = sub_authorid;
    }

    /**
     * Stores the reference without copying. Passing the same list to setMy_content and
     * setSub_content makes both fields one shared list.
     */
    public void setSub_content(List sub_content) {
        this.sub_content = sub_content;
    }

    public void setSub_icon(String sub_icon) {
        this.sub_icon = sub_icon;
    }

    public void setSub_time(String sub_time) {
        this.sub_time = sub_time;
    }

    public void setSub_titleid(String sub_titleid) {
        this.sub_titleid = sub_titleid;
    }

    public void setSub_type(List sub_type) {
        this.sub_type = sub_type;
    }
}
