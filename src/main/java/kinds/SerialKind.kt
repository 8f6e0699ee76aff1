package kinds

/**
 * kotlinx.serialization's SerialKind under the name ClassSerialDescriptor uses.
 */
typealias SerialKind = kotlinx.serialization.descriptors.SerialKind
