/*
 * Treats a scene id as final only when it equals CALC_POINTS exactly, case included.
 */
@file:JvmName("SceneInfoKt")

package com.fennelio.logic.data.models.table.scene

fun String.isFinalScene(): Boolean = this == "CALC_POINTS"
