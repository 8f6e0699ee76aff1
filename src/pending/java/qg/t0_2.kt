/*
 * Adapts object arrays to an ArrayList builder: it reads an incoming array's size and elements,
 * copies it into a list, inserts elements by index and turns the list back into a new array whose
 * element class comes from b.
 */
package qg

import java.util.ArrayList
import java.util.Arrays

public final class t0_2<Element : Any>(public val b: ag.b_2, elementSerializer: mg.b_2<Element>) : n_2<Element, Any, ArrayList<Element?>>(elementSerializer) {
    public val c: b_2 = b_2(elementSerializer.descriptor, 0)

    override val descriptor: og.f_2
        get() = this.c

    override fun a(): ArrayList<Element?> {
    	return ArrayList()
    }

    override fun b(builder: ArrayList<Element?>): Int {
    	return builder.size
    }

    override fun c(collection: Any): Iterator<Element?> {
    	return (collection as Array<Element?>).iterator()
    }

    override fun d(collection: Any): Int {
    	return (collection as Array<*>).size
    }

    override fun g(collection: Any): ArrayList<Element?> {
    	return ArrayList(Arrays.asList(*(collection as Array<Element?>)))
    }

    override fun h(builder: ArrayList<Element?>): Any {
    	// The target array is sized exactly to the list, so toArray fills it in place; the cast of
    	// b to uf.c_2 throws if b is of another type.
    	return builder.toArray(java.lang.reflect.Array.newInstance((b as uf.c_2).a(), builder.size) as Array<Element?>)
    }

    override fun i(index: Int, builder: ArrayList<Element?>, element: Element) {
    	// add(index, …) shifts later elements right, so index must lie between 0 and the list's
    	// size.
    	builder.add(index, element)
    }
}
