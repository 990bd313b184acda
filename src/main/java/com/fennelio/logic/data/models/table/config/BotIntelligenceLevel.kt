/*
 * Five bot difficulty levels, declared from hardest to easiest, so ordinals rise as bots weaken.
 */
package com.fennelio.logic.data.models.table.config

enum class BotIntelligenceLevel {
  SUPER_HARD,
  HARD,
  MEDIUM,
  EASY,
  SUPER_EASY,
  ;
}
