/*
 * Waits for the consent step reported through AdsCallback and then starts ad loading on the
 * AdsManager held in holder, but only when its consent information says ads may be requested. Each
 * of the four kind branches reads a static from a different activity and then runs the same check
 * and initialization, so kind does not change the outcome.
 */
package app.ui.syratix;

import m.cna.com.tw.App.ui.SyraTix.SyraTixActivity;
import m.cna.com.tw.App.ui.FollowupTopic.FollowupTopicActivity;
import m.cna.com.tw.App.ui.MenuSetting.MenuSettingActivity;
import m.cna.com.tw.App.ui.MyStory.MyStoryActivity;
import ads.AdsCallback;
import ads.AdsManager;

public final class AdLoadCallback implements AdsCallback {

    public final int kind;
    /**
     * Read when the callback fires, so holder.value must already be an AdsManager by then or the
     * cast throws ClassCastException.
     */
    public final uf.ValueHolder holder;

    public AdLoadCallback(uf.ValueHolder holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public void onConsentGathered() {
        switch (kind) {
            case 0:
                int defaultFlag = SyraTixActivity.defaultFlag;
                // When canRequestAds() is false the branch falls through to break, and this call
                // initializes no ads.
                if (((AdsManager) holder.value).consentInformation.canRequestAds()) {
                    ((AdsManager) holder.value).initializeAds();
                    return;
                }
                break;
                
            case 1:
                int defaultIndex = FollowupTopicActivity.defaultIndex;
                if (((AdsManager) holder.value).consentInformation.canRequestAds()) {
                    ((AdsManager) holder.value).initializeAds();
                    return;
                }
                break;
                
            case 2:
                int defaultInt = MenuSettingActivity.DEFAULT_INT;
                if (((AdsManager) holder.value).consentInformation.canRequestAds()) {
                    ((AdsManager) holder.value).initializeAds();
                    return;
                }
                break;
                
            default:
                int defaultTab = MyStoryActivity.DEFAULT_TAB_INDEX;
                if (((AdsManager) holder.value).consentInformation.canRequestAds()) {
                    ((AdsManager) holder.value).initializeAds();
                    return;
                }
                break;
        }
    }
}
