package com.lorraDor;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
