package app.player.view

/**
 * Marks a view-model field that may be left out when the model is compared or sent.
 */
@Target(AnnotationTarget.PROPERTY, AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD)
annotation class Skippable
