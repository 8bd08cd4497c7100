/*
 * Describes one dashboard tile. The six-argument constructor fills every field, while the empty
 * one leaves the strings null and icon 0 until the public fields are assigned.
 */
package com.valtarex.models;

/**
 * A dashboard tile: title, inner (page) title, page url, query, icon and help page.
 */
public class Dashboard {
    public String title;
    public String innerTitle;
    public String url;
    /**
     * query has no getter, so code reads the public field directly.
     */
    public String query;
    public int icon;
    public String wikiUrl;

    public Dashboard() {
    }

    public Dashboard(String title, String innerTitle, String url, String query, int icon, String wikiUrl) {
        this.title = title;
        this.innerTitle = innerTitle;
        this.url = url;
        this.query = query;
        this.icon = icon;
        this.wikiUrl = wikiUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getInnerTitle() {
        return innerTitle;
    }

    public String getUrl() {
        return url;
    }

    public int getIcon() {
        return icon;
    }

    public String getWikiUrl() {
        return wikiUrl;
    }

}
