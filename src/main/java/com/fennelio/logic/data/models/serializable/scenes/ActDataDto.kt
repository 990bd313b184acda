/*
 * Root marker interface with no members; ClientActDataDto extends it.
 */
package com.fennelio.logic.data.models.serializable.scenes

interface ActDataDto
