package naming

/**
 * Reads and writes a value by its name in a name table: [fromName] gives null for a name not in
 * the table, [toName] gives the first name of the value, or null when the table has none.
 */
object TimerSettingsNames {
    fun <V> fromName(name: String, names: Map<String, V>): V? = names[name]

    fun <V> toName(value: V, names: Map<String, V>): String? =
        names.entries.firstOrNull { it.value == value }?.key
}
