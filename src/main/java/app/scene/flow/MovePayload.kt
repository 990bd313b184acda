package app.scene.flow

/** Marker for the data a scene or act move carries (e.g. [CombinationActPayload]). */
interface MovePayload
