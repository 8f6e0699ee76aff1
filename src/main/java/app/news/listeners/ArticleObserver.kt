package app.news.listeners

import androidx.lifecycle.Observer

/**
 * The settings screen's observer of the shared actions (ArticleCallbacks.event). The screen posts
 * "HideFragmentAddIn" on every click and keeps no view that another action changes, so it acts on
 * none of them.
 */
class ArticleObserver : Observer<String> {
    override fun onChanged(value: String) {
    }
}
