// Small replacement for MuPDF's search result, which the registry does not serve: the last hit,
// kept for the next search to go on from.
package com.artifex.mupdf.viewer;

public class SearchTaskResult {

    private static SearchTaskResult current;

    public final int pageNumber;

    SearchTaskResult(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public static SearchTaskResult get() {
        return current;
    }

    public static void set(SearchTaskResult result) {
        current = result;
    }
}
