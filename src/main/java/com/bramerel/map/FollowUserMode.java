/*
 * Holds the int constants accepted by setFollowUserMode; the Mode annotation is source-only and
 * declares no allowed values.
 */
package com.bramerel.map;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class FollowUserMode {

  public static final int NONE = 0;
  public static final int FOLLOW_USER = 2;
  public static final int FOLLOW_USER_AND_HEADING = 8;

  private FollowUserMode() {}

  @Retention(RetentionPolicy.SOURCE)
  public @interface Mode {
  }
}
