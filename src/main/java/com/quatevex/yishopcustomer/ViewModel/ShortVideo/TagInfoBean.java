/*
 * A Serializable bean holding one tag's data. Its getters and setters store and return values
 * unchanged, with no range or null checks.
 */
package com.quatevex.yishopcustomer.ViewModel.ShortVideo;

import java.io.Serializable;

/**
 * 图片或正文上的一个标签：名称、类型（2 品牌，3 商品，4 其他）、品牌或商品的 id，以及在图片上的位置（x、y 为宽高的比例）
 */
public class TagInfoBean implements Serializable {
    private boolean canMove;
    private String name;
    /**
     * Expected to hold 2, 3 or 4 as the type comment lists, but nothing here rejects any other
     * value.
     */
    private int notesTagType;
    private String url;
    private double picWidth;
    private double picHeight;
    private int width;
    private int height;
    private boolean left;
    /**
     * x and y are fractions of the picture size, so a tag's pixel spot is the fraction times the
     * shown width or height. Example: x = 0.25 on an image shown 800 px wide puts the tag 200 px
     * from the left.
     */
    private double x;
    private double y;

    public void setCanMove(boolean canMove) {
        this.canMove = canMove;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getNotesTagType() {
        return notesTagType;
    }

    public void setNotesTagType(int notesTagType) {
        this.notesTagType = notesTagType;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public double getPicWidth() {
        return picWidth;
    }

    public void setPicWidth(double picWidth) {
        this.picWidth = picWidth;
    }

    public double getPicHeight() {
        return picHeight;
    }

    public void setPicHeight(double picHeight) {
        this.picHeight = picHeight;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setLeft(boolean left) {
        this.left = left;
    }

    public double getX() {
        return x;
    }

    public void setX(double x) {
        this.x = x;
    }

    public double getY() {
        return y;
    }

    public void setY(double y) {
        this.y = y;
    }
}
