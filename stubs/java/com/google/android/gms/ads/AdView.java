// Stand-in for the ad service's banner view (not rebuilt here): a plain View that fetches no ads
// and only tells its last call in its content description.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        setContentDescription("ad loaded");
    }

    public void pause() {
        setContentDescription("ad paused");
    }

    public void resume() {
        setContentDescription("ad resumed");
    }

    public void destroy() {
        setContentDescription("ad destroyed");
    }
}
