/*
 * A user's names, email and password; the names and email can be both read and set.
 */
package com.solreto.models;

public class User {
  private String firstName;
  private String lastName;
  private String email;
  private String password;

  public String getEmail() {
    return email;
  }

  public void setEmail(String email) {
    this.email = email;
  }

  public String getFirstName() {
    return firstName;
  }

  public void setFirstName(String firstName) {
    this.firstName = firstName;
  }

  public String getLastName() {
    return lastName;
  }

  public void setLastName(String lastName) {
    this.lastName = lastName;
  }

  /**
   * The password is write-only: it has no getter.
   */
  public void setPassword(String password) {
    this.password = password;
  }
}
