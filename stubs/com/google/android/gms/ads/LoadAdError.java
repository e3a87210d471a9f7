package com.google.android.gms.ads;

/** Stand-in for AdMob's LoadAdError: why a load failed. */
public final class LoadAdError {
    /** AdMob's code for "no ad to show", the only answer here. */
    public static final int ERROR_CODE_NO_FILL = 3;

    public final int code;
    public final String message;

    public LoadAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
