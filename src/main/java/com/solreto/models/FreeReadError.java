/*
 * Error variant that also reports whether user data was missing; the flag defaults to false.
 */
package com.solreto.models;

public class FreeReadError extends ApiError {

  private boolean missingUserData;

  public FreeReadError(String error) {
    super(error);
  }

  public boolean isMissingUserData() {
    return missingUserData;
  }

}
