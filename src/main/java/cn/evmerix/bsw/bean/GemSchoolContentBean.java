/*
 * Holds one article's fields as strings plus two raw lists, filled through setters and read back
 * through getters. Nothing is checked or converted on the way.
 */
package cn.evmerix.bsw.bean;

import java.util.List;

/**
 * Data holder for one school or news article; contents holds its paragraphs, imageURL its image
 * URLs (null when it has none).
 */
public class GemSchoolContentBean {

    private String aid;
    private String time;
    private String title;
    private String username;
    private String viewnum;
    /**
     * This is a raw List, so its element type is whatever the code that filled it put in, and
     * readers must cast.
     */
    private List contents;
    private List imageURL;

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public String getUsername() {
        return username;
    }

    public String getViewnum() {
        return viewnum;
    }

    public List getContents() {
        return contents;
    }

    public List getImageURL() {
        return imageURL;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setViewnum(String viewnum) {
        this.viewnum = viewnum;
    }

    /**
     * The list reference is kept as given, so later changes made by the caller show through
     * getContents.
     */
    public void setContents(List contents) {
        this.contents = contents;
    }

    public void setImageURL(List imageURL) {
        this.imageURL = imageURL;
    }
}
