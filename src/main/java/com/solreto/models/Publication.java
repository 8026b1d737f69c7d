/*
 * Publication model with name, image and archive settings.
 */
package com.solreto.models;

import java.io.Serializable;

public class Publication implements Identifiable, Serializable {
  private int id;
  private String name;
  private String imageUrl;
  private boolean archiveEnabled;
  private Integer archiveStartYear;

  public Integer getArchiveStartYear() {
    return archiveStartYear;
  }

  public int getId() {
    return id;
  }

  public String getImageUrl() {
    return imageUrl;
  }

  public String getName() {
    return name;
  }

  /**
   * Archive counts as enabled only with the flag set and a positive start year; e.g. flag true
   * with a null or 0 year gives false.
   */
  public boolean isArchiveEnabled() {
    return archiveEnabled && archiveStartYear != null && archiveStartYear > 0;
  }
}
