/*
 * Holds one record's values as mutable properties, with a no-argument constructor and a plain
 * getter and setter for each field. There is no validation, conversion or other logic. The fields
 * fall into atr_, my_ and sub_ groups, which the class treats identically and never links to one
 * another. Every scalar is a String, including atr_price and my_viewcount, so any parsing to
 * numbers or dates happens in callers. List fields are raw Lists: setters store the reference
 * passed in, and getters return that same object. A static map sits alongside the instance state.
 */
package cn.evmerix.bsw.bean;

import java.util.HashMap;
import java.util.List;

public class DealContentBean {

    /**
     * Because this map is static and public, every DealContentBean shares the same one, and any
     * code can reach it as DealContentBean.imageCache. It is created when the class loads. It is
     * raw, so its keys and values are unchecked Objects. Callers decide what goes in and when it
     * is emptied.
     */
    public static HashMap imageCache = new HashMap();
    /**
     * Each String field starts null and stays null until its setter runs. Setters accept null or
     * empty text without checks, so any getter can return either.
     */
    private String atr_certificate;
    private String atr_introduce;
    private String atr_jilu;
    private String atr_materials;
    private String atr_materialstwo;
    private String atr_price;
    private String atr_province;
    private String atr_size;
    private String atr_style;
    /**
     * This is a raw List with no element type, so the compiler checks nothing about its elements.
     * Readers must cast each item to whatever the filling code put in, and a wrong cast fails only
     * at runtime.
     */
    private List atr_title;
    private String atr_treatment;
    private List atr_url;
    private String atr_weight;
    private String atr_xingzhuang;
    private String my_author;
    private String my_authorid;
    private List my_content;
    private String my_fid;
    private String my_image;
    private String my_style;
    private String my_subject;
    private String my_time;
    private String my_titleid;
    private List my_type;
    private String my_viewcount;
    private String sub_authorid;
    private List sub_content;
    private String sub_image;
    private String sub_pid;
    private String sub_time;
    private String sub_titleid;
    private List sub_type;
    private String subauthor;

    /**
     * Leaves every field null. Setters may be called in any order, since none depends on another.
     */
    public DealContentBean() {
    }

    public String getAtr_certificate() {
        return this.atr_certificate;
    }

    public String getAtr_introduce() {
        return this.atr_introduce;
    }

    public String getAtr_jilu() {
        return this.atr_jilu;
    }

    public String getAtr_materials() {
        return this.atr_materials;
    }

    public String getAtr_materialstwo() {
        return this.atr_materialstwo;
    }

    /**
     * Returns the stored text, not a number. A caller needing arithmetic must parse it and handle
     * null, empty or non-numeric text itself.
     */
    public String getAtr_price() {
        return this.atr_price;
    }

    public String getAtr_province() {
        return this.atr_province;
    }

    public String getAtr_size() {
        return this.atr_size;
    }

    public String getAtr_style() {
        return this.atr_style;
    }

    /**
     * Returns the stored List itself, not a copy, so adding or removing elements through the
     * result changes this bean. It returns null if setAtr_title was never called.
     */
    public List getAtr_title() {
        return this.atr_title;
    }

    public String getAtr_treatment() {
        return this.atr_treatment;
    }

    public List getAtr_url() {
        return this.atr_url;
    }

    public String getAtr_weight() {
        return this.atr_weight;
    }

    public String getAtr_xingzhuang() {
        return this.atr_xingzhuang;
    }

    public String getMy_author() {
        return this.my_author;
    }

    public String getMy_authorid() {
        return this.my_authorid;
    }

    public List getMy_content() {
        return this.my_content;
    }

    public String getMy_fid() {
        return this.my_fid;
    }

    public String getMy_image() {
        return this.my_image;
    }

    public String getMy_style() {
        return this.my_style;
    }

    public String getMy_subject() {
        return this.my_subject;
    }

    public String getMy_time() {
        return this.my_time;
    }

    public String getMy_titleid() {
        return this.my_titleid;
    }

