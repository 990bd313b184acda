package core.common.animation.listener

/** The game screens' name of the animation end listener. */
typealias AnimationResultListener = platform.animation.result.AnimationResultListener
