/*
 * Error model holding a list of messages, seeded with one message by the constructor.
 */
package com.solreto.models;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;

public class ApiError {
  private ArrayList<String> errors;

  public ApiError(String error) {
    super();
    errors = new ArrayList<>(Collections.singletonList(error));
  }

  /**
   * Joins messages with a comma and space, so a single error comes back alone.
   */
  public String getMessage() {
    return TextUtils.join(", ", errors);
  }
}
