/*
 * Describes a class-like serializable type from a ClassSerialDescriptorBuilder. The constructor
 * copies the builder's per-element lists into arrays, so each element's name, descriptor,
 * annotations and optional flag are looked up by the same position. A map gives the reverse lookup
 * from element name to position. Equality checks the serial name, the type parameters and each
 * element's descriptor name and kind, and the hash code depends only on the type parameters.
 * Nullable and inline are both fixed to false.
 */
package app.data.serial

import kinds.SerialKind
import serialization.CachedNames
import serialization.compactArray
import serialization.hashCodeImpl

internal class ClassSerialDescriptor(
    override val serialName: String,
    override val kind: SerialKind,
    override val elementsCount: Int,
    typeParameters: List<SerialDescriptor>,
    builder: ClassSerialDescriptorBuilder
) : SerialDescriptor, CachedNames {

    override val annotations: List<Annotation> = builder.annotations
    /**
     * Built as a hash set, so a name that repeats in the builder appears here once.
     */
    override val serialNames: Set<String> = builder.elementNames.toHashSet()
    private val elementNames = builder.elementNames.toTypedArray()
    private val elementDescriptors = builder.elementDescriptors.compactArray()
    private val elementAnnotations = builder.elementAnnotations.toTypedArray()
    private val elementOptional = builder.elementOptionality.toBooleanArray()
    /**
     * toMap keeps the last pair for a repeated key, so names [a, b, a] map a to 2 and b to 1.
     */
    private val elementIndices: Map<String, Int> = elementNames.withIndex().map { it.value to it.index }.toMap()
    private val typeParameters = typeParameters.compactArray()
    /**
     * Computed on the first hashCode call and reused after that; it depends only on
     * typeParameters, which equals also requires to match, so equal descriptors hash alike.
     */
    private val hashCodeLazy = lazy { hashCodeImpl(this.typeParameters) }

    override val isNullable: Boolean get() = false

    // -3 marks a name that is not an element of this descriptor
    override fun getElementIndex(name: String): Int = elementIndices[name] ?: -3
    /**
     * The element getters index the arrays directly, so an index outside the builder's element
     * range throws instead of returning a default.
     */
    override fun getElementName(index: Int): String = elementNames[index]
    override val isInline: Boolean get() = false
    override fun getElementAnnotations(index: Int): List<Annotation> = elementAnnotations[index]
    override fun getElementDescriptor(index: Int): SerialDescriptor = elementDescriptors[index]
    override fun isElementOptional(index: Int): Boolean = elementOptional[index]

    override fun hashCode(): Int = hashCodeLazy.value

    /**
     * Identity is checked first, so a descriptor always equals itself without the per-element
     * loop.
     */
    override fun equals(other: Any?): Boolean =
        this === other ||
            other is ClassSerialDescriptor &&
            serialName == other.serialName &&
            typeParameters.contentEquals(other.typeParameters) &&
            elementsCount == other.elementsCount &&
            (0 until elementsCount).all {
                // Element descriptors are compared only by serialName and kind, so equals does not
                // recurse into nested descriptors, and element names and annotations are not part
                // of equality.
                this.getElementDescriptor(it).serialName == other.getElementDescriptor(it).serialName &&
                    this.getElementDescriptor(it).kind == other.getElementDescriptor(it).kind
            }

    /**
     * For serialName Point with elements x and y of kind-name kotlin.Int, this yields Point(x:
     * kotlin.Int, y: kotlin.Int).
     */
    override fun toString(): String = (0 until elementsCount).joinToString(
        prefix = "$serialName(",
        separator = ", ",
        postfix = ")"
    ) {
        "${getElementName(it)}: ${getElementDescriptor(it).serialName}"
    }
}
