package com.fennelio.logic.data.models.scenes

import androidx.annotation.Keep

/**
 * Сцена игры Деберц с возможностью интерпретации на клиенте
 * Конкретные классы наследуют данный класс
 */
@Keep
sealed class FennelioScene : SceneData
