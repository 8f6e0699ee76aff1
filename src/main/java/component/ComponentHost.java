package component;

import com.google.android.exoplayer2.Player;

import componentconfig.ComponentConfig;

/** ExoPlayer's Player as the track-selection click uses it: its track selection parameters, read and set. */
public final class ComponentHost {
    private final Player player;

    public ComponentHost(Player player) {
        this.player = player;
    }

    public ComponentConfig getConfig() {
        return new ComponentConfig(player.getTrackSelectionParameters());
    }

    public void attach(ComponentConfig config) {
        player.setTrackSelectionParameters(config.parameters);
    }
}
