package cn.evmerix.bsw.bean;

/**
 * Data holder for one school or news list entry: article id, summary and title.
 */
public class GemSchoolInfoBean {

    private String aid;
    private String summary;
    private String title;

    public String getAid() {
        return aid;
    }

    public String getSummary() {
        return summary;
    }

    public String getTitle() {
        return title;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
