package collections;

/**
 * Kotlin's read-only AbstractList under the name the list classes extend: a subclass gives
 * getSize() and get(index), and the list reads, iterates and compares through them.
 */
public abstract class AbstractIndexedList extends kotlin.collections.AbstractList<Object> {
}
