/*
 * Plain holder for one app entry. Every field is a String that stays null until its setter runs,
 * and nothing here parses or checks the values.
 */
package com.music.downloader.mp3.player.other;

public class AppMoreInfo {
    private String app_name;
    private String pkg_name;
    private String dev_name;
    private String short_des;
    private String url_icon;
    private String url_icon_more;
    private String url_cover;
    /**
     * download, rating, volume_rate and size are kept as text, so any numeric use has to parse
     * them where it reads them.
     */
    private String download;
    private String rating;
    private String volume_rate;
    private String size;
    private String category;
    private String what_new1;
    private String what_new2;
    /**
     * Four separate fields rather than a list, so this class holds at most four of these values.
     */
    private String url_ss1;
    private String url_ss2;
    private String url_ss3;
    private String url_ss4;

    /**
     * Only app_name, pkg_name and short_des have getters here. The other fields have setters only.
     */
    public String getApp_name() {
        return app_name;
    }

    public void setApp_name(String app_name) {
        this.app_name = app_name;
    }

    public String getPkg_name() {
        return pkg_name;
    }

    public void setPkg_name(String pkg_name) {
        this.pkg_name = pkg_name;
    }

    public void setDev_name(String dev_name) {
        this.dev_name = dev_name;
    }

    public String getShort_des() {
        return short_des;
    }

    public void setShort_des(String short_des) {
        this.short_des = short_des;
    }

    public void setUrl_icon(String url_icon) {
        this.url_icon = url_icon;
    }

    public void setUrl_icon_more(String url_icon_more) {
        this.url_icon_more = url_icon_more;
    }

    public void setUrl_cover(String url_cover) {
        this.url_cover = url_cover;
    }

    public void setDownload(String download) {
        this.download = download;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public void setVolume_rate(String volume_rate) {
        this.volume_rate = volume_rate;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setWhat_new1(String what_new1) {
        this.what_new1 = what_new1;
    }

    public void setWhat_new2(String what_new2) {
        this.what_new2 = what_new2;
    }

    public void setUrl_ss1(String url_ss1) {
        this.url_ss1 = url_ss1;
    }

    public void setUrl_ss2(String url_ss2) {
        this.url_ss2 = url_ss2;
    }

    public void setUrl_ss3(String url_ss3) {
        this.url_ss3 = url_ss3;
    }

    public void setUrl_ss4(String url_ss4) {
        this.url_ss4 = url_ss4;
    }
}
