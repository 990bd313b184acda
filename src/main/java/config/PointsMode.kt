/*
 * Serializable point modes, each with a fixed integer value, e.g. SMALL holds 301 and TEST 10.
 */
package config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.fennelio.logic.data.models.table.config.PointsMode")
enum class PointsMode(val value: Int) { SMALL(301), MEDIUM(501), BIG(1001), TEST(10) }
