/*
 * Target score presets, each keyed by its points value.
 */
package com.fennelio.logic.data.models.table.config

enum class PointsMode(val points: Int) {
  SMALL(301),
  MEDIUM(501),
  BIG(1001),
  TEST(10),
  ;

  companion object {
    @JvmStatic
    fun create(points: Int): PointsMode {
      return when(points) {
        10 -> TEST
        301 -> SMALL
        501 -> MEDIUM
        else -> BIG
      }
    }
  }
}
