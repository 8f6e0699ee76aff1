/*
 * Static entry point for loading an ad by unit id, plus abstract show and response-info accessors
 * for a loaded ad. The AdRequest overload checks its arguments and the calling thread. When two
 * flags are on, it queues a TaskRunnable on the background executor; otherwise it loads directly
 * through a zzbxj.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.zzbcc;
import com.google.android.gms.internal.ads.zzbcl;
import com.google.android.gms.internal.ads.zzbej;
import com.google.android.gms.internal.ads.zzbxj;

import app.adclient.ClientRegistry;
import app.admanager.AdManagerAdRequest;
import app.admob.AdRequest;
import app.admob.ResponseInfo;
import app.admob.RewardListener;
import app.executors.AdExecutors;
import app.tasks.TaskRunnable;

public abstract class AdLoader
{
    public static void load(Context context, String adUnitId, AdRequest adRequest,
                            final AdLoadCallback adLoadCallback) {
        Preconditions.checkNotNull(context, "Context cannot be null.");
        Preconditions.checkNotNull(adUnitId, "AdUnitId cannot be null.");
        Preconditions.checkNotNull(adRequest, "AdRequest cannot be null.");
        Preconditions.checkNotNull(adLoadCallback, "LoadCallback cannot be null.");
        // The main-thread check runs after the null checks, so a null argument is reported before
        // a wrong thread.
        Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
        zzbcl.zza(context);
        // The background path needs both the zzbej.zzk value and the registry's reading of
        // zzbcl.zzla to be true; if either is false, control falls through to the direct load.
        if (((Boolean) zzbej.zzk.zze()).booleanValue()) {
            final zzbcc zzla = zzbcl.zzla;
            if (((Boolean) ClientRegistry.instance.flagReader.zza(zzla)).booleanValue())
            {
                // Returning here keeps the direct load below from also running for the same
                // request.
                AdExecutors.background.execute(new TaskRunnable(context, adUnitId, adRequest, adLoadCallback, 17, false));
                return;
            }
        }
        final zzbxj loader = new zzbxj(context, adUnitId);
        // Only the request's internalRequest reaches the loader, together with the caller's
        // callback.
        loader.zza(adRequest.internalRequest, adLoadCallback);
    }
    
    public static void load(Context context, String adUnitId, AdManagerAdRequest adManagerRequest, AdLoadCallback callback) {
        Preconditions.checkNotNull(context, "Context cannot be null.");
        Preconditions.checkNotNull(adUnitId, "AdUnitId cannot be null.");
        Preconditions.checkNotNull(adManagerRequest, "AdManagerAdRequest cannot be null.");
        throw null;
    }
    
    public abstract void show(final Activity p0, final RewardListener p1);
    
    public abstract ResponseInfo getResponseInfo();
}
