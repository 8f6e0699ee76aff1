package app.ui.nav;

import d7.m_2;
import q7.a_2;
import q7.b_2;

public final class AdLoadCallback extends b_2
{
    public final AdFragment holder;

    public AdLoadCallback(AdFragment holder) {
        this.holder = holder;
    }

    @Override
    public void onAdLoaded(Object object)
    {
        // The loaded object must be an a_2, or this cast throws ClassCastException.
        a_2 interstitialAd = (a_2) object;
        // The ad reference stays null until an ad is loaded.
        holder.interstitialAd = interstitialAd;
    }

    @Override
    public void onAdFailedToLoad(m_2 loadAdError)
    {
        // A failed load leaves the holder with no ad.
        holder.interstitialAd = null;
    }

}
