/*
 * Stand-in for the ad service's request (com.google.android.gms.ads.AdRequest), which is not
 * available here. It carries nothing: no ad is ever loaded.
 */
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
