/*
 * Sealed root class whose subclasses kotlinx.serialization encodes polymorphically, tagged by each
 * subclass's serial name.
 */
package com.fennelio.logic.data.models.serializable.actions

import kotlinx.serialization.Serializable

@Serializable
sealed class ToClientActionDto
