/*
 * Turns a RulesSetType, or its enum name as text, into a newly built Rules preset; the three
 * fennelio types map to the common, kharkiv and moscow presets.
 */
@file:JvmName("RulesKt")

package com.zenvevan.data.models.rules

fun getRulesByType(rulesSetType: RulesSetType): Rules = when (rulesSetType) {
    RulesSetType.belot -> Rules.belot()
    RulesSetType.klabor -> Rules.klabor()
    RulesSetType.fennelioCommon -> Rules.common()
    RulesSetType.fennelioKharkiv -> Rules.kharkiv()
    RulesSetType.fennelioMoscow -> Rules.moscow()
    RulesSetType.custom -> Rules.custom()
}

/**
 * Matches the exact case-sensitive constant name, e.g. "klabor" gives Rules.klabor(); any other
 * string throws IllegalStateException from error.
 */
fun getRulesByString(name: String): Rules = when (name) {
    RulesSetType.belot.name -> Rules.belot()
    RulesSetType.klabor.name -> Rules.klabor()
    RulesSetType.fennelioCommon.name -> Rules.common()
    RulesSetType.fennelioKharkiv.name -> Rules.kharkiv()
    RulesSetType.fennelioMoscow.name -> Rules.moscow()
    RulesSetType.custom.name -> Rules.custom()
    else -> error("Can't support this $name")
}
