// Stand-in (not served): the animation helper's result under another name.
package com.norbenor.animation.listeners;

public class AnimationResultListener extends com.norbenor.animation.listener.AnimationResultListener {
}
