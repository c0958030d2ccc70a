/*
 * Holds one friend entry as three Strings, fuid, fusername and imageUrl, each stored by its setter
 * and returned unchanged by its getter. All are null until set.
 */
package cn.evmerix.bsw.bean;

public class UserMyFriendBean {


    private String fuid;
    private String fusername;
    private String imageUrl;

    public String getFuid() {
        return fuid;
    }

    public String getFusername() {
        return fusername;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setFuid(String fuid) {
        this.fuid = fuid;
    }

    public void setFusername(String fusername) {
        this.fusername = fusername;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
