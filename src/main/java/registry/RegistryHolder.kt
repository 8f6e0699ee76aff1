package registry

import core.CoreParams
import kotlinx.coroutines.channels.ProducerScope

/**
 * A source that FilterAndCombine combines: it says whether it applies to params, and sends its
 * states into the channel of the flow made for it.
 */
interface RegistryHolder {
    fun matches(params: CoreParams): Boolean

    suspend fun emitItems(scope: ProducerScope<Any?>)
}
