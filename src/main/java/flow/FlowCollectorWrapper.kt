package flow

import core.CoreParams
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

// Mode 0 reports each value to an observer, mode 1 records errors thrown downstream,
// any other mode runs the transform before passing the value on.
class FlowCollectorWrapper(
    private val mode: Int,
    private val upstream: Any,
    private val transform: Any
) : FlowCollector<Any?> {

    /**
     * This form uses mode 2, so emit runs the transform first and then forwards the value.
     */
    constructor(upstream: FlowCollector<Any?>, downstream: suspend (value: Any?) -> Unit) : this(2, upstream, downstream)

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when(mode) {
            // Values reaching mode 0 must be ClickListener, or the cast throws.
            0 -> (upstream as ArticleDataObserver).observe(transform as CoreParams, value as ClickListener)
            1 -> {
                // A downstream exception is stored in the ref and then rethrown unchanged, so the
                // flow still fails.
                try {
                    (upstream as FlowCollector<Any?>).emit(value)
                } catch (e: Throwable) {
                    (transform as Ref.ObjectRef<Throwable?>).element = e;
                    throw e
                }
            }
            else -> {
                (transform as (suspend (Any?) -> Unit))(value)
                (upstream as FlowCollector<Any?>).emit(value)
            }
        }
    }
}
