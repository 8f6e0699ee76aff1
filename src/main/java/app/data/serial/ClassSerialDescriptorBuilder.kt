package app.data.serial

/**
 * The parts of a class descriptor, collected element by element: index i of each element list
 * belongs to the same element.
 */
class ClassSerialDescriptorBuilder(val serialName: String) {
    val annotations: MutableList<Annotation> = ArrayList()
    val elementNames: MutableList<String> = ArrayList()
    val elementDescriptors: MutableList<SerialDescriptor> = ArrayList()
    val elementAnnotations: MutableList<List<Annotation>> = ArrayList()
    val elementOptionality: MutableList<Boolean> = ArrayList()
}
