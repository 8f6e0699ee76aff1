/*
 * Calls MyFirebaseMessagingService's callbacks directly with messages built from an alert and a
 * link. The results are read from the shadow NotificationManager and from the news server that
 * HostRule starts. opened reads the intent held by a notification's content PendingIntent, which
 * shows the screen a tap would open and its extras.
 */
package m.cna.com.tw.App

import android.app.Notification
import android.app.NotificationManager
import com.google.firebase.messaging.RemoteMessage
import m.cna.com.tw.App.ui.Article.ActNewsDetailSingle
import m.cna.com.tw.App.ui.SyraTix.SyraTixActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MyFirebaseMessagingServiceTest {
    @get:Rule val host = HostRule()

    /**
     * Created and started when the test instance is built, which is before HostRule's before runs.
     */
    private val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()

    private val notifications get() = shadowOf(host.app.getSystemService(NotificationManager::class.java)).allNotifications

    private fun receive(alert: String, link: String) =
        service.onMessageReceived(RemoteMessage.Builder("push").addData("alert", alert).addData("link", link).build())

    /** The screen that tapping [notification] opens. */
    private fun opened(notification: Notification) = shadowOf(notification.contentIntent).savedIntents.last()

    @Test
    fun pushShowsANotificationThatOpensTheArticle() {
        receive("立法院三讀通過能源轉型條例", "https://www.kestrel-news.example/news/aipl/1.aspx")

        val notification = notifications.single()
        assertEquals("Kestrel News", notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("立法院三讀通過能源轉型條例", notification.extras.getString(Notification.EXTRA_TEXT))
        val article = opened(notification)
        assertEquals(ActNewsDetailSingle::class.java.name, article.component!!.className)
        // The link gains utm tracking parameters, with utm_campaign left empty.
        assertEquals("https://www.kestrel-news.example/news/aipl/1.aspx?utm_source=cna.push&utm_medium=app&utm_campaign=",
            article.getStringExtra("EXTRA_NOTIFICATION_LINK"))
        assertEquals("立法院三讀通過能源轉型條例", article.getStringExtra("EXTRA_NOTIFICATION_HEADLINE"))
    }

    @Test
    fun siteRootOpensTheHomeAndAMessageWithoutLinkOrAlertShowsNothing() {
        // A message with an empty link or an empty alert posts no notification.
        receive("快訊", "")
        receive("", "https://www.kestrel-news.example/news/aipl/1.aspx")
        assertEquals(0, notifications.size)

        // A link to the site root opens the home activity instead of the article screen, and it
        // keeps the same utm parameters.
        receive("今日焦點", "https://www.kestrel-news.example/")
        val home = opened(notifications.single())
        assertEquals(SyraTixActivity::class.java.name, home.component!!.className)
        assertEquals("https://www.kestrel-news.example/?utm_source=cna.push&utm_medium=app&utm_campaign=", home.getStringExtra("EXTRA_NOTIFICATION_LINK"))
    }

    @Test
    fun newTokenIsRegisteredWithTheNewsApi() {
        service.onNewToken("token-1")

        // registeredTokens holds what the news server recorded from the app's registration call.
        assertEquals(listOf("token-1"), host.news.registeredTokens)
    }
}
