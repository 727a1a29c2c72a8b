package com.solvavan.crazeguess;

public final class BuildConfig {

    public final static boolean DEBUG = true;
}
