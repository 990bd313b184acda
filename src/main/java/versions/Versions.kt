package versions

/**
 * The major number of a table version: "6.1" gives 6.
 */
fun parseVersion(version: String): Int = version.substringBefore('.').toInt()
