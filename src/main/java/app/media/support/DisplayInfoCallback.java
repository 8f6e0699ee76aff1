/*
 * Receives telephony display-info updates and reduces each one to a single number, which it
 * reports through the static Counter.update together with the owner stored at construction.
 */
package app.media.support;

import android.telephony.TelephonyCallback;
import android.telephony.TelephonyDisplayInfo;

public final class DisplayInfoCallback extends TelephonyCallback implements TelephonyCallback.DisplayInfoListener {
    public final Counter owner;

    public DisplayInfoCallback(Counter owner) {
        this.owner = owner;
    }

    public void onDisplayInfoChanged(TelephonyDisplayInfo telephonyDisplayInfo) {
        int overrideNetworkType = telephonyDisplayInfo.getOverrideNetworkType();
        // Override types 3 to 5 report 10, every other type reports 5.
        boolean noneLte;
        if (overrideNetworkType == 3 || overrideNetworkType == 4 || overrideNetworkType == 5) {
            noneLte = true;
        } else {
            noneLte = false;
        }
        // No earlier result is kept, so every callback reports its value, even when it is
        // unchanged.
        Counter.update(this.owner, noneLte ? 10 : 5);
    }
}
