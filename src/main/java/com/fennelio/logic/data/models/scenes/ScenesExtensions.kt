/*
 * Casting helpers for scene and act data: the get variants return null on a type mismatch, while
 * the require variants throw on mismatch or null.
 */
package com.fennelio.logic.data.models.scenes

inline fun <reified T : SceneData> SceneData.getSceneData(): T? = this as? T

inline fun <reified T : SceneData> SceneData?.requireSceneData(): T = this as T

inline fun <reified T : ActData> ActData.getActData(): T? = this as? T

inline fun <reified T : ActData> ActData?.requireActData(): T = this as T
