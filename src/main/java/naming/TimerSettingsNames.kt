package naming

import rules.RulesSetType

/**
 * Reads and writes a rules set by its name in a name table (e.g. app.mapper.rulesByName).
 */
object TimerSettingsNames {
    /** The rules set named [name], or null when the table has no such name. */
    fun fromName(name: String, names: Map<String, RulesSetType>): RulesSetType? = names[name]

    /** The name of [value] in the table, or null when it has none. */
    fun toName(value: RulesSetType, names: Map<String, RulesSetType>): String? =
        names.entries.firstOrNull { it.value == value }?.key
}
