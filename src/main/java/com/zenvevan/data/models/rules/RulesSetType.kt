package com.zenvevan.data.models.rules

enum class RulesSetType {
    /**
     * valueOf and name use these exact lowercase spellings, which differ from the factory names,
     * e.g. fennelioCommon versus common().
     */
    belot, klabor, fennelioCommon, fennelioKharkiv, fennelioMoscow, custom
}
