/*
 * Drives the audio player fragment through the article pages with Robolectric, using HostRule for
 * the app's files and activities and ShadowMediaPlayer for 2-second tracks. Each test writes a
 * three-article list out of Idx order. It opens ArticleActivity on one article and taps its listen
 * button through listen, then checks title, source and playing state with the helpers that read
 * AnalyticsUtil.mediaPlayer. Time moves only when play idles the main looper, so track ends and
 * error recovery happen at those calls. registerTheAudio runs before any listen, since
 * ShadowMediaPlayer needs media info for a source before that source is set.
 */
package app.playaudio

import android.content.Intent
import android.widget.TextView
import app.ui.article.ArticleFragment
import com.google.gson.Gson
import java.util.concurrent.TimeUnit
import m.cna.com.tw.App.HostRule
import m.cna.com.tw.App.R
import m.cna.com.tw.App.ui.Article.ArticleActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import util.AnalyticsUtil

@RunWith(RobolectricTestRunner::class)
class PlayAudioFragmentTest {
    @get:Rule val host = HostRule()

    /**
     * Track n's URL. The same string is registered with the shadow player, written into the list
     * and compared as the data source, so all three must agree.
     */
    private fun audio(n: Int) = "https://audio.cna.com.tw/$n.mp3"

    @Before
    fun registerTheAudio() {
        // MediaInfo(2_000, 0) makes each track last 2000 ms with no preparation delay. That is why
        // the total shows 00:02 and why play(2_000) reaches a track's end.
        for (n in 1..3) ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio(n)), ShadowMediaPlayer.MediaInfo(2_000, 0))
    }

    /** A list whose articles are not in Idx order, opened in the article pages at [first], whose listen button is tapped. */
    private fun listen(root: String = "List_aipl", first: Int = 1): PlayAudioFragment {
        // The order 3, 1, 2 keeps list order and Idx order apart, so the playlist test can tell
        // which one the player follows.
        val items = listOf(3, 1, 2).map {
            mapOf("Headline" to "頭條$it", "Idx" to "$it", "IsModal" to "false", "Url" to "https://www.cna.com.tw/news/$it.aspx", "Audio" to audio(it))
        }
        // MyStory's list is a bare array of items in its own file. Other roots use
        // Data_<root>.json, which holds the items inside a Result/ResultData envelope.
        val file = if (root == "MyStory") "Data_MyStory.json" else "Data_$root.json"
        host.file(file).writeText(Gson().toJson(if (root == "MyStory") items else mapOf("Result" to "Y",
            "ResultData" to mapOf("Category" to "aipl", "CategoryName" to "政治", "Items" to items, "Topics" to emptyList<Any>()))))
        val activity = host.start(ArticleActivity::class.java, Intent()
            .putExtra("EXTRA_ACTNEWSDETAIL_ROOT_NAME", root)
            .putExtra("EXTRA_ACTNEWSDETAIL_NEWS_URL", "https://www.cna.com.tw/news/$first.aspx"))
        // single() expects exactly one ArticleFragment after start. Tapping its listen button adds
        // the player under the tag that is looked up next.
        host.tap(activity.supportFragmentManager.fragments.filterIsInstance<ArticleFragment>().single().binding.imageListen)
        return activity.supportFragmentManager.findFragmentByTag("PlayAudioFragment") as PlayAudioFragment
    }

    private fun PlayAudioFragment.text(id: Int) = requireView().findViewById<TextView>(id)!!.text.toString()

    /**
     * Reads the player shared through AnalyticsUtil, not a field of the fragment; the !! fails the
     * test if no player was created.
     */
    private fun PlayAudioFragment.playing() = AnalyticsUtil.mediaPlayer!!.isPlaying

    private fun PlayAudioFragment.source() = shadowOf(AnalyticsUtil.mediaPlayer).dataSource

    /**
     * Advances the main looper's clock by ms, which runs the player's completion and error
     * callbacks that fall within that time.
     */
    private fun play(ms: Long) = ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS)

    @Test
    fun playerPlaysTheArticleThenNextAndPausesAndResumes() {
        val player = listen()
        assertEquals("頭條1", player.text(R.id.textaudio_title))
        // 00:02 is the 2000 ms registered in registerTheAudio, shown as minutes and seconds.
        assertEquals("00:02", player.text(R.id.texttotal_duration))
        assertTrue(player.playing())
        assertEquals(DataSource.toDataSource(audio(1)), player.source())

        host.tap(player.requireView().findViewById(R.id.next_audio_button)!!)
        assertEquals("頭條2", player.text(R.id.textaudio_title))
        assertEquals(DataSource.toDataSource(audio(2)), player.source())
        assertTrue(player.playing())

        // The same button toggles: the first tap pauses and the second resumes.
        host.tap(player.requireView().findViewById(R.id.play_audio_button)!!)
        assertFalse(player.playing())
        host.tap(player.requireView().findViewById(R.id.play_audio_button)!!)
        assertTrue(player.playing())
    }

    @Test
    fun playlistFollowsIdxExceptForMyStory() {
        listen()
        // The player writes its playlist to Data_Audio.json. For a category list it is sorted by
        // Idx, so the list order 3, 1, 2 becomes 1, 2, 3.
        assertEquals(listOf(1, 2, 3), audioFile().map { it.getIdx() })

        listen("MyStory", first = 3)
        // For MyStory the list order 3, 1, 2 is kept as written.
        assertEquals(listOf(3, 1, 2), audioFile().map { it.getIdx() })
    }

    private fun audioFile() = Gson().fromJson(host.file("Data_Audio.json").readText(),
        Array<m.cna.com.tw.App.DataModel.AudioDataModel.AudioItems>::class.java).toList()

    @Test
    fun endOfATrackPlaysTheNextAndTheLastEndsTheList() {
        // Starting at Idx 2 leaves one following track, 3, so two 2000 ms periods reach the end of
        // the list.
        val player = listen(first = 2)

        play(2_000)
        assertEquals("頭條3", player.text(R.id.textaudio_title))
        assertEquals(DataSource.toDataSource(audio(3)), player.source())

        // Track 3 is the last one, so its end shows the list-finished title and stops playback.
        play(2_000)
        assertEquals("新聞語音清單播放完畢", player.text(R.id.textaudio_title))
        assertFalse(player.playing())
    }

    @Test
    fun trackThatFailsShowsAToastAndTheListGoesOn() {
        val player = listen()

        // what 1 is MediaPlayer.MEDIA_ERROR_UNKNOWN, with extra 0.
        shadowOf(AnalyticsUtil.mediaPlayer).invokeErrorListener(1, 0)

        assertEquals("無法播放目前新聞語音.", ShadowToast.getTextOfLatestToast())
        // play(0) runs what the error handling posted without moving time; the list then goes on
        // to track 2.
        play(0)
        assertEquals("頭條2", player.text(R.id.textaudio_title))
        assertTrue(player.playing())
    }

    @Test
    fun closedPlayerGivesWayToANewOneThatPlays() {
        val first = listen()
        val activity = first.requireActivity() as ArticleActivity
        // Kept so the test can check that the next listen makes a new player rather than reusing
        // this released one.
        val released = AnalyticsUtil.mediaPlayer
        host.tap(first.requireView().findViewById(R.id.buttonClose)!!)
        assertFalse(first.isAdded)

        host.tap(activity.supportFragmentManager.fragments.filterIsInstance<ArticleFragment>().single().binding.imageListen)
        assertNotSame(released, AnalyticsUtil.mediaPlayer) // a released player can't play again
        assertTrue(AnalyticsUtil.mediaPlayer!!.isPlaying)
    }
}
