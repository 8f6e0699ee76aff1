/*
 * Collects header name/value pairs in one flat list and turns them into a Headers object. Names
 * are compared without regard to case. set removes every earlier match before appending, so it
 * replaces; add keeps duplicates, and get returns the match added last. Values are trimmed when
 * stored, and only set and add(name, value) pass through HeaderValidator.
 */
package app.headers

import rh.Headers
import u3.j_2
import w8.HeaderValidator

class HeadersBuilder(index: Int) {

    // Even indices hold names, odd indices their values.
    val namesAndValues: ArrayList<Any?> = when (index) {
        // Index 1 reserves room for 20 slots up front, which is 10 pairs.
        1 -> ArrayList(20)
        else -> ArrayList()
    }

    operator fun set(name: String, value: String) {
        HeaderValidator.checkName(name)
        HeaderValidator.checkValue(value, name)
        removeAll(name)
        appendPair(name, value)
    }

    fun removeAll(name: String) {
        var i = 0
        while (i < namesAndValues.size) {
            if (name.equals(namesAndValues[i] as String?, ignoreCase = true)) {
                namesAndValues.removeAt(i)
                namesAndValues.removeAt(i)
                // Stepping back 2 cancels the increment below, so the pair that slid into position
                // i is checked as well.
                i -= 2
            }
            i += 2
        }
    }

    operator fun get(name: String): String? {
        // Scans backward so that the pair added last wins.
        for (i in namesAndValues.size - 2 downTo 0 step 2) {
            if (name.equals(namesAndValues[i] as String?, ignoreCase = true)) {
                return namesAndValues[i + 1] as String?
            }
        }
        return null
    }

    fun findEncoder(type: Class<*>): j_2? {
        synchronized(this) {
            val size = namesAndValues.size
            for (i in 0 until size) {
                val entry = namesAndValues[i] as EncoderEntry
                if (entry.type.isAssignableFrom(type)) {
                    return entry.encoder
                }
            }
            return null
        }
    }

    fun add(line: String) {
        // Searching from index 1 lets a leading colon stay part of the name. For example, "Accept:
        // text/html" splits at 6 into "Accept" and "text/html" after trimming.
        val index = line.indexOf(':', 1)
        if (index != -1) {
            appendPair(line.substring(0, index), line.substring(index + 1))
        } else if (line[0] == ':') {
            appendPair("", line.substring(1))
        } else {
            appendPair("", line)
        }
    }

    fun add(name: String, value: String) {
        HeaderValidator.checkName(name)
        HeaderValidator.checkValue(value, name)
        appendPair(name, value)
    }

    fun appendPair(headerName: String, headerValue: String) {
        namesAndValues.add(headerName)
        namesAndValues.add(headerValue.trim())
    }

    @Suppress("UNCHECKED_CAST")
    fun build(): Headers {
        return Headers((namesAndValues as ArrayList<String>).toTypedArray())
    }
}
