/*
 * An email and password set at construction, with no getters.
 */
package com.solreto.models;

public class Login {
  private String email;
  private String password;

  public Login(String email, String password) {
    super();
    this.email = email;
    this.password = password;
  }
}
