/*
 * Completes a showPhrase step's task when its show animation ends. With no other steps queued it
 * completes at once. With steps waiting it replaces any pending DelayedTask on the task with a new
 * one that calls onDelayFinished after animationDuration milliseconds, so the shown phrase stays
 * up that long before the next step runs.
 */
package com.norbenor.app.game.presentation.ui.views.users.phrase;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import shared.game.common.phrase.transition.steps.Task;
import shared.game.common.timer.DelayedRunnable;
import shared.game.common.timer.DelayedTask;

public class ScheduleHideListener extends AnimatorListenerAdapter {

    public final PhraseView phraseView;
    public final Task task;

    public ScheduleHideListener(PhraseView phraseView, Task task) {
        this.phraseView = phraseView;
        this.task = task;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        phraseView.setInAnimation(false);
        if (!phraseView.transitionQueue.steps.isEmpty()) {
            // more steps are waiting: finish this one after the animation duration
            Task currentTask = task;
            long delay = phraseView.animationDuration;
            // A duration of zero or less skips the timer and completes the task at once.
            if (delay > 0L) {
                DelayedTask pending = currentTask.delayedTask;
                // Cancelling and flagging the earlier timer means only the newest wait reaches the
                // task.
                if (pending != null) {
                    pending.timer.cancel();
                    pending.cancelled = true;
                    currentTask.delayedTask = null;
                }
                DelayedTask delayedTask = new DelayedTask();
                currentTask.delayedTask = delayedTask;
                Runnable runnable = () -> currentTask.onDelayFinished();
                delayedTask.timer.schedule(new DelayedRunnable(delayedTask, runnable), (int) delay);
            } else {
                currentTask.complete();
            }
        } else {
            task.complete();
        }
    }
}
