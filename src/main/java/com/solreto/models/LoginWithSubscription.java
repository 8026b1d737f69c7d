/*
 * Request body for logging in with a subscription number and a last name.
 */
package com.solreto.models;

public class LoginWithSubscription {
  private String printAbo;
  private String lastName;

  public LoginWithSubscription(String printAbo, String lastName) {
    super();
    this.printAbo = printAbo;
    this.lastName = lastName;
  }

}
