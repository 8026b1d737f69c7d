/*
 * Coupon model with images, texts and locations, plus a builder for its web page address under the
 * service host.
 */
package com.solreto.models;

import android.content.Context;

import com.fiemmeinsieme.R;

import java.util.List;

public class Coupon {
  private int id;
  private String imageUrl;
  private String smallUrl;
  private String title;
  private String description;
  private List<CouponLocation> locations;

  /**
   * Example: host H and id 7 give H/api/v4/web/coupons/7.html; no app key or token is added.
   */
  public static String getWebUrl(Context context, int couponId) {
    return context.getString(R.string.service_host) + "/api/v4/web/coupons/" + couponId + ".html";
  }

  public String getDescription() {
    return description;
  }

  public int getId() {
    return id;
  }

  public String getImageUrl() {
    return imageUrl;
  }

  public List<CouponLocation> getLocations() {
    return locations;
  }

  public String getSmallUrl() {
    return smallUrl;
  }

  public String getTitle() {
    return title;
  }

  /**
   * Same as the static form, using this coupon's id.
   */
  public String getWebUrl(Context context) {
    return Coupon.getWebUrl(context, id);
  }
}
