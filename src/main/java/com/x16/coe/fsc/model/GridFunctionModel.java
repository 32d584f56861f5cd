package com.x16.coe.fsc.model;

/**
 * One cell of a function grid: icon, title, the code its click handler switches on, and the
 * count its badge shows.
 */
public class GridFunctionModel {

    /**
     * Drawable id; 0 leaves the cell without an icon.
     */
    private int icon;

    private String title;

    private int code;

    private int badgeCount;

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getBadgeCount() {
        return badgeCount;
    }

    public void setBadgeCount(int badgeCount) {
        this.badgeCount = badgeCount;
    }
}
