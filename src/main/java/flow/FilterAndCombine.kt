/*
 * Keeps the sources that match the filter, turns each into a channel flow of its items, and
 * combines them so the latest first non-NULL value wins.
 */
package flow

import core.CoreParams
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import registry.RegistryHolder

internal class FilterAndCombine(private val sources: Iterable<RegistryHolder>, private val filter: CoreParams, private val collector: ArticleDataObserver) {
    suspend fun run() {
        sources.filter { it.matches(filter) }.map<RegistryHolder, Flow<Any?>> {
            channelFlow {
                it.emitItems(this)
            }
        }.toTypedArray<Flow<Any?>>().let { CombineFlow(it) }.distinctUntilChanged().let {
            it.collect(FlowCollectorWrapper(0, collector, filter))
        }
    }
}
