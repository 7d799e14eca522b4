package com.facebook.ads;

/** Stand-in for Facebook Audience Network's error; the stand-in ads only ever answer no fill. */
public final class AdError {
    public static final AdError NO_FILL = new AdError();

    private AdError() {
    }
}
