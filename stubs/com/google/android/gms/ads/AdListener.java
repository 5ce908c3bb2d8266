// Stand-in for Google's mobile ads SDK (not rebuilt): only the members the activities call.
package com.google.android.gms.ads;

/** Told of the ad events; each does nothing unless overridden. */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}
