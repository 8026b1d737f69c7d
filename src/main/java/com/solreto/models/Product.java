/*
 * Purchase offer for a magazine with Google Play id, price, free-read flag, reason, title and a
 * list of actions. Helpers find the free_read action and decide whether the magazine is open
 * through login alone.
 */
package com.solreto.models;

import java.io.Serializable;
import java.util.List;

public class Product implements Serializable {

  public static class Action implements Serializable {
    private String type;
    private String label;
    private String title;
    private String text;
    private String link;

    public String getLabel() {
      return label;
    }

    public String getLink() {
      return link;
    }

    public String getText() {
      return text;
    }

    public String getTitle() {
      return title;
    }

    public String getType() {
      return type;
    }
  }

  private String googlePlayId;
  private int magazineId;
  private String imageUrl;
  private boolean freeRead;
  private float price;
  private String reason;
  private String title;
  private List<Action> actions;

  public List<Action> getActions() {
    return actions;
  }

  /**
   * Returns the first action whose type is free_read, or null when the list is missing or has no
   * match.
   */
  public Action getFreeReadAction() {
    if (actions == null) return null;
    for (Action action : actions) {
      if (action.getType().equals("free_read")) {
        return action;
      }
    }
    return null;
  }

  public String getGooglePlayId() {
    return googlePlayId;
  }

  public String getImageUrl() {
    return imageUrl;
  }

  /**
   * Boxes the primitive flag, so the result is never null.
   */
  public Boolean getIsFreeRead() {
    return freeRead;
  }

  public int getMagazineId() {
    return magazineId;
  }

  public float getPrice() {
    return price;
  }

  public String getReason() {
    return reason;
  }

  public String getTitle() {
    return title;
  }

  /**
   * True only with no Play id, no free read and a zero price; e.g. price 0 and freeRead false but
   * with a Play id gives false.
   */
  public Boolean isAvailableWithLogin() {
    return googlePlayId == null && !freeRead && price == 0;
  }

}
