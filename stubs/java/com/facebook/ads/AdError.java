package com.facebook.ads;

/** Stand-in for Facebook Audience Network's error; the stand-in ads only ever answer no fill. */
public final class AdError {
    public static final AdError NO_FILL = new AdError("No fill");
    private final String message;

    private AdError(String message) {
        this.message = message;
    }

    public String getErrorMessage() {
        return message;
    }
}
