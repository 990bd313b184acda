// Stand-in (not served): the animation helper under another name.
package com.cards.animation.control.manager;

public class AnimatorManager extends com.norbenor.animation.utils.managers.AnimatorManager {
}
