/*
 * Turns data push messages into notifications and reports new messaging tokens to the app's API.
 * onMessageReceived needs both an alert and a link; it picks the home screen or the article screen
 * from the link, adds tracking parameters to the link, and posts it on a high-importance channel
 * under a random id. onNewToken builds a Retrofit client against ApiClient.baseUrl and
 * synchronously sends an Add registration carrying the token and the app's push id.
 */
package m.cna.com.tw.App

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.core.app.NotificationCompat
import androidx.core.app.TaskStackBuilder
import api.ApiClient
import api.ApiService
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import java.util.Random
import java.util.regex.Pattern
import m.cna.com.tw.App.DataModel.RegisterDataModel.ActionRegisterData
import m.cna.com.tw.App.ui.Article.ActNewsDetailSingle
import m.cna.com.tw.App.ui.SyraTix.SyraTixActivity
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class MyFirebaseMessagingService : FirebaseMessagingService() {

    /**
     * Every data entry is copied into a Bundle as a string so fields can be read by key; fields of
     * a notification payload are not part of message.data.
     */
    override fun onMessageReceived(message: RemoteMessage) {
        var bundle = Bundle()
        for ((key, value) in message.data) {
            bundle.putString(key, value)
        }
        val alert: String? = bundle.getString("alert")
        val urlPush: String? = bundle.getString("link")
        // A message that lacks either alert or link produces no notification.
        if (!TextUtils.isEmpty(alert) && !TextUtils.isEmpty(urlPush)) {
            try {
                // nextInt(8999) gives 0..8998, so the id falls in 1000..9998; it is both the
                // PendingIntent request code and the notification id, so separate pushes rarely
                // replace each other.
                val pushNotificationID = Random().nextInt(8999) + 1000
                // A link that ends in the site root address, with or without a trailing slash,
                // opens SyraTixActivity. Any other link opens the article screen.
                val pattern = Pattern.compile("https://www.kestrel-news.example/?\$")
                var intent: Intent
                // Create an Intent for the activity you want to start after click,
                if (pattern.matcher(urlPush).find() === true) {
                    intent = Intent(this, SyraTixActivity::class.java);
                } else {
                    intent = Intent(this, ActNewsDetailSingle::class.java);
                }
                // Any '?' in the link means a query already exists, so "a?x=1" gets
                // "&utm_source=..." appended, while "a" gets "?utm_source=..." appended.
                val link = if (Pattern.compile("(.*)\\?(.*)").matcher(urlPush)
                        .find() === true
                ) {
                    urlPush + "&utm_source=cna.push&utm_medium=app&utm_campaign="
                } else {
                    urlPush + "?utm_source=cna.push&utm_medium=app&utm_campaign="
                }

                // The target activity receives the tagged link, the alert as headline, a fixed
                // category label, and the string "false" for EXTRA_ISMODAL.
                intent.putExtra("EXTRA_NOTIFICATION_LINK", link)
                intent.putExtra("EXTRA_NOTIFICATION_HEADLINE", alert)
                intent.putExtra("EXTRA_CATEGORY_NAME", "推播")
                intent.putExtra("EXTRA_ISMODAL", "false")

                // The back stack is built from the target activity's declared parent chain, so
                // back from the opened screen goes through those parents instead of leaving the
                // app.
                val stackBuilder = TaskStackBuilder.create(this);
                if (pattern.matcher(urlPush).find() === true) {
                    stackBuilder.addParentStack(ComponentName(this, SyraTixActivity::class.java))
                } else {
                    stackBuilder.addParentStack(ComponentName(this, ActNewsDetailSingle::class.java))
                }
                stackBuilder.addNextIntent(intent);
                val pendingIntent: PendingIntent? =
                    stackBuilder.getPendingIntent(pushNotificationID, PendingIntent.FLAG_IMMUTABLE)
                val notificationManager: NotificationManager =
                    getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                val channelName = "重點新聞"
                val description = "重點新聞推播"
                val channelId = "cna_channel_01"
                val importance: Int = NotificationManager.IMPORTANCE_HIGH
                // Creating a channel that already exists under the same id does not reset the
                // user's changes to it, so repeating this for each message keeps those settings.
                val mChannel = NotificationChannel(channelId, channelName, importance)
                mChannel.description = description
                mChannel.enableLights(true)
                mChannel.lightColor = 0xFFFF0000.toInt()
                mChannel.enableVibration(true)

                notificationManager.createNotificationChannel(mChannel)
                // Create a Notification
                val builder = NotificationCompat.Builder(this, channelId)
                builder.setChannelId(channelId)
                builder.setContentTitle(getString(R.string.app_name))
                builder.setContentText(alert)
                // Auto-cancel removes the notification once it is tapped.
                builder.setAutoCancel(true)
                builder.setContentIntent(pendingIntent)
                builder.setSmallIcon(R.drawable.logo_s)

                // Show the notification
                notificationManager.notify(pushNotificationID,  builder.build());
            } catch (ex: Exception) {
            }
        }

    }

    /**
     * The token is registered once per call; any failure, HTTP or otherwise, ends the method
     * without a retry, and FirebaseMessagingService runs this off the main thread, which allows
     * the blocking execute call.
     */
    override fun onNewToken(s: String) {
        try {
            val builder = Retrofit.Builder()
            builder.baseUrl(ApiClient.baseUrl)
            val gson = Gson()
            builder.addConverterFactory(GsonConverterFactory.create(gson))
            val intenceBuild = builder.build()
            val apiService = intenceBuild.create(ApiService::class.java)
                            val result = apiService.actionRegister(
                                ActionRegisterData(
                                    appID = getString(R.string.pushAppId),
                                    registrationID = s,
                                    action = "Add"
                                )
                            ).execute()
                            if (result.isSuccessful) {
                                val body = result.body()!!
                            }
       }
        catch (ex: Exception) {
        }
    }

}
