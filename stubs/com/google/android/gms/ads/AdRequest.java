// Stand-in for the Google Mobile Ads AdRequest, which no registry here serves: only the members
// that this app calls. A request is never sent anywhere.
package com.google.android.gms.ads;

public final class AdRequest {

    public static final String DEVICE_ID_EMULATOR = "emulator";

    public static final class Builder {

        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
