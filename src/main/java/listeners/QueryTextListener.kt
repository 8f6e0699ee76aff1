package listeners

import androidx.appcompat.widget.SearchView
import m.cna.com.tw.App.ui.SearchActivity

/**
 * The search field of SearchActivity: a submitted keyword is searched; typing alone searches
 * nothing. kind is the number its caller passes (15).
 */
class QueryTextListener(private val activity: SearchActivity, @Suppress("UNUSED_PARAMETER") kind: Int) :
    SearchView.OnQueryTextListener {
    override fun onQueryTextSubmit(query: String?): Boolean {
        activity.search(query.orEmpty())
        return true
    }

    override fun onQueryTextChange(newText: String?): Boolean = false
}
