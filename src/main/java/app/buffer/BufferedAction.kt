package app.buffer

import kotlinx.serialization.Serializable

/**
 * Wire base of the actions a client buffers: MechanicActionDto and ActionDto. Encoded
 * polymorphically; SerializersModuleProvider lists its subclasses.
 */
@Serializable
abstract class BufferedAction
