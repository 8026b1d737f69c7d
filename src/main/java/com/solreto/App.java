/*
 * Runs the base application setup, then initializes the API client with this application.
 */
package com.solreto;

import a2.ApiClient;

import base.BaseApplication;

public class App extends BaseApplication {

  @Override
  public void onCreate() {
    super.onCreate();
    ApiClient.init(this);
  }

}
