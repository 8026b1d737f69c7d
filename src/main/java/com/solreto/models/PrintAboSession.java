/*
 * Holds a single url, exposed read-only.
 */
package com.solreto.models;

public class PrintAboSession {
  String url;

  public String getUrl() {
    return url;
  }
}
