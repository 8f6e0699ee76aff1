package serialization

import kotlinx.serialization.descriptors.SerialDescriptor

private val NO_DESCRIPTORS: Array<SerialDescriptor> = arrayOf()

/**
 * The list as an array; an empty or missing list gives one shared empty array.
 */
fun List<SerialDescriptor>?.compactArray(): Array<SerialDescriptor> =
    if (isNullOrEmpty()) NO_DESCRIPTORS else toTypedArray()

/**
 * A hash of what descriptor equality compares: the serial name, the type parameters, and each
 * element's serial name and kind.
 */
fun SerialDescriptor.hashCodeImpl(typeParams: Array<SerialDescriptor>): Int {
    var result = serialName.hashCode()
    result = 31 * result + typeParams.contentHashCode()
    for (i in 0 until elementsCount) {
        val element = getElementDescriptor(i)
        result = 31 * result + element.serialName.hashCode()
        result = 31 * result + element.kind.hashCode()
    }
    return result
}
