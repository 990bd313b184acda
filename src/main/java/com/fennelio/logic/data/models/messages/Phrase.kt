/*
 * Holds either free text or a numeric phrase code, with the other left null.
 */
package com.fennelio.logic.data.models.messages

data class Phrase constructor(
    val message: String?,
    val type: Int?
) {

    constructor(message: String): this(message, null)
    constructor(type: Int): this(null, type)
}
