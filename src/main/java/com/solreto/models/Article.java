/*
 * Page item for a rectangular area on a numbered page, with a link that gets the app key and token
 * appended.
 */
package com.solreto.models;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;

import reader.PageItem;

import com.fiemmeinsieme.R;

import java.io.Serializable;

import z1.UrlResolver;

public class Article implements PageItem, Serializable {
  private int pageNumber;
  private float x;
  private float y;
  private float width;
  private float height;
  private String url;

  /**
   * The page number doubles as the id, so two articles on the same page share an id.
   */
  public int getId() {
    return pageNumber;
  }

  @Override
  public int getPageNumber() {
    return pageNumber;
  }

  @Override
  public float getX() {
    // Position is carried by getRect; the point coordinates are fixed at zero.
    return 0.0F;
  }

  @Override
  public float getY() {
    return 0.0F;
  }

  @Override
  public RectF getRect() {
    // Example: x 10, y 20, width 100, height 50 gives left 10, top 20, right 110, bottom 70.
    return new RectF(x, y, x + width, y + height);
  }

  public String getUrl(Context context) {
    // A question mark is always added before the query, e.g. base/a becomes
    // base/a?app_key=K&token=T.
    return String.format("%s?app_key=%s&token=%s", url, context.getString(R.string.app_key), UrlResolver.getToken(context));
  }

  @Override
  public Bitmap getImage() {
    return null;
  }

  @Override
  public int getColor() {
    return Color.TRANSPARENT;
  }

  @Override
  public String getPreviewText() {
    return null;
  }

}
