/*
 * Carries two text values, introduce and shopName, through plain getters and setters; both start
 * null and are stored exactly as given, without checks.
 */
package cn.evmerix.bsw.bean;

public class DealIntroBean {

    private String introduce;
    private String shopName;

    public DealIntroBean() {
    }

    public String getIntroduce() {
        return this.introduce;
    }


    public String getShopName() {
        return this.shopName;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }
}
