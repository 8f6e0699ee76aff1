/*
 * Handles two jobs for the screen it holds: choosing items in the bottom navigation bar and
 * receiving loaded native ads. A navigation choice either scrolls this screen back to the top or
 * starts another screen with no transition animation. An id it does not recognise is reported as
 * not handled. Each loaded ad goes into one of two static AdHolder slots, chosen by mode and
 * shared by every instance. The ad already in that slot is destroyed before the new one is
 * inflated into the matching container.
 */
package app.ui.syratix;

import android.app.ActivityOptions;
import android.content.Intent;
import android.view.MenuItem;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import ads.AdHolder;
import m.cna.com.tw.App.R;
import m.cna.com.tw.App.ui.SyraTix.SyraTixActivity;
import m.cna.com.tw.App.ui.FollowupTopic.FollowupTopicActivity;
import m.cna.com.tw.App.ui.MenuSetting.MenuSettingActivity;
import m.cna.com.tw.App.ui.MyStory.MyStoryActivity;
import m.cna.com.tw.App.ui.RealTimeNews.RealTimeNewsActivity;
import com.google.android.material.navigation.NavigationBarView;

public final class SyraTixMenuAdListener implements
        NavigationBarView.OnItemSelectedListener,
        NativeAd.OnNativeAdLoadedListener {

    // 1 fills the first ad container, any other value the second one
    public final int mode;
    public final SyraTixActivity activity;

    public SyraTixMenuAdListener(SyraTixActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        final int ID = item.getItemId();
        boolean ret = true;

        if (ID == R.id.navigation_syratix) {
            // Already on this screen: scroll back to the top
            activity.binding.scrollView.scrollTo(0, 0);
        } else if (ID == R.id.navigation_realtimenews) {
            // Animation resources of 0 make the new screen appear with no enter or exit
            // transition, and the three branches below do the same.
            activity.startActivity(
                    new Intent(activity, RealTimeNewsActivity.class),
                    ActivityOptions.makeCustomAnimation(
                            activity.getApplicationContext(), 0, 0
                    ).toBundle()
            );
        } else if (ID == R.id.navigation_followuptopic) {
            activity.startActivity(
                    new Intent(activity.getApplicationContext(), FollowupTopicActivity.class),
                    ActivityOptions.makeCustomAnimation(
                            activity.getApplicationContext(), 0, 0
                    ).toBundle()
            );
        } else if (ID == R.id.navigation_mystory) {
            activity.startActivity(
                    new Intent(activity.getApplicationContext(), MyStoryActivity.class),
                    ActivityOptions.makeCustomAnimation(
                            activity.getApplicationContext(), 0, 0
                    ).toBundle()
            );
        } else if (ID == R.id.navigation_mentseting) {
            activity.startActivity(
                    new Intent(activity.getApplicationContext(), MenuSettingActivity.class),
                    ActivityOptions.makeCustomAnimation(
                            activity.getApplicationContext(), 0, 0
                    ).toBundle()
            );
        } else {
            // Returning false tells the navigation bar the item was not handled, so it does not
            // mark that item as selected.
            ret = false;
        }

        return ret;
    }

    @Override
    public void onNativeAdLoaded(NativeAd ad) {
        try {
            // An ad can finish loading after the screen is closing or being recreated, so it is
            // destroyed here and is neither stored nor shown.
            if (activity.isDestroyed() || activity.isFinishing() || activity.isChangingConfigurations()) {
                ad.destroy();
                return;
            }

            // Release the ad this container showed before keeping the new one; the other
            // container's ad stays.
            NativeAd previous = mode == 1 ? AdHolder.nativeAd : AdHolder.secondNativeAd;
            // Each mode destroys only the ad in its own slot, so repeated loads for one container
            // never pile up live ads.
            if (previous != null) {
                previous.destroy();
            }

            // Keeping the ad in a static field leaves it reachable after this listener is gone,
            // which lets the next load for the same mode destroy it.
            if (mode == 1) {
                AdHolder.nativeAd = ad;
            } else {
                AdHolder.secondNativeAd = ad;
            }
            // The null parent means the root's layout parameters from the file are not applied,
            // and addView later gives the view the container's default parameters.
            NativeAdView adView = (NativeAdView) activity.getLayoutInflater()
                    .inflate(R.layout.ad_unified, null);
            SyraTixActivity.populateNativeAd(ad, adView);
            if (mode == 1) {
                // Clearing the container first leaves it holding exactly one ad view, however many
                // times an ad is loaded.
                activity.binding.firstAdContainer.removeAllViews();
                activity.binding.firstAdContainer.addView(adView);
            } else {
                activity.binding.secondAdContainer.removeAllViews();
                activity.binding.secondAdContainer.addView(adView);
            }
        } catch (Exception e) {}
    }
}
