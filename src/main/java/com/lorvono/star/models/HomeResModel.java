/*
 * Plain holder for one market row: twelve strings fixed in the constructor, each read through its
 * getter, with no setters.
 */
package com.lorvono.star.models;

/**
 * A market row: name, result, chart page, open and close times, whether it is closed
 * (close2 "false" means playable), open time and server time as numbers, a second result and image
 * for the Gali lists, and usr ("test" rows open the chart instead of the games).
 */
public class HomeResModel {
    private String id;
    private String mrname;
    private String resultank;
    private String charturl;
    private String opentime;
    private String closetime;
    /**
     * Compared as text: only the value "false" marks the market playable, so any other value
     * counts as closed.
     */
    private String close2;
    /**
     * gtime and open2 are strings; compare them only after parsing both to numbers, as
     * PlayBids.closed does with its gtime and opentime extras.
     */
    private String gtime;
    private String open2;
    private String res2;
    private String imgurl;
    private String usr;

    /**
     * All twelve parameters are strings in field order, so two swapped arguments still compile and
     * only show up as wrong data on screen.
     */
    public HomeResModel(String id, String mrname, String resultank, String charturl, String opentime, String closetime, String close2, String gtime, String open2, String res2, String imgurl, String usr) {
        this.id = id;
        this.mrname = mrname;
        this.resultank = resultank;
        this.charturl = charturl;
        this.opentime = opentime;
        this.closetime = closetime;
        this.close2 = close2;
        this.gtime = gtime;
        this.open2 = open2;
        this.res2 = res2;
        this.imgurl = imgurl;
        this.usr = usr;
    }

    public String getId() {
        return id;
    }

    public String getMrname() {
        return mrname;
    }

    public String getResultank() {
        return resultank;
    }

    public String getCharturl() {
        return charturl;
    }

    public String getOpentime() {
        return opentime;
    }

    public String getClosetime() {
        return closetime;
    }

    public String getClose2() {
        return close2;
    }

    public String getGtime() {
        return gtime;
    }

    public String getOpen2() {
        return open2;
    }

    public String getRes2() {
        return res2;
    }

    public String getImgurl() {
        return imgurl;
    }

    public String getUsr() {
        return usr;
    }
}
