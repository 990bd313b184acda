/*
 * Declares scene data exposing a map from string keys to integer card lists.
 */
package com.fennelio.logic.data.models.serializable.scenes

interface TableSceneDto {
    val playersCards: Map<String, List<Int>>
}
