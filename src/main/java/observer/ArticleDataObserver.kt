package observer

/** Told the new vertical scroll offset of an ObservableWebView. */
fun interface ArticleDataObserver {
    fun onScroll(scrollY: Int)
}
