/*
 * Compile-time constant with the same value as CLIENT_PREFIX_CONST in ClientSceneDataDtoKt.
 */
package com.fennelio.logic.data.models.serializable.scenes

const val CLIENT_PREFIX_CONST = "_CLIENT"
