/*
 * Holds one starline draw. The close flag and both countdown fields can change in place through
 * setters, while the name and result stay fixed.
 */
package com.lorvono.star.models;

/**
 * A starline draw: market, result, whether it is closed, the countdown text (rtime,
 * HH:MM:SS) and the seconds left (rtime2, whole seconds).
 */
public class StrResModel {
    private String id;
    private String name;
    private String res;
    private String close2;
    private String gtime;
    /**
     * rtime and rtime2 show the same countdown in two forms, so an update should set both. For
     * example, rtime2 "3725" matches rtime "01:02:05".
     */
    private String rtime;
    private String mnam;
    private String rtime2;

    public StrResModel(String id, String name, String res, String close2, String gtime, String rtime, String mnam, String rtime2) {
        this.id = id;
        this.name = name;
        this.res = res;
        this.close2 = close2;
        this.gtime = gtime;
        this.rtime = rtime;
        this.mnam = mnam;
        this.rtime2 = rtime2;
    }

    public String getName() {
        return name;
    }

    public String getRes() {
        return res;
    }

    public String getClose2() {
        return close2;
    }

    public String getRtime() {
        return rtime;
    }

    public String getRtime2() {
        return rtime2;
    }

    /**
     * Lets a draw be marked closed in place when its countdown runs out, without rebuilding the
     * row.
     */
    public void setClose2(String close2) {
        this.close2 = close2;
    }

    public void setRtime(String rtime) {
        this.rtime = rtime;
    }

    public void setRtime2(String rtime2) {
        this.rtime2 = rtime2;
    }
}
