/*
 * Chains a show after a hide: when the hide animation ends it starts showing the stored text on
 * the same view, passing the caller's result listener on to the show instead of the hide.
 */
package com.norbenor.app.game.presentation.ui.views.users.phrase;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import base.app.animation.result.AnimationResultListener;

public class ShowAfterHideListener extends AnimatorListenerAdapter {

    public final PhraseView phraseView;
    public final String text;
    public final AnimationResultListener resultListener;
    public final boolean animated;

    public ShowAfterHideListener(PhraseView phraseView, String text, AnimationResultListener resultListener, boolean animated) {
        this.phraseView = phraseView;
        this.text = text;
        this.resultListener = resultListener;
        this.animated = animated;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        PhraseView.showPhraseFor(phraseView, text, resultListener, animated);
    }
}
