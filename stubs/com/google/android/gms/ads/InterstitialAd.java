// Stand-in for Google's mobile ads SDK (not rebuilt): only the members the activities call.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * A full-screen ad. A load reports no fill on the main thread; only a test's own call to
 * makeReadyForTest makes one ready. show() of a ready ad shows nothing and reports it closed
 * after show() returns.
 */
public class InterstitialAd {
    private final Handler main = new Handler(Looper.getMainLooper());
    private AdListener listener = new AdListener() {
    };
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    /**
     * Ignored here; the SDK keeps this id and requires it before loadAd.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        loaded = false;
        main.post(() -> listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL));
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (loaded) {
            loaded = false;
            main.post(() -> listener.onAdClosed());
        }
    }

    /**
     * Not an SDK method.
     */
    public void makeReadyForTest() {
        loaded = true;
    }
}
