/*
 * Describes a school's display settings, links, location and flags as strings read by Gson, with
 * one getter and setter per field. A key absent from the response leaves its field null, since the
 * class has only the implicit no-argument constructor. Being Serializable, the whole object can
 * travel in an Intent or Bundle as one value.
 */
package com.belbevo.domains;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SchoolDetail implements Serializable {

    /**
     * Each annotated field names its JSON key explicitly, so the Java field can be renamed freely
     * while the annotation keeps the key; the key text, spellings included, must match the server
     * exactly.
     */
    @SerializedName("fb_url")
    private String fb_url;
    /**
     * Colour values are kept as raw text; this class does no parsing or checking of them.
     */
    @SerializedName("middle_row_color")
    private String middle_row_color;
    /**
     * Coordinates arrive as strings, so any caller needing numbers must parse them and handle a
     * null or non-numeric value.
     */
    @SerializedName("langitude")
    private String langitude;
    @SerializedName("header_color")
    private String header_color;
    @SerializedName("twitterUrl")
    private String twitterUrl;
    @SerializedName("text_color")
    private String text_color;
    @SerializedName("instaUrl")
    private String instaUrl;
    @SerializedName("youtube_url")
    private String youtube_url;
    @SerializedName("lattitude")
    private String lattitude;
    @SerializedName("school_name")
    private String school_name;
    @SerializedName("website")
    private String website;
    @SerializedName("about_us")
    private String about_us;
    @SerializedName("playstore_url")
    private String playstore_url;
    @SerializedName("playstore_packege_name")
    private String playstore_packege_name;

    /**
     * The key keeps its surrounding double underscores, and Gson matches it exactly as written.
     */
    @SerializedName("__school_code__")
    private String __school_code__;

    @SerializedName("feetemplate")
    private String feetemplate;

    /**
     * Stored as a string rather than a boolean, so callers must compare its text instead of
     * testing it directly.
     */
    @SerializedName("is_visitor_app")
    private String is_visitor_app;

    /**
     * Has no SerializedName, so under default Gson naming it is read and written under the field
     * name itself; renaming this field changes the JSON key it maps to.
     */
    private String google_locatin_vertual_tool;


    public String getIs_visitor_app() {
        return is_visitor_app;
    }

    public void setIs_visitor_app(String is_visitor_app) {
        this.is_visitor_app = is_visitor_app;
    }

    public String getGoogle_locatin_vertual_tool() {
        return google_locatin_vertual_tool;
    }

    public void setGoogle_locatin_vertual_tool(String google_locatin_vertual_tool) {
        this.google_locatin_vertual_tool = google_locatin_vertual_tool;
    }

    public String getPlaystore_packege_name() {
        return playstore_packege_name;
    }

    public void setPlaystore_packege_name(String playstore_packege_name) {
        this.playstore_packege_name = playstore_packege_name;
    }

    public String getPlaystore_url() {
        return playstore_url;
    }

    public void setPlaystore_url(String playstore_url) {
        this.playstore_url = playstore_url;
    }

    public String getAbout_us() {
        return about_us;
    }

    public void setAbout_us(String about_us) {
        this.about_us = about_us;
    }

    public String getLangitude() {
        return langitude;
    }

    public void setLangitude(String langitude) {
        this.langitude = langitude;
    }

    public String getFb_url() {
        return fb_url;
    }

    public void setFb_url(String fb_url) {
        this.fb_url = fb_url;
    }

    public String getSchool_name() {
        return school_name;
    }

    public void setSchool_name(String school_name) {
        this.school_name = school_name;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public String getMiddle_row_color() {
        return middle_row_color;
    }

    public void setMiddle_row_color(String middle_row_color) {
        this.middle_row_color = middle_row_color;
    }

    public String getLattitude() {
        return lattitude;
    }

    public void setLattitude(String lattitude) {
        this.lattitude = lattitude;
    }

    public String getHeader_color() {
        return header_color;
    }

    public void setHeader_color(String header_color) {
        this.header_color = header_color;
    }

    public String getText_color() {
        return text_color;
    }

    public void setText_color(String text_color) {
        this.text_color = text_color;
    }

    public String getInstaUrl() {
        return instaUrl;
    }

    public void setInstaUrl(String instaUrl) {
        this.instaUrl = instaUrl;
    }

    public String getTwitterUrl() {
        return twitterUrl;
    }

    public void setTwitterUrl(String twitterUrl) {
        this.twitterUrl = twitterUrl;
    }

    public String getYoutube_url() {
        return youtube_url;
    }

    public void setYoutube_url(String youtube_url) {
        this.youtube_url = youtube_url;
    }

    public String get__school_code__() {
        return __school_code__;
    }

    public void set__school_code__(String __school_code__) {
        this.__school_code__ = __school_code__;
    }

    public String getFeetemplate() {
        return feetemplate;
    }

    public void setFeetemplate(String feetemplate) {
        this.feetemplate = feetemplate;
    }
}
