/*
 * Adds one predicate per GameLifecycleState value, each true only when the receiver is that exact
 * constant.
 */
package app.config

fun GameLifecycleState.isCreated(): Boolean {
    return this == GameLifecycleState.CREATED
}

fun GameLifecycleState.isCreating(): Boolean {
    return this == GameLifecycleState.CREATING
}

fun GameLifecycleState.isFinished(): Boolean {
    return this == GameLifecycleState.FINISHED
}

fun GameLifecycleState.isFinishing(): Boolean {
    return this == GameLifecycleState.FINISHING
}
