/*
 * Describes a named section of a publication as a page range from fromPage to toPage, with an id.
 */
package com.solreto.models;

import java.io.Serializable;

public class Section implements Serializable, Identifiable{
    private int id;
    private String name;
    private int fromPage, toPage;

    public int getFromPage() {
        return fromPage;
    }

    @Override
    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getToPage() {
        return toPage;
    }
}
