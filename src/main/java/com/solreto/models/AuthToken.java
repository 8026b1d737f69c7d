package com.solreto.models;

/**
 * What the server answers to a login.
 */
public class AuthToken {
  private String token;

  public String getToken() {
    return token;
  }
}
