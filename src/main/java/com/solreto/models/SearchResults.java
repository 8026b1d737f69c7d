/*
 * Wraps the list of search hits read from a results response.
 */
package com.solreto.models;

import java.util.ArrayList;

public class SearchResults {
    private ArrayList<SearchResult> results;

    public ArrayList<SearchResult> getResults() {
        return results;
    }
}
