package com.facebook.ads;

/** Stand-in for Audience Network's AdError: why a load failed. */
public final class AdError {
    /** The only answer here, since no ad is ever served. */
    public static final AdError NO_FILL = new AdError(1001, "No fill");

    public final int errorCode;
    public final String errorMessage;

    public AdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }
}
