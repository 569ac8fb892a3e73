/*
 * Read-only holder of one winning row: six strings set by the constructor. Ticket, market, time,
 * points and part have getters.
 */
package com.lorvono.star.models;

/**
 * A winning bid: ticket, market, time, points won and the game part.
 */
public class WinningModel {
    private String call_status;
    private String tickid;
    private String market;
    private String datetime;
    private String point;
    private String part;

    public WinningModel(String call_status, String tickid, String market, String datetime, String point, String part) {
        this.call_status = call_status;
        this.tickid = tickid;
        this.market = market;
        this.datetime = datetime;
        this.point = point;
        this.part = part;
    }

    public String getTickid() {
        return tickid;
    }

    public String getMarket() {
        return market;
    }

    public String getDatetime() {
        return datetime;
    }

    public String getPoint() {
        return point;
    }

    public String getPart() {
        return part;
    }
}
