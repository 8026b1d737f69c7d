/*
 * Record of a downloaded item with id, version, texts, product and download time. Instances sort
 * newest first, and requiresUpdate compares the record with a current Magazine.
 */
package com.solreto.models;

import java.util.Date;
import java.util.TimeZone;

public class Download implements Identifiable, Comparable {
  private int id;
  private int version;
  private String name;
  private String description;
  private Object product;
  private String imageUrl;
  private Date downloadedAt;

  public Download(int id, int version, String name, String description, String imageUrl, Object product) {
    super();
    this.id = id;
    this.version = version;
    this.name = name;
    this.description = description;
    this.imageUrl = imageUrl;
    this.product = product;
    // The stored time is now minus the local zone offset (UTC's offset is zero). Example: in a
    // zone at UTC+2 the offset is 7,200,000 ms, so the time saved is two hours before now.
    TimeZone tz = TimeZone.getDefault();
    TimeZone utc = TimeZone.getTimeZone("UTC");
    long toGMTOffset = tz.getOffset(new Date().getTime());
    long toUTCOffset = utc.getOffset(new Date().getTime());
    downloadedAt = new Date(
        new Date().getTime() - (toGMTOffset - toUTCOffset)
    );
  }

  @Override
  public int compareTo(Object other) {
    Download otherDownload = (Download) other;
    if (otherDownload.getDownloadedAt() == null) {
      return 0;
    }
    return otherDownload.getDownloadedAt().compareTo(downloadedAt);
  }

  public String getDescription() {
    return description;
  }

  public Date getDownloadedAt() {
    return downloadedAt;
  }

  @Override
  public int getId() {
    return id;
  }

  public String getImageUrl() {
    return imageUrl;
  }

  public String getName() {
    return name;
  }

  public Object getProduct() {
    return product;
  }

  public int getVersion() {
    return version;
  }

  public boolean hasProduct() {
    return product != null;
  }

  public boolean requiresUpdate(Magazine magazine) {
    // Needs an update when the magazine has a higher version or a product has appeared or gone;
    // e.g. stored version 3, magazine version 3 but now with a product, gives true.
    return magazine.getVersion() > getVersion() || magazine.hasProduct() != hasProduct();
  }
}
