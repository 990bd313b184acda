/*
 * Converts scene info between model and DTO form for the full and client variants. Each mapper
 * copies the scene and act ids and maps the optional scene and act data through the mappers in the
 * scenes package.
 */
package com.fennelio.logic.data.models.serializable.mappers

import com.fennelio.logic.data.models.serializable.mappers.scenes.mapFromDto
import com.fennelio.logic.data.models.serializable.mappers.scenes.mapToDto
import com.fennelio.logic.data.models.serializable.table.scene.ClientSceneInfoDto
import com.fennelio.logic.data.models.serializable.table.scene.SceneInfoDto
import com.fennelio.logic.data.models.table.scene.ClientSceneInfo
import com.fennelio.logic.data.models.table.scene.SceneInfo
import com.zenvevan.data.models.exceptions.MechanicException

/**
 * The nested data mappers run only when their data is non-null. A MechanicException raised by them
 * propagates out, and the annotation declares it for Java callers.
 */
@Throws(MechanicException::class)
fun SceneInfoDto.mapFromDto(): SceneInfo = SceneInfo(
    sceneId = sceneId,
    actId = actId,
    sceneData = sceneData?.mapFromDto(),
    actData = actData?.mapFromDto()
)

fun SceneInfo.mapToDto(): SceneInfoDto = SceneInfoDto(
    sceneId = sceneId,
    actId = actId,
    sceneData = sceneData?.mapToDto(),
    actData = actData?.mapToDto()
)

/**
 * Works the same way as the full variant, using the client-side DTO and model types.
 */
@Throws(MechanicException::class)
fun ClientSceneInfoDto.mapFromDto(): ClientSceneInfo = ClientSceneInfo(
    sceneId = sceneId,
    actId = actId,
    sceneData = sceneData?.mapFromDto(),
    actData = actData?.mapFromDto()
)

@Throws(MechanicException::class)
fun ClientSceneInfo.mapToDto(): ClientSceneInfoDto = ClientSceneInfoDto(
    sceneId = sceneId,
    actId = actId,
    sceneData = sceneData?.mapToDto(),
    actData = actData?.mapToDto()
)
