package com.dalvovel.net.trek.ads.vast

import ads.AdsLoaderProvider

import audio.AudioAttributes

import android.content.ContentResolver
import android.content.Context
import android.media.Spatializer
import android.net.Uri
import android.os.Handler
import android.util.Log
import android.widget.ImageView

import collect.RegularImmutableList

import com.dalvovel.net.R
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory

import config.AdsConfigurationBuilder

import datasource.DataSourceFactory

import errors.IllegalSeekException

import events.IndexedEvent

import exoplayer.AdsConfiguration
import exoplayer.ClippingConfigurationBuilder
import exoplayer.ClippingProperties
import exoplayer.Commands
import exoplayer.DeviceInfo
import exoplayer.ExoPlayer
import exoplayer.IndexedSupplier
import exoplayer.LibraryInfo
import exoplayer.LiveConfiguration
import exoplayer.LocalConfiguration
import exoplayer.MediaItem
import exoplayer.MediaMetadata
import exoplayer.MediaSourceHolder
import exoplayer.MediaSourceHolderSnapshot
import exoplayer.PlaybackError
import exoplayer.PlaybackParameters
import exoplayer.Player
import exoplayer.PlayerBuilder
import exoplayer.PlayerEvents
import exoplayer.PlayerImpl
import exoplayer.PlayerListener
import exoplayer.PlaylistMessage
import exoplayer.PlaylistTimeline
import exoplayer.PositionInfo
import exoplayer.RequestMetadata
import exoplayer.Timeline
import exoplayer.Tracks

import extractor.ExtractorFactory

import factories.DefaultImaFactory

import ima.ImaAdsLoader
import ima.ImaConfiguration

import java.util.Collections
import java.util.Locale
import java.util.Random

import metadata.Metadata

import source.DefaultMediaSourceFactory
import source.MediaSource
import source.ShuffleOrder

import tasks.IndexedRunnable

import text.Cue
import text.CueGroup

import trackselection.DefaultTrackSelector
import trackselection.SpatializerListener
import trackselection.TrackSelectionParameters

import ui.StyledPlayerView

import upstream.DefaultBandwidthMeter

import util.Assertions
import util.Util

