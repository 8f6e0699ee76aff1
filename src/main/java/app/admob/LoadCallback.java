package app.admob;

import com.google.android.gms.ads.AdLoadCallback;

/**
 * Google Mobile Ads' AdLoadCallback (a stand-in here) under the name the ad classes use.
 */
public abstract class LoadCallback extends AdLoadCallback<Object> {
}
