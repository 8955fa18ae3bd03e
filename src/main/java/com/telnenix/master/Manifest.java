/*
 * Holds the app's custom permission name as a compile-time string constant.
 */
package com.telnenix.master;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.telnenix.master.permission.JPUSH_MESSAGE";
  }
}
