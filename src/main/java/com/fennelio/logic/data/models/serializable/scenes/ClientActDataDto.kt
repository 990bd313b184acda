/*
 * Empty marker interface extending ActDataDto; implementers gain no extra members.
 */
package com.fennelio.logic.data.models.serializable.scenes

interface ClientActDataDto : ActDataDto
