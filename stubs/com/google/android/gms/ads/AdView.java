package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Stand-in for the ad service's banner: no ad service is built here. Layouts inflate it as a
 * plain view, and a load request only makes it show a placeholder word.
 */
public class AdView extends TextView {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        // Only sets placeholder text; the real AdView requests an ad and displays it.
        setText("Ad");
    }
}
