/*
 * Lets one class stand for two kinds of flow. The constructor chosen sets mode and stores either
 * an array of flows or a suspend block in content, and collect casts content back according to
 * mode.
 */
package flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.flow

// Mode 0 combines the flows held in content, mode 1 runs the block held in content as a flow.
class CombineFlow : Flow<Any?> {
    private val content: Any

    @Suppress("UNCHECKED_CAST")
    private val mode: Int

    constructor(flows: Array<Flow<Any?>>) {
        mode = 0
        this.content = flows
    }

    @Suppress("UNCHECKED_CAST")
    constructor(transform: suspend (FlowCollector<Any?>) -> Unit) {
        mode = 1
        this.content = transform
    }

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when(mode) {
            // Once every source has emitted, each new value yields the first non-NULL among the
            // latest values; for example, latest values [NULL, a, b] emit a.
            0 -> combineTransform<Any?, Any?>(*(content as Array<Flow<Any?>>)) { CombineTransform(this, it) }.collect(collector)
            1 -> flow<Any?> { (content as (suspend (FlowCollector<Any?>) -> Unit))(this) }.collect(collector)
        }
    }
}
