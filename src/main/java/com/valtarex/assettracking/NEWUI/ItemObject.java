/*
 * Holds one card entry as immutable values: all four are set once in the constructor and only read
 * back through getters, with no check for null text or for a valid drawable id.
 */
package com.valtarex.assettracking.NEWUI;

/**
 * One tile of a home-page card menu: its name, a short description, its picture and whether it
 * has an info button.
 */
public class ItemObject {
    private final String name;
    private final String desc;
    private final int photo;
    private final boolean hasInfo;

    public ItemObject(String name, String desc, int photo, boolean hasInfo) {
        this.name = name;
        this.desc = desc;
        this.photo = photo;
        this.hasInfo = hasInfo;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public int getPhoto() {
        return photo;
    }

    public boolean hasInfo() {
        return hasInfo;
    }
}
