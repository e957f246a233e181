package com.yh.fszlhf;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
