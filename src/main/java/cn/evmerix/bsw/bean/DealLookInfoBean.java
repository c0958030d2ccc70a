/*
 * Holds five text properties behind a no-argument constructor and plain getters and setters.
 * Nothing is validated or converted, and each getter returns null until its setter has run.
 */
package cn.evmerix.bsw.bean;

public class DealLookInfoBean {

    private String address;
    private String image;
    private String isCertified;
    /**
     * Stored as a String in whatever format the caller supplies. This class does not parse it, so
     * comparing or formatting dates is up to callers.
     */
    private String regdate;
    private String shopName;

    public DealLookInfoBean() {
    }

    public String getAddress() {
        return this.address;
    }

    public String getImage() {
        return this.image;
    }

    public String getIsCertified() {
        return this.isCertified;
    }

    public String getRegdate() {
        return this.regdate;
    }

    public String getShopName() {
        return this.shopName;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIsCertified(String isCertified) {
        this.isCertified = isCertified;
    }

    public void setRegdate(String regdate) {
        this.regdate = regdate;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }
}
