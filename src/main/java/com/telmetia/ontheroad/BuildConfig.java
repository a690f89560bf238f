package com.telmetia.ontheroad;

public final class BuildConfig {
  public static final boolean DEBUG = true;
}
