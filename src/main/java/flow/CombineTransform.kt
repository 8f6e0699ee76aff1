package flow

import kotlinx.coroutines.flow.FlowCollector

// Emits the first argument that is not CompletionListener.NULL, or NULL when every argument is.
suspend fun CombineTransform(collector: FlowCollector<Any?>, arguments: Array<Any?>) {
    // Earlier arguments take precedence, so the first flow's non-NULL value always wins.
    collector.emit(arguments.firstOrNull { it != CompletionListener.NULL } ?: CompletionListener.NULL)
}
