// Stand-in for the Google Mobile Ads banner, which is not served here: it shows no ad, and keeps the
// request it is given as its tag.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        // Only stores the request as a tag; the real banner fetches and shows an ad.
        setTag(request);
    }
}
