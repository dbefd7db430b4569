/*
 * Holds four string fields named for login, splash and notification images plus an online_payment
 * flag, as Gson reads them from JSON.
 */
package com.belbevo.domains;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SchoolImages implements Serializable {

    @SerializedName("login_bg_image")
    private String login_bg_image;
    @SerializedName("splash_big_image")
    private String splash_big_image;
    @SerializedName("login_logo_image")
    private String login_logo_image;
    @SerializedName("notification_image")
    private String notification_image;
    /**
     * As a primitive boolean, a missing key leaves it false rather than null, since Gson builds
     * the object through the implicit no-argument constructor, and a JSON true or false maps
     * directly.
     */
    @SerializedName("online_payment")
    private boolean online_payment;

    public boolean isOnline_payment() {
        return online_payment;
    }

    public void setOnline_payment(boolean online_payment) {
        this.online_payment = online_payment;
    }

    public String getNotification_image() {
        return notification_image;
    }

    public void setNotification_image(String notification_image) {
        this.notification_image = notification_image;
    }

    public String getLogin_logo_image() {
        return login_logo_image;
    }

    public void setLogin_logo_image(String login_logo_image) {
        this.login_logo_image = login_logo_image;
    }

    public String getSplash_big_image() {
        return splash_big_image;
    }

    public void setSplash_big_image(String splash_big_image) {
        this.splash_big_image = splash_big_image;
    }

    public String getLogin_bg_image() {
        return login_bg_image;
    }

    public void setLogin_bg_image(String login_bg_image) {
        this.login_bg_image = login_bg_image;
    }
}
