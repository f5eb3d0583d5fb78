// Stand-in for the Google Mobile Ads AdListener, which no registry here serves: only the member
// that this app calls. No ad ever loads, so the stand-in never calls it.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }
}
