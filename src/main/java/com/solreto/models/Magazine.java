/*
 * Magazine issue model with annexes, product, publication id and publish date, plus builders for
 * its API addresses. Each builder joins the service host, a path with the issue id and the app key
 * and token as query parameters, calling UrlResolver.getToken on each build.
 */
package com.solreto.models;

import android.content.Context;

import com.fiemmeinsieme.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

import z1.UrlResolver;

public class Magazine implements Identifiable, Serializable {
  private int id;
  /**
   * Annexes are nested magazines of the same type.
   */
  private ArrayList<Magazine> annexes;
  private String name;
  private int version;
  private String description;
  private String imageUrl;
  private String pdfUrl;
  private Product product;
  private int publicationId;
  private Date publishedOn;

  /**
   * Only the id is set; other fields keep Java defaults, so the URL builders still work while name
   * and product stay empty.
   */
  public Magazine(int id) {
    this.id = id;
  }

  public ArrayList<Magazine> getAnnexes() {
    return annexes;
  }

  public String getArticlesUrl(Context context) {
    // Example: id 42 gives host/api/v4/magazines/42/areas.json?app_key=K&token=T.
    return String.format(context.getString(R.string.service_host) + "/api/v4/magazines/%s/areas.json?app_key=%s&token=%s",
        Integer.toString(id), context.getString(R.string.app_key), UrlResolver.getToken(context));
  }

  public String getButtonsUrl(Context context) {
    return String.format(context.getString(R.string.service_host) + "/api/v4/magazines/%s/buttons.json?app_key=%s&token=%s",
        Integer.toString(id), context.getString(R.string.app_key), UrlResolver.getToken(context));
  }

  public String getDescription() {
    return description;
  }

  @Override
  public int getId() {
    return id;
  }

  public String getImageUrl() {
    return imageUrl;
  }

  public String getJsonUrl(Context context) {
    return String.format(context.getString(R.string.service_host) + "/api/v4/magazines/%s.json?app_key=%s&token=%s",
        Integer.toString(id), context.getString(R.string.app_key), UrlResolver.getToken(context));
  }

  public String getName() {
    return name;
  }

  /**
   * A pdfUrl present in the data wins and is returned unchanged, with no key or token; otherwise
   * the address is built from the id.
   */
  public String getPdfUrl(Context context) {
    if (pdfUrl != null) {
      return pdfUrl;
    }
    return String.format(context.getString(R.string.service_host) + "/api/v4/magazines/%s.pdf?app_key=%s&token=%s",
        Integer.toString(id), context.getString(R.string.app_key), UrlResolver.getToken(context));
  }

  public Product getProduct() {
    return product;
  }

  /**
   * Compared with Download.hasProduct in requiresUpdate.
   */
  public boolean hasProduct() {
    return product != null;
  }

  public int getPublicationId() {
    return publicationId;
  }

  public Date getPublishedOn() {
    return publishedOn;
  }

  /**
   * Same pattern as the other builders, for the sections list.
   */
  public String getSectionsUrl(Context context) {
    return String.format(context.getString(R.string.service_host) + "/api/v4/magazines/%s/sections.json?app_key=%s"
        + "&token=%s", Integer.toString(id), context.getString(R.string.app_key), UrlResolver.getToken(context));
  }

  public int getVersion() {
    return version;
  }

}
