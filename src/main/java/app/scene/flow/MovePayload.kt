package app.scene.flow

/** Marker for the data a scene or act move carries (e.g. [CombinationActPayload]). */
interface MovePayload

/** The payload a timer hands to the next act. */
typealias TimerScenePayload = MovePayload
