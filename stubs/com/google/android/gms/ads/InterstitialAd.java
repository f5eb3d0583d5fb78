// Stand-in for the Google Mobile Ads InterstitialAd, which no registry here serves: only the
// members that this app calls. It never loads an ad, so isLoaded() stays false and every screen
// goes on as it does when no ad has loaded.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
    }

    public void loadAd(AdRequest adRequest) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
