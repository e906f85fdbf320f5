package com.up.sn;

public final class Manifest {
  /**
   * Holds the custom permission name as a string constant so code can refer to it without retyping
   * it.
   */
  public static final class permission {
    public static final String JPUSH_MESSAGE="com.up.sn.permission.JPUSH_MESSAGE";
  }
}
