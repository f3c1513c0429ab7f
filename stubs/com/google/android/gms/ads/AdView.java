// Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdView (SDK not served by the registry):
// a plain empty view that takes a size and a unit id, loads nothing and so has nothing to destroy.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/**
 * A View, not the SDK's ViewGroup; setting size or unit id twice doesn't throw here.
 */
public final class AdView extends View {
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
    }

    public void destroy() {
    }
}
