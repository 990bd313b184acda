/*
 * Resolves a rules preset, given either as its name string or as its enum value, to the Rules
 * returned by the matching factory method on Rules.
 */
package logic.data.models.rules

/**
 * Compares the string exactly and case-sensitively with each enum constant's name, and throws
 * IllegalStateException for any string that matches none of them.
 */
fun getRulesByString(name: String): Rules {
    return when {
        name == RulesSetType.belot.name -> Rules.belot()
        name == RulesSetType.klabor.name -> Rules.klabor()
        name == RulesSetType.fennelioCommon.name -> Rules.common()
        name == RulesSetType.fennelioKharkiv.name -> Rules.kharkiv()
        name == RulesSetType.fennelioMoscow.name -> Rules.moscow()
        name == RulesSetType.custom.name -> Rules.custom()

        else -> throw IllegalStateException("Can't support this $name")
    }
}

/**
 * The when is exhaustive over the enum, so a new preset constant fails to compile until it gets a
 * branch here.
 */
fun getRulesByType(rulesSetType: RulesSetType): Rules {
    return when (rulesSetType) {
        RulesSetType.belot -> Rules.belot()
        RulesSetType.klabor -> Rules.klabor()
        RulesSetType.fennelioCommon -> Rules.common()
        RulesSetType.fennelioKharkiv -> Rules.kharkiv()
        RulesSetType.fennelioMoscow -> Rules.moscow()
        RulesSetType.custom -> Rules.custom()
    }
}
