/*
 * Holds five String properties with plain getters and setters and no logic; each is null until
 * set.
 */
package cn.evmerix.bsw.bean;

public class DealLookBean {

    /**
     * Kept as text, not a number, so a caller that totals or compares counts must parse it and
     * cope with null or malformed values.
     */
    private String count;
    private String isCertified;
    private String isUp;
    private String shopName;
    private String uid;

    public DealLookBean() {
    }

    public String getCount() {
        return this.count;
    }

    public String getIsCertified() {
        return this.isCertified;
    }

    public String getIsUp() {
        return this.isUp;
    }

    public String getShopName() {
        return this.shopName;
    }

    public String getUid() {
        return this.uid;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setIsCertified(String isCertified) {
        this.isCertified = isCertified;
    }

    public void setIsUp(String isUp) {
        this.isUp = isUp;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
