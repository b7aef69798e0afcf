package com.cynovio.xingxingyj;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
