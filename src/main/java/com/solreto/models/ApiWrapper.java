/*
 * Wraps any object in a single data field.
 */
package com.solreto.models;

public class ApiWrapper {
  private Object data;

  public ApiWrapper(Object data) {
    super();
    this.data = data;
  }
}
