/*
 * Empty abstract root; marking it @Serializable lets kotlinx serialization handle its subclasses
 * polymorphically.
 */
package game.dto

import kotlinx.serialization.Serializable

@Serializable
abstract class SealedDto
