package com.fennelio.logic.client.data.models

import com.fennelio.logic.client.data.models.expectants.WinnerCombinationsExpectant

/**
 * Модель представления ожидания выигрышных комбинаций.
 *
 * @property expectant Представитель ожидания.
 * @property isEnableCardsReboundButton Включена ли кнопка отбоя карт.
 */
data class WinnerCombinationsExpectantViewModel(
    val expectant: WinnerCombinationsExpectant,
    val isEnableCardsReboundButton: Boolean
)
