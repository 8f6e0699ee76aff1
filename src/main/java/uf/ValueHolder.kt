package uf

/**
 * A value that a screen and the listeners it creates share and may replace, such as the ads
 * manager handed to a consent callback. kind is the number its callers pass (0); it has no effect.
 */
class ValueHolder(@Suppress("UNUSED_PARAMETER") kind: Int = 0) {
    @JvmField
    var value: Any? = null
}
