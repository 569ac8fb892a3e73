/*
 * Holds one banner as three strings set once in the constructor; readers get the image name and
 * the link.
 */
package com.lorvono.star.models;

/**
 * A home banner: image file name, its order and the link it opens ("" for none).
 */
public class BannerModel {
    private String img;
    private String kram;
    private String link;

    public BannerModel(String img, String kram, String link) {
        this.img = img;
        this.kram = kram;
        this.link = link;
    }

    public String getImg() {
        return img;
    }

    public String getLink() {
        return link;
    }
}
