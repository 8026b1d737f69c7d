/*
 * Record holding two integer id lists, publication ids and download publication ids, plus a
 * serialization version set to 1.
 */
package com.solreto.models;

import java.util.ArrayList;

public class Device {
  private int serializationVersion;
  private ArrayList<Integer> publicationIds;
  private ArrayList<Integer> downloadPublicationIds;

  /**
   * Lists start empty for a newly constructed object, so its getters return usable lists.
   */
  public Device() {
    serializationVersion = 1;
    publicationIds = new ArrayList<>();
    downloadPublicationIds = new ArrayList<>();
  }

  public ArrayList<Integer> getDownloadPublicationIds() {
    return downloadPublicationIds;
  }

  public ArrayList<Integer> getPublicationIds() {
    return publicationIds;
  }

  /**
   * Stores the given list itself, so later changes the caller makes show up here.
   */
  public void setDownloadPublicationIds(ArrayList<Integer> downloadPublicationIds) {
    this.downloadPublicationIds = downloadPublicationIds;
  }

  public void setPublicationIds(ArrayList<Integer> publicationIds) {
    this.publicationIds = publicationIds;
  }
}
