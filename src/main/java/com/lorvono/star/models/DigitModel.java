/*
 * Holds one bid. Digit, session and minimum bid are fixed at construction, and only points can
 * change, through setPoints.
 */
package com.lorvono.star.models;

/**
 * A digit (or sangam pair) with the points typed for it, its session and the minimum bid.
 */
public class DigitModel {
    /**
     * For sangam bids this is the pair "first-second" built by SangamGame.
     */
    private String digit;
    /**
     * Kept as the typed string; SangamGame.total parses it with Integer.parseInt.
     */
    private String points;
    private String gametype;
    private int minbid;
    private String x;

    public DigitModel(String digit, String points, String gametype, int minbid, String x) {
        this.digit = digit;
        this.points = points;
        this.gametype = gametype;
        this.minbid = minbid;
        this.x = x;
    }

    public String getDigit() {
        return digit;
    }

    public String getPoints() {
        return points;
    }

    public String getGametype() {
        return gametype;
    }

    public int getMinbid() {
        return minbid;
    }

    public void setPoints(String points) {
        this.points = points;
    }
}
