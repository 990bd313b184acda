package rules

/**
 * The rule presets by name; the names are also the wire values.
 */
enum class RulesSetType {
    belot, klabor,
    fennelioCommon, fennelioKharkiv, fennelioMoscow,
    custom
}
