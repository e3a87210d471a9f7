package com.facebook.ads;

/** Stand-in for Audience Network's AdSize: the banner size the app asks for. */
public enum AdSize {
    BANNER_HEIGHT_50
}
