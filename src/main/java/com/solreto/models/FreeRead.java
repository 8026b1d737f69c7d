/*
 * Request body for a free read of one magazine, carrying subscription number, last name, email,
 * personal number and phone.
 */
package com.solreto.models;

public class FreeRead {

  private int magazineId;
  private String abo;
  private String lastName;
  private String personalNumber;
  private String phone;
  private String email;

  /**
   * The parameter order puts email before personalNumber and phone.
   */
  public FreeRead(int magazineId, String abo, String lastName, String email, String personalNumber, String phone) {
    super();
    this.magazineId = magazineId;
    this.abo = abo;
    this.lastName = lastName;
    this.personalNumber = personalNumber;
    this.phone = phone;
    this.email = email;
  }

}
