package app.player.view

/**
 * Marks the field of a view model that identifies it (a player, a card owner).
 */
@Target(AnnotationTarget.PROPERTY, AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD)
annotation class Identity
