/*
 * Request body for a password reset, holding only the email.
 */
package com.solreto.models;

public class PasswordReset {
  String email;

  public PasswordReset(String email) {
    super();
    this.email = email;
  }
}
