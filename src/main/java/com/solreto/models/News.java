/*
 * News entry with text, image, author, optional link or ad id, and an optional reference to a
 * magazine page. Its kind is kept as a raw string and mapped to the enum by getType.
 */
package com.solreto.models;

import java.io.Serializable;
import java.util.Date;

public class News implements Identifiable, Serializable {

  public enum Type {
    UNKNOWN,
    DEFAULT,
    LINK,
    PREVIEW,
    JOKE,
    AD
  }

  /**
   * Reference to a magazine by id and page number, separate from the top-level Magazine model.
   */
  public static class Magazine implements Serializable {
    private int id;
    private int pageNumber;

    public int getId() {
      return id;
    }

    public int getPageNumber() {
      return pageNumber;
    }
  }

  private int id;
  private String title;
  private String shortText;
  private String text;
  private String imageUrl;
  private String imageDescription;
  private Date publishedOn;
  private String author;
  private Magazine magazine;
  private String link;
  private String adId;
  /**
   * Raw kind string, read only through getType.
   */
  private String type;

  public News(int id) {
    this.id = id;
  }

  public String getAdId() {
    return adId;
  }

  public String getAuthor() {
    return author;
  }

  @Override
  public int getId() {
    return id;
  }

  public String getImageDescription() {
    return imageDescription;
  }

  public String getImageUrl() {
    return imageUrl;
  }

  public String getLink() {
    return link;
  }

  public Magazine getMagazine() {
    return magazine;
  }

  public Date getPublishedOn() {
    return publishedOn;
  }

  public String getShortText() {
    return shortText;
  }

  public String getText() {
    return text;
  }

  public String getTitle() {
    return title;
  }

  /**
   * Only null yields DEFAULT; matching is case-sensitive, so link gives LINK but Link or video
   * give UNKNOWN.
   */
  public Type getType() {
    if (type == null) {
      return Type.DEFAULT;
    }
    switch (type) {
      case "link": return Type.LINK;
      case "preview": return Type.PREVIEW;
      case "joke": return Type.JOKE;
      case "ad": return Type.AD;
      default: return Type.UNKNOWN;
    }
  }
}
