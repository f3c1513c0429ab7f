// Stand-in for Google Mobile Ads' com.google.android.gms.ads.MobileAds (the SDK is not served by the registry):
// initialisation has nothing to start; no ad is ever served.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static final String ERROR_DOMAIN = "com.google.android.gms.ads";

    public static void initialize(Context context) {
    }
}
