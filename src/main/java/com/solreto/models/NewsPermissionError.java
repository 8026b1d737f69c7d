/*
 * Error variant that may carry a Product; hasProduct tells whether one is present.
 */
package com.solreto.models;

public class NewsPermissionError extends ApiError {

  private Product product;

  public NewsPermissionError(String error) {
    super(error);
  }

  public Product getProduct() {
    return product;
  }

  public boolean hasProduct() {
    return product != null;
  }

}
