/*
 * Marker placed at a point on a page, with a type, optional image type, link, linked magazine id,
 * gallery items and a color. Getters supply defaults: UNKNOWN when the type is missing, red when
 * no color is set, and the plain type when the image type is UNKNOWN.
 */
package com.solreto.models;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;

import reader.PageItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;

import com.google.gson.annotations.SerializedName;

public class Button implements Serializable, PageItem {

  /**
   * Wire names come from SerializedName; UNKNOWN has none, and a null type is turned into UNKNOWN
   * by getType.
   */
  public enum Type {
    @SerializedName("link")
    LINK,
    @SerializedName("gallery")
    GALLERY,
    @SerializedName("audio")
    AUDIO,
    @SerializedName("discussion")
    DISCUSSION,
    @SerializedName("document")
    DOCUMENT,
    @SerializedName("magazine")
    MAGAZINE,
    @SerializedName("mail")
    MAIL,
    @SerializedName("video")
    VIDEO,
    @SerializedName("youtube")
    YOUTUBE,
    @SerializedName("vimeo")
    VIMEO,
    @SerializedName("wikipedia")
    WIKIPEDIA,
    @SerializedName("game_letter_hunt")
    GAME_LETTER_HUNT,
    @SerializedName("game_choice")
    GAME_CHOICE,
    @SerializedName("game_lucky_call")
    GAME_LUCKY_CALL,
    @SerializedName("game_mushroom_hunt")
    GAME_MUSHROOM_HUNT,
    UNKNOWN,
  }

  /**
   * Gallery entry with an id, a url and a description.
   */
  public static class Item implements Serializable, Identifiable, Gallery {
    int id;
    String url;
    String description;

    @Override
    public int getId() {
      return id;
    }

    @Override
    public String getUrl() {
      return url;
    }

    @Override
    public String getDescription() {
      return description;
    }
  }

  private int id;
  private int pageNumber;
  /**
   * Read from the JSON key image.
   */
  @SerializedName("image")
  private Type imageType;
  /**
   * Transient, so Java serialization and Gson both skip it; it is filled at runtime through
   * setImage.
   */
  private transient Bitmap imageBitmap;
  private Type type;
  private String previewText;
  private float x;
  private float y;
  private boolean authRequired;
  private String url;
  private int linkedMagazineId;
  private ArrayList<Item> items;
  private int color;

  public int getId() {
    return id;
  }

  @Override
  public int getPageNumber() {
    return pageNumber;
  }

  /**
   * Falls back to type only when imageType is exactly UNKNOWN; a null imageType is returned as
   * null.
   */
  public Type getImageType() {
    return imageType == Type.UNKNOWN ? type : imageType;
  }

  @Override
  public Bitmap getImage() {
    return imageBitmap;
  }

  public void setImage(Bitmap image) {
    this.imageBitmap = image;
  }

  @Override
  public RectF getRect() {
    // Buttons are placed by point, so no rectangle is given.
    return null;
  }

  @Override
  public float getX() {
    return x;
  }

  @Override
  public float getY() {
    return y;
  }

  @Override
  public int getColor() {
    // Zero counts as unset, so any stored color equal to zero comes back as red.
    return color != 0 ? color : Color.RED;
  }

  public void setColor(int color) {
    this.color = color;
  }

  @Override
  public String getPreviewText() {
    return previewText;
  }

  public Type getType() {
    return type == null ? Type.UNKNOWN : type;
  }

  public boolean isAuthRequired() {
    return authRequired;
  }

  public String getUrl() {
    return url;
  }

  public int getMagazineId() {
    return linkedMagazineId;
  }

  public ArrayList<Item> getItems() {
    return items;
  }

  public Type getAnalyticsType() {
    if (type == null) {
      return Type.UNKNOWN;
    }
    // A link whose image type is VIDEO, YOUTUBE or VIMEO is reported as VIDEO; e.g. LINK with
    // YOUTUBE gives VIDEO, while LINK with MAIL stays LINK.
    if (type == Type.LINK && Arrays.asList(Type.VIDEO, Type.YOUTUBE, Type.VIMEO).contains(imageType)) {
      return Type.VIDEO;
    }
    return type;
  }
}
