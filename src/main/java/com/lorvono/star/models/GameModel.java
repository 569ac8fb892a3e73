/*
 * Holds one bid for a game screen's list. All fields come in through the constructor, and only the
 * points change later, through setPoint. gametype is only the label shown, while gametype2 is what
 * goes out as the session.
 */
package com.lorvono.star.models;

/**
 * One bid on a game screen: the label shown (gametype), the digit, jodi or patti, its points,
 * the game code and session (gametype2) sent to play_game.php, and the minimum bid for edits.
 */
public class GameModel {
    private String id;
    private String gametype;
    private String digit;
    private String point;
    private String gamecode;
    private String gametype2;
    private String x;
    private int minbid;

    /**
     * Eight parameters, seven of them strings, so swapping two of them still compiles; keep the
     * order of the fields.
     */
    public GameModel(String id, String gametype, String digit, String point, String gamecode, String gametype2, String x, int minbid) {
        this.id = id;
        this.gametype = gametype;
        this.digit = digit;
        this.point = point;
        this.gamecode = gamecode;
        this.gametype2 = gametype2;
        this.x = x;
        this.minbid = minbid;
    }

    public String getGametype() {
        return gametype;
    }

    public String getDigit() {
        return digit;
    }

    public String getPoint() {
        return point;
    }

    public String getGamecode() {
        return gamecode;
    }

    public String getGametype2() {
        return gametype2;
    }

    public int getMinbid() {
        return minbid;
    }

    /**
     * The only mutator. It stores the string as given, with no check against minbid here.
     */
    public void setPoint(String point) {
        this.point = point;
    }
}
