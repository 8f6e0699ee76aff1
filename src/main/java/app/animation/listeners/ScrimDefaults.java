package app.animation.listeners;

import android.graphics.Color;

/** Default scrim alpha value used by {@link AnimatorUpdateDispatcher}. */
public abstract class ScrimDefaults {
    /**
     * Computed once, when the class loads, from the scrim colour constant.
     */
    public static final int scrimAlpha = Color.alpha(-1728053248);
}
