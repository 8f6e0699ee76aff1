package com.iab.omid.library.sampleads.adsession;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the OM SDK's ad session (see Omid): the ad view, the friendly obstructions over it,
 * and whether the session runs.
 */
public final class AdSession {
    private final AdSessionConfiguration configuration;
    private final AdSessionContext context;
    private final List<View> friendlyObstructions = new ArrayList<>();
    private View adView;
    boolean started;
    boolean finished;

    private AdSession(AdSessionConfiguration configuration, AdSessionContext context) {
        this.configuration = configuration;
        this.context = context;
    }

    /**
     * This stub creates a session without Omid.activate or non-null arguments; the OM SDK throws
     * IllegalStateException before activation and IllegalArgumentException on null.
     */
    public static AdSession createAdSession(AdSessionConfiguration configuration, AdSessionContext context) {
        return new AdSession(configuration, context);
    }

    public void registerAdView(View adView) {
        this.adView = adView;
    }

    public void start() {
        started = true;
    }

    public void finish() {
        finished = true;
        adView = null;
        friendlyObstructions.clear();
    }

    public void addFriendlyObstruction(View view, FriendlyObstructionPurpose purpose, String detailedReason) {
        friendlyObstructions.add(view);
    }

    public void removeAllFriendlyObstructions() {
        friendlyObstructions.clear();
    }
}
