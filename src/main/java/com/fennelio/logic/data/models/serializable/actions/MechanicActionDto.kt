package com.fennelio.logic.data.models.serializable.actions

import kotlinx.serialization.Serializable

/** Действие, которое обрабатывает механика */
@Serializable
sealed class MechanicActionDto
