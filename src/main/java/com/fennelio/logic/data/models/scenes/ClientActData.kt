package com.fennelio.logic.data.models.scenes

/**
 * Интерфейс для наименования классов, которые обрабатываются клиентом (как пример: [CombinationActData]).
 * Подобного рода классы реализуют данный интерфейс
 */
interface ClientActData : ActData
