/*
 * Contract for a gallery entry exposing its url and description.
 */
package com.solreto.models;

public interface Gallery {
  String getUrl();
  String getDescription();
}
