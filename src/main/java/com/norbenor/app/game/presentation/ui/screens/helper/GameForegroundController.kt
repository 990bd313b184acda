/*
 * Observes the resume and pause events of the lifecycle it is registered with, through annotated
 * handler methods.
 */
package com.norbenor.app.game.presentation.ui.screens.helper

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import core.client.game.engine.GameClient

class GameForegroundController(gameClient: GameClient) : LifecycleObserver {

    @OnLifecycleEvent(value = Lifecycle.Event.ON_RESUME)
    fun resume() {
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_PAUSE)
    fun pause() {
    }
}
