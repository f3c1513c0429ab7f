// Stand-in for Google Mobile Ads' InitializationStatus (SDK not served by the registry); no adapters.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
