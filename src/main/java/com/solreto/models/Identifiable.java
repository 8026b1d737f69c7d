/*
 * Contract for models that expose an integer id.
 */
package com.solreto.models;

public interface Identifiable {
  int getId();
}
