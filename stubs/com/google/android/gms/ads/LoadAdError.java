// Stand-in for Google Mobile Ads' com.google.android.gms.ads.LoadAdError (SDK not served by the registry).
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
