/*
 * Finishes a hidePhrase step when the hide animation ends: clears inAnimation, sets the view GONE
 * so later hidePhrase calls return null at once, and completes the queue task.
 */
package com.norbenor.app.game.presentation.ui.views.users.phrase;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import shared.game.common.phrase.transition.steps.Task;

public class HideCompleteListener extends AnimatorListenerAdapter {

    public final PhraseView phraseView;
    public final Task task;

    public HideCompleteListener(PhraseView phraseView, Task task) {
        this.phraseView = phraseView;
        this.task = task;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        phraseView.setInAnimation(false);
        if (phraseView.getVisibility() != View.GONE) {
            phraseView.setVisibility(View.GONE);
        }
        // Completed last, after the view's own state is settled.
        task.complete();
    }
}
