/*
 * An immutable pair: both fields are final and set only in the constructor, so a WikiModel never
 * changes after creation.
 */
package com.valtarex.models;

/**
 * A help page of the wiki: its address and the title shown above it.
 */
public class WikiModel {
    private final String url;
    private final String title;

    public WikiModel(String url, String title) {
        this.url = url;
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }
}
