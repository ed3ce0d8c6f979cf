/*
 * Holds three private int counts, update, insert and delete, with no accessors.
 */
package com.dorrivio.jedver.gateway;

  public class SyncDataTotal {
    private int update;
    private int insert;
    private int delete;
  }
