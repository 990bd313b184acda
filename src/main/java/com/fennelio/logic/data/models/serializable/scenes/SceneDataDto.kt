/*
 * Declares an empty marker type for scene data with no required members.
 */
package com.fennelio.logic.data.models.serializable.scenes

interface SceneDataDto
