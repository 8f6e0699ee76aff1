/*
 * Starts from a ComponentConfig, is edited through clearOfType, setScope and bindings, then turns
 * back into a ComponentConfig, whose constructor calls build.
 */
package componentconfig;

import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;

import java.util.HashMap;

import keys.ItemKey;

/**
 * ExoPlayer's TrackSelectionParameters.Builder, started from config (buildUpon()), with its
 * overrides by track group in bindings.
 */
public final class ComponentBuilder {
    public final HashMap<ItemKey, Binding> bindings = new HashMap<>();
    private final TrackSelectionParameters.Builder builder;

    public ComponentBuilder(ComponentConfig config) {
        builder = config.parameters.buildUpon();
    }

    public void clearOfType(int type) {
        builder.clearOverridesOfType(type);
        // Drops the bindings of that type too, so build does not add back the overrides just
        // cleared.
        bindings.keySet().removeIf(key -> key.type == type);
    }

    public void setScope(int type) {
        // Enables the track type again, so tracks of that type can be selected.
        builder.setTrackTypeDisabled(type, false);
    }

    TrackSelectionParameters build() {
        // The map keeps at most one binding per key, so each track group gets a single override.
        for (Binding binding : bindings.values()) {
            builder.addOverride(binding.override);
        }
        return builder.build();
    }
}
