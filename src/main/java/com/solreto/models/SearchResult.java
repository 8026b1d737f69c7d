/*
 * Holds one search hit as filled by deserialization; its matching pages are exposed only as a
 * count.
 */
package com.solreto.models;

import java.util.Date;

public class SearchResult implements Identifiable{
    private int id;
    private String title, description, imageUrl;
    private Date publishedAt;
    private int[] pages;

    public int getCount() {
        // Counts the entries in pages.
        return pages.length;
    }

    @Override
    public int getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public Date getPublishedAt() {
        return publishedAt;
    }

    public String getTitle() {
        return title;
    }

}
