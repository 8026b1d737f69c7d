/*
 * Games entry with a url and a promoted flag.
 */
package com.solreto.models;

public class Games {
  private String url;
  private boolean promoted;

  public String getUrl() {
    return url;
  }

  public boolean isPromoted() {
    return promoted;
  }
}
