/*
 * Plays a VAST ad tag through ExoPlayer's IMA ads loader, over a bundled black video, and reacts
 * to the player's state changes. initializePlayer builds the objects in a set order: the ads
 * loader, then the media source factory, then the player, then the audio focus helper. It then
 * loads a single paused media item whose ads configuration carries the tag. playPlayer and
 * pausePlayer only toggle playWhenReady, and pausing also gives up audio focus. releasePlayer
 * undoes the setup and nulls player and imaAdsLoader, and onPlaybackStateChanged restarts,
 * releases or notifies the listener depending on the state.
 */
package com.dalvovel.net.trek.ads.vast

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.util.Log
import android.widget.ImageView

import com.dalvovel.net.R
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory

import com.google.android.exoplayer2.DeviceInfo
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ExoPlayer as PlayerImpl
import com.google.android.exoplayer2.ExoPlayer.Builder as PlayerBuilder
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaItem.AdsConfiguration
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.PlaybackException as PlaybackError
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Player.Commands
import com.google.android.exoplayer2.Player.Events as PlayerEvents
import com.google.android.exoplayer2.Player.Listener as PlayerListener
import com.google.android.exoplayer2.Player.PositionInfo
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.ext.ima.ImaAdsLoader
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory as ExtractorFactory
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.text.CueGroup
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSource.Factory as DataSourceFactory
import com.google.android.exoplayer2.video.VideoSize

import java.util.Locale

/**
 * 播放器加載器類別。
 *
 * @property context 應用程式上下文。
 * @property dalvovelPlayerViewListener 播放器事件監聽器。
 * @property styledPlayerView 播放器視圖。
 * @property volumeImageView 音量圖標。
 * @property TAG 日誌標籤。
 * @property player 播放器實例。
 * @property audioFocusChangeLoader 音頻焦點管理器。
 * @property adTagUri 廣告標籤的URI。
 * @property imaAdsLoader IMA廣告加载器。
 */
