/*
 * Empty marker interface extending SceneDataDto, implemented by both scene payload classes.
 */
package com.fennelio.logic.data.models.serializable.scenes

interface ClientSceneDataDto : SceneDataDto