import video.VideoSize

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
    private val volumeImageView: ImageView?
) :  PlayerListener {

    /**
     * 日誌標籤。
     */
    private var TAG = "PlayerLoader"

    /**
     * 播放器實例。
     */
    var player: ExoPlayer? = null
    var audioFocusChangeLoader: AudioFocusChangeLoader? = null
    private var adTagUri: Uri? = null
    var imaAdsLoader: ImaAdsLoader? = null

    /**
    * 根據系統語言和國家碼返回相應的語言字串。
     * @return 返回語言或地區代碼。
    */
    private fun getLanguage(): String {
        var language = Locale.getDefault().language
        var country = Locale.getDefault().country

        // Only "zh" with country "TW" or "tw" keeps its region, e.g. zh/TW gives "zh_tw", while
        // zh/HK gives "zh" and en/US gives "en". A mixed-case country such as "Tw" falls back to
        // the language alone.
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
    fun initializePlayer(adTagUri: Uri?) {
        // This stays STATE_ENDED unless the masking branch below assigns another state.
        var maskingPlaybackState = STATE_ENDED
        this.adTagUri = adTagUri
        // The IMA settings take their language from getLanguage(), so it follows the device locale
        // at init time.
        val httpDataSourceFactory = ImaConfiguration(ImaSdkFactory.getInstance().createImaSdkSettings().apply { language = getLanguage() })
        imaAdsLoader =
            ImaAdsLoader(
                context.applicationContext.applicationContext,
                httpDataSourceFactory,
                DefaultImaFactory(4)
            )
        styledPlayerView.setResizeMode(3)
        val trekDataSourceFactory = DataSourceFactory(context.applicationContext)
        val mediaSourceFactory = DefaultMediaSourceFactory(trekDataSourceFactory, ExtractorFactory())
        // The lambda reads the imaAdsLoader property each time it is called, so once releasePlayer
        // sets that property to null, it returns null.
        mediaSourceFactory.adsLoaderProvider = AdsLoaderProvider { imaAdsLoader }
        mediaSourceFactory.adViewProvider = styledPlayerView
        val playerBuilder = PlayerBuilder(context.applicationContext)
        // PlayerImpl is built directly, so buildCalled is set by hand here. Passing in a builder
        // that was already built fails these checks.
        Assertions.checkState(!playerBuilder.buildCalled)
        playerBuilder.mediaSourceFactorySupplier = IndexedSupplier(mediaSourceFactory, 0)
        Assertions.checkState(!playerBuilder.buildCalled)
        playerBuilder.buildCalled = true
        player = PlayerImpl(playerBuilder)
        styledPlayerView.setPlayer(player)
        imaAdsLoader?.setPlayer(player)

        val uri = Uri.Builder()
            .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
            .authority(context.packageName)
            .appendPath(R.raw.black_video.toString())
            .build()

        val clippingConfigurationBuilder = ClippingConfigurationBuilder()
        val streamKeys: List<Nothing> = Collections.emptyList()
        val subtitleConfigurations = RegularImmutableList.EMPTY
        val requestMetadata = RequestMetadata.EMPTY
        val adsConfigurationBuilder = AdsConfigurationBuilder(3, false)
        adsConfigurationBuilder.adTagUri = adTagUri
        val adsConfiguration = AdsConfiguration(adsConfigurationBuilder)
        // Uri.Builder.build() returns a Uri, so the LocalConfiguration branch is the one taken.
        val localConfiguration = if (uri != null) {
            LocalConfiguration(uri, null, adsConfiguration, streamKeys, subtitleConfigurations)
        } else {
            null
        }
        val mediaItem = MediaItem(
            "",
            ClippingProperties(clippingConfigurationBuilder),
            localConfiguration,
            LiveConfiguration(
                TIME_UNSET,
                TIME_UNSET,
                TIME_UNSET,
                RATE_UNSET,
                RATE_UNSET
            ),
            MediaMetadata.EMPTY,
            requestMetadata
        )

        val currentPlayer = player
        if (currentPlayer != null) {
            // 以單一媒體項目取代播放清單
            val mediaItems = Collections.singletonList(mediaItem)
            val playerImpl = currentPlayer as PlayerImpl
            playerImpl.verifyApplicationThread()
            val mediaSources = ArrayList<MediaSource>()
            for (index in mediaItems.indices) {
                mediaSources.add(playerImpl.mediaSourceFactory.createMediaSource(mediaItems[index]))
            }
            playerImpl.verifyApplicationThread()
            playerImpl.getCurrentWindowIndexInternal()
            playerImpl.getCurrentPosition()
            // Counted once for this playlist change, before the message is posted to the internal
            // player.
            playerImpl.pendingOperationAcks++
            val snapshots = playerImpl.mediaSourceHolderSnapshots
            // All old snapshots are removed. The loop runs from the end so that earlier indices
            // stay valid.
            if (!snapshots.isEmpty()) {
                val size = snapshots.size
                for (index in size - 1 downTo 0) {
                    snapshots.removeAt(index)
                }
                // 從隨機播放順序中移除既有項目
                val shuffleOrder = playerImpl.shuffleOrder
                // Entries 0 until size point at the removed items and are dropped. Other
                // non-negative entries are shifted down by size, and negative entries are kept as
                // they are. For example, size 2 and [1,3,0,2] give [1,0]. The old order must hold
                // each of 0 until size exactly once, or newShuffled has the wrong length.
                val shuffled = shuffleOrder.shuffled
                val newShuffled = IntArray(shuffled.size - size)
                var removedCount = 0
                for (index in shuffled.indices) {
                    var value = shuffled[index]
                    if (value >= 0 && value < size) {
                        removedCount++
                    } else {
                        val newIndex = index - removedCount
                        if (value >= 0) {
                            value -= size
                        }
                        newShuffled[newIndex] = value
                    }
                }
                // The new generator is seeded from the old order's generator.
                playerImpl.shuffleOrder = ShuffleOrder(newShuffled, Random(shuffleOrder.random.nextLong()))
            }
            val holders = ArrayList<MediaSourceHolder>()
            for (index in mediaSources.indices) {
                // Snapshots are empty at this point, so each holder's snapshot lands at the same
                // index as its media source.
                val holder = MediaSourceHolder(mediaSources[index], playerImpl.useLazyPreparation)
                holders.add(holder)
                snapshots.add(index, MediaSourceHolderSnapshot(holder.uid, holder.mediaSource.timeline))
            }
            // The shuffle order grows by one entry per new holder.
            playerImpl.shuffleOrder = playerImpl.shuffleOrder.cloneAndInsert(holders.size)
            val insertedShuffleOrder = playerImpl.shuffleOrder
            val timeline = PlaylistTimeline(snapshots, insertedShuffleOrder)
            val isEmpty = timeline.isEmpty()
            val windowCount = timeline.windowCount
            if (!isEmpty && -1 >= windowCount) {
                throw IllegalSeekException()
            }
            // If there is a first window and the masked state is not IDLE, the state becomes
            // BUFFERING, provided the window index is inside the timeline. If there is no window,
            // or the masked state is IDLE, the masked state is used. For example, one item masked
            // as READY reports BUFFERING.
            val firstWindowIndex = timeline.getFirstWindowIndex(playerImpl.shuffleModeEnabled)
            val maskedPlaybackInfo = playerImpl.maskTimelineAndPosition(
                playerImpl.playbackInfo,
                timeline,
                playerImpl.maskWindowPositionMsOrGetPeriodPositionUs(timeline, firstWindowIndex, TIME_UNSET)
            )
            val maskedState = maskedPlaybackInfo.playbackState
            if (firstWindowIndex != -1 && maskedState != STATE_IDLE) {
                if (!timeline.isEmpty() && firstWindowIndex < windowCount) {
                    maskingPlaybackState = STATE_BUFFERING
                }
            } else {
                maskingPlaybackState = maskedState
            }
            val newPlaybackInfo = maskedPlaybackInfo.copyWithPlaybackState(maskingPlaybackState)
            val startPositionUs = Util.msToUs(TIME_UNSET)
            val currentShuffleOrder = playerImpl.shuffleOrder
            // The new holders, shuffle order and start window go to the internal player thread.
            // Only the masked playbackInfo is applied on this thread.
            playerImpl.internalPlayer.handler
                .obtainMessage(17, PlaylistMessage(holders, currentShuffleOrder, firstWindowIndex, startPositionUs))
                .sendToTarget()
            // A discontinuity is flagged only when the period uid changes and the old timeline was
            // not empty.
            playerImpl.updatePlaybackInfo(
                newPlaybackInfo,
                0,
                1,
                false,
                !playerImpl.playbackInfo.periodId.periodUid.equals(newPlaybackInfo.periodId.periodUid) &&
                    !playerImpl.playbackInfo.timeline.isEmpty(),
                4,
                playerImpl.getCurrentPositionUsInternal(newPlaybackInfo),
                -1
            )

            // From here, onPlaybackStateChanged drives the release and re-init cycle.
            playerImpl.listeners.add(this)
            playerImpl.prepare()
            // The player is prepared but stays paused until playPlayer.
            playerImpl.setPlayWhenReady(false)

            // A new AudioFocusChangeLoader is created on every init, and releasePlayer destroys
            // it.
            audioFocusChangeLoader = AudioFocusChangeLoader(context, player, volumeImageView)
            Log.i(TAG, "Player initialized.")
        }
    }

    /**
     * 暫停播放器。
     */
    fun pausePlayer() {
        // This is a no-op when there is no player or playWhenReady is already false. Audio focus
        // is given up before pausing.
        val isPlaying = player?.let { (it as PlayerImpl).getPlayWhenReady() } ?: false
        if (isPlaying) {
            audioFocusChangeLoader?.releaseAbandonAudioFocus()
            player?.let { (it as PlayerImpl).setPlayWhenReady(false) }
            Log.i(TAG, "Player paused.")
        }
    }

    /**
     * 播放播放器。
     */
    fun playPlayer() {
        // This is a no-op when there is no player or playWhenReady is already true.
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
        // Pausing first gives up audio focus while the player still exists.
        pausePlayer()
        audioFocusChangeLoader?.destroy()
        // The ads loader is detached from the player first. Every AdTagLoader in both maps is then
        // released before the maps are cleared.
        imaAdsLoader?.let { loader ->
            loader.setPlayer(null)

            loader.player?.apply {
                val eventListener = loader.playerListener
                (this as PlayerImpl).removeListener(eventListener)
                loader.player = null
                loader.maybeUpdateCurrentAdTagLoader()
            }

            loader.nextPlayer = null

            for (adTagLoader in loader.adTagLoaderByAdsMediaSource.values) {
                adTagLoader.release()
            }
            loader.adTagLoaderByAdsMediaSource.clear()

            for (adTagLoader in loader.adTagLoaderByAdsId.values) {
                adTagLoader.release()
            }
            loader.adTagLoaderByAdsId.clear()

            // After this, the adsLoaderProvider set in initializePlayer returns null.
            imaAdsLoader = null
        }
        // This loader is removed before teardown because onPlaybackStateChanged reacts to IDLE by
        // releasing and re-initialising.
        player?.apply {
            (this as PlayerImpl).removeListener(this@PlayerLoader)
        }
        player?.let {
            // 釋放播放器內部資源
            val playerImpl = it as PlayerImpl
            val builder = StringBuilder("Release ")
                .append(Integer.toHexString(System.identityHashCode(playerImpl)))
                .append(" [ExoPlayerLib/2.18.1] [")
                .append(Util.DEVICE_DEBUG_INFO)
                .append("] [")
            // The module string is read under the lock on the LibraryInfo class.
            val registeredModules = synchronized(LibraryInfo::class.java) {
                LibraryInfo.registeredModulesString
            }
            Assertions.logInfo("ExoPlayerImpl", builder.append(registeredModules).append("]").toString())
            playerImpl.verifyApplicationThread()
            // keepSessionIdAudioTrack is released only below API 21.
            if (Util.SDK_INT < 21) {
                val track = playerImpl.keepSessionIdAudioTrack
                if (track != null) {
                    track.release()
                    playerImpl.keepSessionIdAudioTrack = null
                }
            }
            playerImpl.audioBecomingNoisyManager.disable()
            val streamVolumeManager = playerImpl.streamVolumeManager
            val receiver = streamVolumeManager.receiver
            if (receiver != null) {
                // unregisterReceiver throws if the receiver is not registered. The error is logged
                // and the receiver is cleared either way.
                try {
                    streamVolumeManager.context.unregisterReceiver(receiver)
                } catch (e: RuntimeException) {
                    Assertions.logWarning(e, "StreamVolumeManager", "Error unregistering stream volume receiver")
                }
                streamVolumeManager.receiver = null
            }
            val audioFocusManager = playerImpl.audioFocusManager
            audioFocusManager.playerControl = null
            audioFocusManager.abandonAudioFocusIfHeld()
            val internalPlayer = playerImpl.internalPlayer
            // If not yet released and the playback thread is alive, a release message is posted
            // and this waits up to releaseTimeoutMs for released. A dead thread or an earlier
            // release counts as released.
            val internalReleased = synchronized(internalPlayer) {
                if (!internalPlayer.released && internalPlayer.internalPlaybackThread.isAlive) {
                    internalPlayer.handler.sendEmptyMessage(7)
                    internalPlayer.waitUninterruptibly(IndexedSupplier(internalPlayer, 1), internalPlayer.releaseTimeoutMs)
                    internalPlayer.released
                } else {
                    true
                }
            }
            // A listener event is sent only when the internal player did not confirm release in
            // time.
            if (!internalReleased) {
                playerImpl.listeners.sendEvent(10, IndexedEvent(12))
            }
            val listenerSet = playerImpl.listeners
            val listenerHolders = listenerSet.listeners
            // Each holder is marked released, and any pending iteration-finished event is
            // delivered with its collected flags before the set is cleared.
            for (listenerHolder in listenerHolders) {
                listenerHolder.released = true
                if (listenerHolder.needsIterationFinishedEvent) {
                    val flags = listenerHolder.flagsBuilder.build()
                    val listener = listenerHolder.listener
                    listenerSet.iterationFinishedEvent.invoke(listener, flags)
                }
            }
            listenerHolders.clear()
            listenerSet.released = true
            // Playback info updates that are still queued are dropped.
            playerImpl.playbackInfoUpdateHandler.handler.removeCallbacksAndMessages(null)
            val bandwidthMeter = playerImpl.bandwidthMeter
            val analyticsCollector = playerImpl.analyticsCollector
            val bandwidthListeners = (bandwidthMeter as DefaultBandwidthMeter).eventDispatcher.listeners
            for (handlerAndListener in bandwidthListeners) {
                // Only the analytics collector's entry is detached from the bandwidth meter.
                if (handlerAndListener.listener === analyticsCollector) {
                    handlerAndListener.released = true
                    bandwidthListeners.remove(handlerAndListener)
                }
            }
            // playbackInfo is forced to IDLE, with the loading period equal to the playing period.
            // The buffered position is collapsed to the current one, e.g. positionUs 5_000_000
            // gives bufferedPositionUs 5_000_000, and the total buffered duration becomes 0.
            val idlePlaybackInfo = playerImpl.playbackInfo.copyWithPlaybackState(STATE_IDLE)
            playerImpl.playbackInfo = idlePlaybackInfo
            val loadingPlaybackInfo = idlePlaybackInfo.copyWithLoadingMediaPeriodId(idlePlaybackInfo.periodId)
            playerImpl.playbackInfo = loadingPlaybackInfo
            loadingPlaybackInfo.bufferedPositionUs = loadingPlaybackInfo.positionUs
            playerImpl.playbackInfo.totalBufferedDurationUs = 0L
            val collector = playerImpl.analyticsCollector
            val collectorHandler = collector.handler
            // The analytics collector must have a handler by this point.
            Assertions.checkNotNull(collectorHandler)
            collectorHandler.handler.post(IndexedRunnable(collector, 14))
            val trackSelector = playerImpl.trackSelector as DefaultTrackSelector
            val lock: Any = trackSelector.lock
            // Spatializer cleanup runs under the track selector's lock and only on API 32+. It
            // happens only when both listener and handler are set.
            synchronized(lock) {
                if (Util.SDK_INT >= 32) {
                    val spatializer = trackSelector.spatializer
                    if (spatializer != null) {
                        val spatializerListener = spatializer.listener as SpatializerListener?
                        if (spatializerListener != null && spatializer.handler as Handler? != null) {
                            (spatializer.spatializer as Spatializer).removeOnSpatializerStateChangedListener(spatializerListener)
                            (spatializer.handler as Handler).removeCallbacksAndMessages(null)
                            spatializer.handler = null
                            spatializer.listener = null
                        }
                    }
                }
            }
            trackSelector.listener = null
            trackSelector.bandwidthMeter = null
            playerImpl.removeSurfaceCallbacks()
            // Only a surface the player owns is released here.
            val surface = playerImpl.ownedSurface
            if (surface != null) {
                surface.release()
                playerImpl.ownedSurface = null
            }
            playerImpl.currentCueGroup = CueGroup.EMPTY_TIME_ZERO
        }
        // Cleared even if no player existed, so later pause and play calls are no-ops.
        player = null
        Log.i(TAG, "Player released.")
    }

    /**
     * 當播放器狀態改變時調用。
     *
     * @param playbackState 新的播放狀態。
     */
    override fun onPlaybackStateChanged(playbackState: Int) {
        // ENDED and IDLE both rebuild the player with the same adTagUri. When adTagUri is null,
        // the player stays released.
        if (playbackState == STATE_ENDED) {
            releasePlayer()
            adTagUri?.let { initializePlayer(it) }
        } else if (playbackState == STATE_IDLE) {
            releasePlayer()
            adTagUri?.let { initializePlayer(it) }
        } else if (playbackState == STATE_READY) {
            dalvovelPlayerViewListener?.onVideoReady()
        }
    }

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
     * On error, only audio focus is given up. The player is left as it is.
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

    fun onAudioAttributesChanged(audioAttributes: AudioAttributes) {}

    fun onAudioSessionIdChanged(audioSessionId: Int) {}

    fun onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs: Long) {}

    fun onPlaylistMetadataChanged(mediaMetadata: MediaMetadata) {}

    fun onSeekBackIncrementChanged(seekBackIncrementMs: Long) {}

    fun onSeekForwardIncrementChanged(seekForwardIncrementMs: Long) {}

    @Deprecated("")
    override fun onSeekProcessed() {}

    @Deprecated("")
    override fun onPositionDiscontinuity(reason: Int) {}

    @Deprecated("")
    override fun onLoadingChanged(isLoading: Boolean) {}

    @Deprecated("")
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {}

    @Deprecated("")
    override fun onCues(cues: List<Cue>) {}

    companion object {

        private const val STATE_IDLE = 1
        private const val STATE_BUFFERING = 2
        private const val STATE_READY = 3
        private const val STATE_ENDED = 4

        /**
         * Equals Long.MIN_VALUE + 1.
         */
        private const val TIME_UNSET = -9223372036854775807L
        /**
         * Equals -Float.MAX_VALUE.
         */
        private const val RATE_UNSET = -3.4028235E38f
    }
}