class PlayerLoader(
    private val context: Context,
    private val dalvovelPlayerViewListener: DalvovelPlayerView.DalvovelPlayerViewListener?,
    private var styledPlayerView: StyledPlayerView,
    private val volumeImageView: ImageView
) :  PlayerListener {

    /**
     * 日誌標籤。
     */
    private var TAG = "PlayerLoader"

    /**
     * 播放器實例。
     */
    var player: ExoPlayer? = null
    /**
     * Created in initializePlayer from the new player and the volume icon; releasePlayer calls
     * destroy on it but leaves the reference set.
     */
    var audioFocusChangeLoader: AudioFocusChangeLoader? = null
    /**
     * Kept across releasePlayer so that the ENDED branch of onPlaybackStateChanged can rebuild
     * with the same tag.
     */
    private var adTagUri: Uri? = null
    /**
     * Built in initializePlayer and set back to null in releasePlayer after it is detached and
     * released.
     */
    var imaAdsLoader: ImaAdsLoader? = null

    /**
    * 根據系統語言和國家碼返回相應的語言字串。
     * @return 返回語言或地區代碼。
    */
    private fun getLanguage(): String {
        var language = Locale.getDefault().language
        var country = Locale.getDefault().country

        // Only zh with country TW or tw gets a suffix, with the country lowercased; for example
        // zh_TW gives "zh_tw", zh_CN gives "zh" and en_US gives "en".
        return if (language.equals("zh") && country.equals("TW") || language.equals("zh") && country.equals("tw")) {
            language + "_" + country.lowercase()
        } else {
            language
        }
    }

    /**
     * 初始化視頻播放器。
     *
     * @param adTagUri IMA廣告標籤的URI。
     */
    fun initializePlayer(adTagUri: Uri) {
        this.adTagUri = adTagUri
        // The IMA language is set on the settings before the ads loader is built, so the loader is
        // created with that language already in place.
        val imaSdkSettings = ImaSdkFactory.getInstance().createImaSdkSettings().apply { language = getLanguage() }
        imaAdsLoader = ImaAdsLoader.Builder(context.applicationContext).setImaSdkSettings(imaSdkSettings).build()
        styledPlayerView.setResizeMode(3)
        val trekDataSourceFactory = DataSourceFactory(context.applicationContext)
        val mediaSourceFactory = DefaultMediaSourceFactory(trekDataSourceFactory, ExtractorFactory())
        // The provider lambda reads the imaAdsLoader field when the factory asks for it, and the
        // view provider lets the ad UI draw inside styledPlayerView.
        mediaSourceFactory.setAdsLoaderProvider { imaAdsLoader }
        mediaSourceFactory.setAdViewProvider(styledPlayerView)
        player = PlayerBuilder(context.applicationContext).setMediaSourceFactory(mediaSourceFactory).build()
        styledPlayerView.setPlayer(player)
        // The ads loader is handed the player here, before the media item is set and prepared
        // below.
        imaAdsLoader?.setPlayer(player)

        // Builds an android.resource URI from the package name and the numeric id of the raw
        // black_video resource; this local video is the content that the ads are attached to.
        val uri = Uri.Builder()
            .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
            .authority(context.packageName)
            .appendPath(R.raw.black_video.toString())
            .build()

        val adsConfiguration = AdsConfiguration.Builder(adTagUri).build()
        val mediaItem = MediaItem.Builder().setUri(uri).setAdsConfiguration(adsConfiguration).build()

        val currentPlayer = player
        // The player was just built above, so this branch runs on each call; the listener is added
        // before prepare so that state changes caused by preparing reach onPlaybackStateChanged.
        if (currentPlayer != null) {
            // 以單一媒體項目取代播放清單
            currentPlayer.setMediaItem(mediaItem)

            currentPlayer.addListener(this)
            currentPlayer.prepare()
            // Playback stays paused until playPlayer is called, while reaching READY still fires
            // onVideoReady.
            currentPlayer.setPlayWhenReady(false)

            audioFocusChangeLoader = AudioFocusChangeLoader(context, player, volumeImageView)
            Log.i(TAG, "Player initialized.")
        }
    }

    /**
     * 暫停播放器。
     */
    fun pausePlayer() {
        // Checks playWhenReady, not whether audio is actually playing; a null player gives false,
        // so nothing happens after release.
        val isPlaying = player?.let { (it as PlayerImpl).getPlayWhenReady() } ?: false
        if (isPlaying) {
            // Audio focus is abandoned before playWhenReady is cleared.
            audioFocusChangeLoader?.releaseAbandonAudioFocus()
            player?.let { (it as PlayerImpl).setPlayWhenReady(false) }
            Log.i(TAG, "Player paused.")
        }
    }

    /**
     * 播放播放器。
     */
    fun playPlayer() {
        // With a null player the check is false, but the let below then does nothing, so the call
        // has no effect after release.
        val isPlaying = player?.let { (it as PlayerImpl).getPlayWhenReady() } ?: false
        if (!isPlaying) {
            player?.let { (it as PlayerImpl).setPlayWhenReady(true) }
            Log.i(TAG, "Player played.")
        }
    }

    /**
     * 釋放播放器資源。
     */
    fun releasePlayer() {
        // Pausing first abandons audio focus if playback was requested, and only then is the focus
        // helper destroyed.
        pausePlayer()
        audioFocusChangeLoader?.destroy()
        // The ads loader is detached from the player first, then released.
        imaAdsLoader?.let { loader ->
            loader.setPlayer(null)

            loader.release()

            imaAdsLoader = null
        }
        // This loader is removed before teardown because onPlaybackStateChanged reacts to IDLE by
        // releasing.
        player?.apply {
            (this as PlayerImpl).removeListener(this@PlayerLoader)
        }
        // Once the player is released and nulled, pausePlayer and playPlayer become no-ops until
        // initializePlayer runs again.
        player?.let {
            // 釋放播放器內部資源
            it.release()
        }
        player = null
        Log.i(TAG, "Player released.")
    }

    /**
     * 當播放器狀態改變時調用。
     *
     * @param playbackState 新的播放狀態。
     */
    override fun onPlaybackStateChanged(playbackState: Int) {
        // ENDED rebuilds the player with the same adTagUri, so the ad plays again. IDLE follows
        // an error, which a rebuild would only repeat, so the player stays released.
        if (playbackState == STATE_ENDED) {
            // The release must come before the rebuild, because initializePlayer overwrites
            // player, imaAdsLoader and audioFocusChangeLoader without freeing the old ones.
            releasePlayer()
            adTagUri?.let { initializePlayer(it) }
        } else if (playbackState == STATE_IDLE) {
            // Leaves player null, and adTagUri stays stored, so a later initializePlayer call can
            // start again.
            releasePlayer()
        } else if (playbackState == STATE_READY) {
            // READY is reported to the optional view listener each time it is reached, including
            // after buffering.
            dalvovelPlayerViewListener?.onVideoReady()
        }
    }

    /**
     * This and the other empty overrides ignore their events; only the state change and error
     * callbacks act.
     */
    override fun onPositionDiscontinuity(
        oldPosition: PositionInfo,
        newPosition: PositionInfo,
        reason: Int
    ) {}

    override fun onAvailableCommandsChanged(availableCommands: Commands) {}

    override fun onCues(cues: CueGroup) {}

    override fun onDeviceInfoChanged(deviceInfo: DeviceInfo) {}

    override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {}

    override fun onEvents(player: Player, events: PlayerEvents) {}

    override fun onIsLoadingChanged(isLoading: Boolean) {}

    override fun onIsPlayingChanged(isPlaying: Boolean) {}

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {}

    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {}

    override fun onMetadata(metadata: Metadata) {}

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {}

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {}

    override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {}

    /**
     * Only audio focus is given up here; the player is neither paused nor released in this
     * callback, and teardown is left to the IDLE branch of onPlaybackStateChanged.
     */
    override fun onPlayerError(error: PlaybackError) {
        audioFocusChangeLoader?.releaseAbandonAudioFocus()
    }

    override fun onPlayerErrorChanged(error: PlaybackError?) {}

    override fun onRenderedFirstFrame() {}

    override fun onRepeatModeChanged(repeatMode: Int) {}

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {}

    override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {}

    override fun onSurfaceSizeChanged(width: Int, height: Int) {}

    override fun onTimelineChanged(timeline: Timeline, reason: Int) {}

    override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters) {}

    override fun onTracksChanged(tracks: Tracks) {}

    override fun onVideoSizeChanged(videoSize: VideoSize) {}

    override fun onVolumeChanged(volume: Float) {}

    override fun onAudioAttributesChanged(audioAttributes: AudioAttributes) {}

    override fun onAudioSessionIdChanged(audioSessionId: Int) {}

    override fun onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs: Long) {}

    override fun onPlaylistMetadataChanged(mediaMetadata: MediaMetadata) {}

    override fun onSeekBackIncrementChanged(seekBackIncrementMs: Long) {}

    override fun onSeekForwardIncrementChanged(seekForwardIncrementMs: Long) {}

    @Deprecated("")
    fun onSeekProcessed() {}

    @Deprecated("")
    override fun onPositionDiscontinuity(reason: Int) {}

    @Deprecated("")
    override fun onLoadingChanged(isLoading: Boolean) {}

    @Deprecated("")
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {}

    @Deprecated("")
    override fun onCues(cues: List<Cue>) {}

    companion object {

        /**
         * These values match ExoPlayer's Player.STATE_IDLE through STATE_ENDED, which are 1 to 4,
         * so they compare directly against the playbackState passed to onPlaybackStateChanged.
         */
        private const val STATE_IDLE = 1
        private const val STATE_BUFFERING = 2
        private const val STATE_READY = 3
        private const val STATE_ENDED = 4

        private const val TIME_UNSET = -9223372036854775807L
        private const val RATE_UNSET = -3.4028235E38f
    }
}
