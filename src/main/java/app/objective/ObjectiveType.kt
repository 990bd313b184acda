/*
 * Maps raw objective strings onto a small enum.
 */
package app.objective

enum class ObjectiveType {
    MOBILE_APP_INSTALL,
    CUSTOM,
    OTHER;

    companion object {
        fun getObjectiveTypeFromRawValue(rawValue: String): ObjectiveType {
            // Matching is exact and case-sensitive: "CUSTOM_APP_EVENTS" gives CUSTOM, while
            // "CUSTOM" itself or any unknown string gives OTHER.
            return when (rawValue) {
                "MOBILE_APP_INSTALL" -> {
                    ObjectiveType.MOBILE_APP_INSTALL
                }
                "CUSTOM_APP_EVENTS" -> {
                    ObjectiveType.CUSTOM
                }
                else -> ObjectiveType.OTHER
            }
        }
    }
}
