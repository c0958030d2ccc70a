/*
 * Holds two String properties, catid and typelist, set and read through plain accessors that parse
 * neither value.
 */
package cn.evmerix.bsw.bean;

public class GemSchoolSelectBean {

    private String catid;
    private String typelist;

    public GemSchoolSelectBean() {
    }

    public String getCatid() {
        return this.catid;
    }

    public String getTypelist() {
        return this.typelist;
    }

    public void setCatid(String catid) {
        this.catid = catid;
    }

    public void setTypelist(String typelist) {
        this.typelist = typelist;
    }
}
