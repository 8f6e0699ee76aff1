/*
 * Carries a player's track-selection parameters between ComponentHost and ComponentBuilder in both
 * directions.
 */
package componentconfig;

import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;

/** ExoPlayer's TrackSelectionParameters; the builder's constructor is Builder.build(). */
public final class ComponentConfig {
    public final TrackSelectionParameters parameters;

    public ComponentConfig(TrackSelectionParameters parameters) {
        this.parameters = parameters;
    }

    /**
     * Applies every binding collected in builder as an override before wrapping the result.
     */
    public ComponentConfig(ComponentBuilder builder) {
        this(builder.build());
    }
}
