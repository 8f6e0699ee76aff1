package flow

/**
 * NULL is the state of a source that holds nothing back; CombineTransform passes on the first
 * state that is not NULL, or NULL when every source reports it.
 */
object CompletionListener {
    @JvmField
    val NULL: ClickListener = object : ClickListener {
        override fun toString(): String = "NULL"
    }
}
