package com.fennelio.logic.data.models.scenes

/**
 * Интерфейс для наименования классов, которые будут отображаться на клиенте (как пример: [CalcPointsScene]).
 * Подобного рода классы реализуют данный интерфейс
 */
interface ClientSceneData : SceneData
