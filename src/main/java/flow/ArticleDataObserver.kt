package flow

import core.CoreParams

/**
 * Told each combined state of the sources that match params.
 */
fun interface ArticleDataObserver {
    fun observe(params: CoreParams, state: ClickListener)
}
