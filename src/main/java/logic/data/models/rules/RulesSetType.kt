package logic.data.models.rules

/**
 * getRulesByString accepts these constant names as strings, so renaming a constant changes which
 * strings it accepts.
 */
enum class RulesSetType {
    belot, klabor,
    fennelioCommon, fennelioKharkiv, fennelioMoscow,
    custom
}
