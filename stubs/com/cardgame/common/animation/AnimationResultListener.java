// Stand-in (not served): the animation helper's result under another name.
package com.cardgame.common.animation;

public class AnimationResultListener extends com.norbenor.animation.listener.AnimationResultListener {
}
