package m.cna.com.tw.App.ui.Article

import android.os.Bundle

/**
 * The one article that a push notification opens: EXTRA_NOTIFICATION_LINK, with its headline,
 * shown alone in the article pages.
 */
class ActNewsDetailSingle : ArticleActivity() {

    override fun articleArguments() = Bundle().apply {
        putString("categoryName", extra("EXTRA_CATEGORY_NAME"))
        putString("rootName", "")
        putString("newsUrl", extra("EXTRA_NOTIFICATION_LINK"))
        putString("isModal", extra("EXTRA_ISMODAL"))
        putString("headline", extra("EXTRA_NOTIFICATION_HEADLINE"))
        putString("newsId", "")
    }
}
