// Stand-in (not served): the animation helper under another name.
package com.norbenor.animation.core.manager;

public class AnimatorManager extends com.norbenor.animation.utils.managers.AnimatorManager {
}
