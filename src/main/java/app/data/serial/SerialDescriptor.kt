package app.data.serial

/**
 * kotlinx.serialization's SerialDescriptor under the name ClassSerialDescriptor uses.
 */
typealias SerialDescriptor = kotlinx.serialization.descriptors.SerialDescriptor