    public List getMy_type() {
        return this.my_type;
    }

    /**
     * Also text rather than an integer, so comparing two counts in String order puts "9" after
     * "10". Parse before comparing.
     */
    public String getMy_viewcount() {
        return this.my_viewcount;
    }

    public String getSub_authorid() {
        return this.sub_authorid;
    }

    public List getSub_content() {
        return this.sub_content;
    }

    public String getSub_image() {
        return this.sub_image;
    }

    public String getSub_pid() {
        return this.sub_pid;
    }

    public String getSub_time() {
        return this.sub_time;
    }

    public String getSub_titleid() {
        return this.sub_titleid;
    }

    public List getSub_type() {
        return this.sub_type;
    }

    public String getSubauthor() {
        return this.subauthor;
    }

    public void setAtr_certificate(String atr_certificate) {
        this.atr_certificate = atr_certificate;
    }

    public void setAtr_introduce(String atr_introduce) {
        this.atr_introduce = atr_introduce;
    }

    public void setAtr_jilu(String atr_jilu) {
        this.atr_jilu = atr_jilu;
    }

    public void setAtr_materials(String atr_materials) {
        this.atr_materials = atr_materials;
    }

    public void setAtr_materialstwo(String atr_materialstwo) {
        this.atr_materialstwo = atr_materialstwo;
    }

    public void setAtr_price(String atr_price) {
        this.atr_price = atr_price;
    }

    public void setAtr_province(String atr_province) {
        this.atr_province = atr_province;
    }

    public void setAtr_size(String atr_size) {
        this.atr_size = atr_size;
    }

    public void setAtr_style(String atr_style) {
        this.atr_style = atr_style;
    }

    /**
     * Keeps the caller's List reference, so later changes the caller makes to that list show
     * through getAtr_title. Passing null clears the field.
     */
    public void setAtr_title(List atr_title) {
        this.atr_title = atr_title;
    }

    public void setAtr_treatment(String atr_treatment) {
        this.atr_treatment = atr_treatment;
    }

    public void setAtr_url(List atr_url) {
        this.atr_url = atr_url;
    }

    public void setAtr_weight(String atr_weight) {
        this.atr_weight = atr_weight;
    }

    public void setAtr_xingzhuang(String atr_xingzhuang) {
        this.atr_xingzhuang = atr_xingzhuang;
    }

    public void setMy_author(String my_author) {
        this.my_author = my_author;
    }

    public void setMy_authorid(String my_authorid) {
        this.my_authorid = my_authorid;
    }

    public void setMy_content(List my_content) {
        this.my_content = my_content;
    }

    public void setMy_fid(String my_fid) {
        this.my_fid = my_fid;
    }

    public void setMy_image(String my_image) {
        this.my_image = my_image;
    }

    public void setMy_style(String my_style) {
        this.my_style = my_style;
    }

    public void setMy_subject(String my_subject) {
        this.my_subject = my_subject;
    }

    public void setMy_time(String my_time) {
        this.my_time = my_time;
    }

    public void setMy_titleid(String my_titleid) {
        this.my_titleid = my_titleid;
    }

    public void setMy_type(List my_type) {
        this.my_type = my_type;
    }

    public void setMy_viewcount(String my_viewcount) {
        this.my_viewcount = my_viewcount;
    }

    public void setSub_authorid(String sub_authorid) {
        this.sub_authorid = sub_authorid;
    }

    public void setSub_content(List sub_content) {
        this.sub_content = sub_content;
    }

    public void setSub_image(String sub_image) {
        this.sub_image = sub_image;
    }

    public void setSub_pid(String sub_pid) {
        this.sub_pid = sub_pid;
    }

    public void setSub_time(String sub_time) {
        this.sub_time = sub_time;
    }

    public void setSub_titleid(String sub_titleid) {
        this.sub_titleid = sub_titleid;
    }

    public void setSub_type(List sub_type) {
        this.sub_type = sub_type;
    }

    public void setSubauthor(String subauthor) {
        this.subauthor = subauthor;
    }
}
