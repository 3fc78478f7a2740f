package com.brasavo;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
