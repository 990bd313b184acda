/*
 * Stand-in for the ad service's banner view (com.google.android.gms.ads.AdView), which is not
 * available here. It is an empty view that shows no ad; the calls the game makes do nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
    }
}
