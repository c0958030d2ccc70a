/*
 * Plain data holder for one user-centre entry: six String fields, each with a setter that stores
 * the value and a getter that returns it unchanged, with no validation or defaults, so every field
 * is null until set.
 */
package cn.evmerix.bsw.bean;

public class UserCenterBean {

    private String address;
    private String gropuid;
    private String groupname;
    private String image;
    /**
     * isChecked is held as a String rather than a boolean, so callers compare its text rather than
     * test a flag.
     */
    private String isChecked;
    private String username;

    public String getAddress() {
        return address;
    }

    public String getGropuid() {
        return gropuid;
    }

    public String getGroupname() {
        return groupname;
    }

    public String getImage() {
        return image;
    }

    public String getIsChecked() {
        return isChecked;
    }

    public String getUsername() {
        return username;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setGropuid(String gropuid) {
        this.gropuid = gropuid;
    }

    public void setGroupname(String groupname) {
        this.groupname = groupname;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIsChecked(String isChecked) {
        this.isChecked = isChecked;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
