package callbacks;

import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.navigation.NavigationBarView;

import ads.AdsCallback;
import ads.AdsManager;
import listeners.NavItemSelectedListener;

/**
 * The real-time screen's callbacks. Kind 1 (target: its AdsManager) ends the ads consent step:
 * ads start when the consent allows requesting them. Kind 2 (target: the screen) is its bottom
 * navigation.
 */
public final class FractionReceiver implements AdsCallback, NavigationBarView.OnItemSelectedListener {
    public final int kind;
    public final Object target;

    public FractionReceiver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onConsentGathered() {
        AdsManager adsManager = (AdsManager) this.target;
        if (adsManager.consentInformation.canRequestAds()) {
            adsManager.initializeAds();
        }
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        return new NavItemSelectedListener((AppCompatActivity) this.target, this.kind).onNavigationItemSelected(item);
    }
}
