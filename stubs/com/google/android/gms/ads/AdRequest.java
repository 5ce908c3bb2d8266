// Stand-in for Google's mobile ads SDK (not rebuilt): only the members the activities call.
package com.google.android.gms.ads;

/** A request for an ad; the stand-in has no ads, so every request ends in no fill. */
public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
