package com.iab.omid.library.sampleads.adsession;

/** Stand-in for the OM SDK's ad events (see Omid): loaded, then one impression, while the session runs. */
public final class AdEvents {
    private final AdSession adSession;
    private boolean impressed;

    private AdEvents(AdSession adSession) {
        this.adSession = adSession;
    }

    public static AdEvents createAdEvents(AdSession adSession) {
        return new AdEvents(adSession);
    }

    public void loaded() {
        checkRunning();
    }

    public void impressionOccurred() {
        checkRunning();
        if (impressed) {
            throw new IllegalStateException("Impression already occurred");
        }
        impressed = true;
    }

    private void checkRunning() {
        if (!adSession.started || adSession.finished) {
            throw new IllegalStateException("AdSession is not running");
        }
    }
}
