/*
 * Holds a purchasable subscription with its identifier, description, price text and the ids of the
 * publications it covers.
 */
package com.solreto.models;

import java.util.ArrayList;

public class Subscription implements Identifiable{
    private String identifier, description, price;
    private ArrayList<Integer> publicationIds;

    public String getDescription() {
        return description;
    }

    @Override
    public int getId() {
        // The id is the identifier's hashCode, so equal identifiers give equal ids.
        return identifier.hashCode();
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getPrice() {
        return price;
    }

    public ArrayList<Integer> getPublicationIds() {
        // When absent, returns a new empty list that is not stored.
        if (publicationIds == null) return new ArrayList<>();
        return publicationIds;
    }

}
