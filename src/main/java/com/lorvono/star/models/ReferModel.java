/*
 * Holds one referral row as four strings from the constructor. Title, date and points have
 * getters, and the id is kept without one.
 */
package com.lorvono.star.models;

/**
 * A referred user with the date and the points earned from them.
 */
public class ReferModel {
    private String id;
    private String title;
    private String datetime;
    private String point;

    public ReferModel(String id, String title, String datetime, String point) {
        this.id = id;
        this.title = title;
        this.datetime = datetime;
        this.point = point;
    }

    public String getTitle() {
        return title;
    }

    public String getDatetime() {
        return datetime;
    }

    public String getPoint() {
        return point;
    }
}
