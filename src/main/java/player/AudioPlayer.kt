package player

import android.content.Context
import android.media.MediaPlayer
import util.AnalyticsUtil

/**
 * The one MediaPlayer that the article screens play audio through, held in
 * AnalyticsUtil.mediaPlayer; a new one is made when none is held (none yet, or the last released).
 */
object AudioPlayer {
    @JvmStatic
    fun getInstance(@Suppress("UNUSED_PARAMETER") context: Context): MediaPlayer =
        AnalyticsUtil.mediaPlayer ?: MediaPlayer()
}
