/*
 * Ties a player's mute state and its volume icon to Android audio focus. Construction builds a
 * transient focus request that accepts delayed gain, and the player starts muted.
 * requestAudioFocus unmutes only on an immediate grant, releaseAbandonAudioFocus gives focus up
 * and mutes, and focus callbacks mute on loss and unmute on gain. After destroy the request object
 * is gone, so later requests do nothing.
 */
package com.dalvovel.net.trek.ads.vast

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.google.android.exoplayer2.ExoPlayer

class AudioFocusChangeLoader(
    private val context: Context,
    private val player: ExoPlayer?,
    private val volumeImageView: ImageView
) : AudioManager.OnAudioFocusChangeListener {

    private var TAG = "AudioFocusChangeLoader"

    private var audioAttributes: AudioAttributes? = null
    private var audioFocusRequest: AudioFocusRequest? = null
    private var audioManager = (context.getSystemService(Context.AUDIO_SERVICE)) as AudioManager
    /**
     * Holds the result of the last request, or -1 when no request object exists; -1 never equals
     * AUDIOFOCUS_REQUEST_GRANTED.
     */
    private var focusRequest = -1

    // Interface Method
    override fun onAudioFocusChange(focusChange: Int) {
        // Any other value, such as a loss that allows ducking, leaves the volume unchanged.
        when (focusChange) {
            AudioManager.AUDIOFOCUS_GAIN -> {
                setMuted(false)
            }
            AudioManager.AUDIOFOCUS_LOSS -> {
                // Lost focus for an unbounded amount of time
                setMuted(true)
            }
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                // Lost focus for a short time
                setMuted(true)
            }
            AudioManager.AUDIOFOCUS_GAIN_TRANSIENT -> {
                setMuted(false)
            }
        }
    }

    init {
        initializeAbandonAudioFocus()
    }

    private fun initializeAbandonAudioFocus() {
        audioAttributes = AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_MEDIA)
            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
            .build()
        audioFocusRequest = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
            .setAudioAttributes(audioAttributes ?: return)
            .setAcceptsDelayedFocusGain(true)
            .setOnAudioFocusChangeListener(this)
            .build()
        setMuted(true)
    }

    fun destroy() {
        releaseAbandonAudioFocus()
        audioAttributes = null
        audioFocusRequest = null
    }

    fun releaseAbandonAudioFocus() {
        audioFocusRequest?.let { audioManager.abandonAudioFocusRequest(it) }
        setMuted(true)
    }

    fun requestAudioFocus() {
        focusRequest = if (audioFocusRequest != null) {
            // A delayed grant returns AUDIOFOCUS_REQUEST_DELAYED, so the player stays muted until
            // onAudioFocusChange later reports a gain.
            audioManager.requestAudioFocus(audioFocusRequest ?: return)
        } else {
            -1
        }
        if (focusRequest == AudioManager.AUDIOFOCUS_REQUEST_GRANTED)
            setMuted(false)
    }

    /**
     * Volume is set only to 1 or 0; when the player is null, only the icon changes.
     */
    fun setMuted(muted: Boolean) {
        if (!muted) {
            volumeImageView.setImageDrawable(
                ContextCompat.getDrawable(context, android.R.drawable.ic_lock_silent_mode_off)
            )
            player?.volume = 1f
        } else {
            volumeImageView.setImageDrawable(
                ContextCompat.getDrawable(context, android.R.drawable.ic_lock_silent_mode)
            )
            player?.volume = 0f
        }
    }
}
