/*
 * Holds eighteen String properties with a no-argument constructor and plain getters and setters.
 * No method computes or validates anything: each setter stores its argument as given, null
 * included, and each getter returns it. Values such as price, weight and popularty stay as text,
 * so sorting or filtering on them needs parsing by callers.
 */
package cn.evmerix.bsw.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class's structure. Adding,
 * removing or renaming members changes that value, and instances serialized before the change then
 * fail to deserialize with InvalidClassException.
 */
public class DealSearchBean  implements Serializable{

    /**
     * All fields are Strings, which are themselves Serializable, so serializing a bean writes
     * every field's value, nulls included.
     */
    private String author;
    private String authorid;
    private String image;
    private String key;
    private String kuan;
    private String lb;
    private String materialstwo;
    private String one;
    private String popularty;
    private String price;
    private String rang;
    private String style;
    private String subject;
    private String tid;
    private String two;
    private String weight;
    private String yh;
    private String zt;

    public DealSearchBean() {
    }

    public String getAuthor() {
        return this.author;
    }

    public String getAuthorid() {

        return this.authorid;
    }

    public String getImage() {
        return this.image;
    }

    public String getKey() {
        return this.key;
    }

    public String getKuan() {
        return this.kuan;
    }

    public String getLb() {
        return this.lb;
    }

    public String getMaterialstwo() {
        return this.materialstwo;
    }

    public String getOne() {
        return this.one;
    }

    public String getPopularty() {
        return this.popularty;
    }

    /**
     * Returns text, not a number. Sorting prices in String order would rank "100" before "20", so
     * parse them first.
     */
    public String getPrice() {
        return this.price;
    }

    public String getRang() {
        return this.rang;
    }

    public String getStyle() {
        return this.style;
    }

    public String getSubject() {
        return this.subject;
    }

    public String getTid() {
        return this.tid;
    }

    public String getTwo() {
        return this.two;
    }

    public String getWeight() {
        return this.weight;
    }

    public String getYh() {
        return this.yh;
    }

    public String getZt() {
        return this.zt;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setAuthorid(String authorid) {
        this.authorid = authorid;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setKuan(String kuan) {
        this.kuan = kuan;
    }

    public void setLb(String lb) {
        this.lb = lb;
    }

    public void setMaterialstwo(String materialstwo) {
        this.materialstwo = materialstwo;
    }

    public void setOne(String one) {
        this.one = one;
    }

    public void setPopularty(String popularty) {
        this.popularty = popularty;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setRang(String rang) {
        this.rang = rang;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public void setTwo(String two) {
        this.two = two;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public void setYh(String yh) {
        this.yh = yh;
    }

    public void setZt(String zt) {
        this.zt = zt;
    }
}
