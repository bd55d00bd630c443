package com.drabenia.tmtrainoa.shenzhen;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
