/*
 * Gathers twenty-four String values into one mutable object, with a no-argument constructor and a
 * getter and setter for each field. The class has no logic of its own. Every value, including
 * price, weight and phoneNUM, is kept as text exactly as set, so whichever code fills or reads the
 * bean must validate and convert it. The fields are independent: setting one never changes
 * another, and any of them may be null.
 */
package cn.evmerix.bsw.bean;

public class DealSubBean {

    private String city;
    private String haveLicense;
    private String imageUrl;
    private String jilu;
    private String materials;
    private String materialstwo;
    private String message;
    private String organization;
    /**
     * Held as a String, so leading zeros or a leading plus sign survive, which an integer type
     * would drop.
     */
    private String phoneNUM;
    /**
     * There is no numeric type or range check: negative, empty or non-numeric text is accepted as
     * is, and callers must parse it.
     */
    private String price;
    private String province;
    private String secretKEY;
    private String size;
    private String style;
    private String subject;
    private String thirdConnection;
    private String treatment;
    private String treatmentType;
    private String uid;
    /**
     * A String rather than a boolean, so its values mean whatever text callers agree to store; the
     * bean accepts any text.
     */
    private String useAlipay;
    private String useService;
    /**
     * Nothing here ties weight to weightType or treatment to treatmentType. Each field is set and
     * read on its own, so callers must keep the pairs consistent.
     */
    private String weight;
    private String weightType;
    private String xingzhuang;

    /**
     * Fields start null and no defaults are applied, so a partly filled bean returns null from
     * every getter whose setter was skipped.
     */
    public DealSubBean() {
    }

    public String getCity() {
        return this.city;
    }

    public String getHaveLicense() {
        return this.haveLicense;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public String getJilu() {
        return this.jilu;
    }

    public String getMaterials() {
        return this.materials;
    }

    public String getMaterialstwo() {
        return this.materialstwo;
    }

    public String getMessage() {
        return this.message;
    }

    public String getOrganization() {
        return this.organization;
    }

    public String getPhoneNUM() {
        return this.phoneNUM;
    }

    public String getPrice() {
        return this.price;
    }

    public String getProvince() {
        return this.province;
    }

    public String getSecretKEY() {
        return this.secretKEY;
    }

    public String getSize() {
        return this.size;
    }

    public String getStyle() {
        return this.style;
    }

    public String getSubject() {
        return this.subject;
    }

    public String getThirdConnection() {
        return this.thirdConnection;
    }

    public String getTreatment() {
        return this.treatment;
    }

    public String getTreatmentType() {
        return this.treatmentType;
    }

    public String getUid() {
        return this.uid;
    }

    public String getUseAlipay() {
        return this.useAlipay;
    }

    public String getUseService() {
        return this.useService;
    }

    public String getWeight() {
        return this.weight;
    }

    public String getWeightType() {
        return this.weightType;
    }

    public String getXingzhuang() {
        return this.xingzhuang;
    }

    /**
     * Stores the value unchanged. City and province are separate fields, and nothing checks that
     * the city lies within the province.
     */
    public void setCity(String city) {
        this.city = city;
    }

    public void setHaveLicense(String haveLicense) {
        this.haveLicense = haveLicense;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setJilu(String jilu) {
        this.jilu = jilu;
    }

    public void setMaterials(String materials) {
        this.materials = materials;
    }

    public void setMaterialstwo(String materialstwo) {
        this.materialstwo = materialstwo;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setOrganization(String organization) {
        this.organization = organization;
    }

    public void setPhoneNUM(String phoneNUM) {
        this.phoneNUM = phoneNUM;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setSecretKEY(String secretKEY) {
        this.secretKEY = secretKEY;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setThirdConnection(String thirdConnection) {
        this.thirdConnection = thirdConnection;
    }

    public void setTreatment(String treatment) {
        this.treatment = treatment;
    }

    public void setTreatmentType(String treatmentType) {
        this.treatmentType = treatmentType;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUseAlipay(String useAlipay) {
        this.useAlipay = useAlipay;
    }

    public void setUseService(String useService) {
        this.useService = useService;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public void setWeightType(String weightType) {
        this.weightType = weightType;
    }

    public void setXingzhuang(String xingzhuang) {
        this.xingzhuang = xingzhuang;
    }
}
