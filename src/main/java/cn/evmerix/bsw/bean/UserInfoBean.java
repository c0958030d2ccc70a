/*
 * Plain data holder for one user's profile as fourteen String fields, each stored by its setter
 * and returned unchanged by its getter. Nothing is parsed, validated or defaulted, so a field read
 * before it is set returns null, and the bean keeps whatever text its producer supplied.
 */
package cn.evmerix.bsw.bean;

public class UserInfoBean {

    /**
     * All values are Strings, including credit counts and times such as lastvisit, oltime and
     * registTime, so any numeric or date handling is up to the caller, who must also cope with
     * null or text that is not a number.
     */
    private String credits;
    private String extcredits1;
    private String extcredits2;
    private String extcredits3;
    private String groupid;
    private String groupname;
    private String image;
    private String lastactivity;
    private String lastpost;
    private String lastvisit;
    private String oltime;
    private String registTime;
    private String uid;
    private String username;

    /**
     * Each getter returns the stored reference as it is, null if the matching setter was never
     * called.
     */
    public String getCredits() {
        return credits;
    }

    public String getExtcredits1() {
        return extcredits1;
    }

    public String getExtcredits2() {
        return extcredits2;
    }

    public String getExtcredits3() {
        return extcredits3;
    }

    public String getGroupid() {
        return groupid;
    }

    public String getGroupname() {
        return groupname;
    }

    public String getImage() {
        return image;
    }

    public String getLastactivity() {
        return lastactivity;
    }

    public String getLastpost() {
        return lastpost;
    }

    public String getLastvisit() {
        return lastvisit;
    }

    public String getOltime() {
        return oltime;
    }

    public String getRegistTime() {
        return registTime;
    }

    public String getUid() {
        return uid;
    }

    public String getUsername() {
        return username;
    }

    /**
     * Setters accept any value, including null or an empty string, without checks. A later call
     * simply replaces the earlier value.
     */
    public void setCredits(String credits) {
        this.credits = credits;
    }

    public void setExtcredits1(String extcredits1) {
        this.extcredits1 = extcredits1;
    }

    public void setExtcredits2(String extcredits2) {
        this.extcredits2 = extcredits2;
    }

    public void setExtcredits3(String extcredits3) {
        this.extcredits3 = extcredits3;
    }

    public void setGroupid(String groupid) {
        this.groupid = groupid;
    }

    public void setGroupname(String groupname) {
        this.groupname = groupname;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setLastactivity(String lastactivity) {
        this.lastactivity = lastactivity;
    }

    public void setLastpost(String lastpost) {
        this.lastpost = lastpost;
    }

    public void setLastvisit(String lastvisit) {
        this.lastvisit = lastvisit;
    }

    public void setOltime(String oltime) {
        this.oltime = oltime;
    }

    public void setRegistTime(String registTime) {
        this.registTime = registTime;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
