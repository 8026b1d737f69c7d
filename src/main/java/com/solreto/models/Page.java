/*
 * Page record with a number, an image and a list of matching strings.
 */
package com.solreto.models;

import java.util.ArrayList;

public class Page {
  int number;
  String image;
  ArrayList<String> matches;
}
