/*
 * Links an ExpectantSource to the current scene. Callers can look up expectations, apply a
 * UIExpectant to the scene at once, or defer it until the source's waitFor stream for given
 * conditions fires, with the subscription held by the ExpectantScheduler. As a LifecycleObserver
 * it calls scheduler.clear on pause and disposes the scheduler's disposables on destroy, so waits
 * started before then are handed back to the scheduler.
 */
package com.norbenor.app.game.presentation.ui.screens.helper;

import com.norbenor.mechanic.core.data.models.core.game.UIExpectant;

import shared.game.engine.core.presentation.ui.expectant.ExpectantSource;
import shared.game.engine.core.presentation.ui.expectant.model.Expectation;
import shared.game.engine.core.presentation.ui.expectant.model.ExpectationCondition;
import shared.game.graphics.engine.screen.base.scene.provider.SceneProvider;
import shared.game.graphics.engine.stage.scene.BaseScene;
import shared.game.util.rx.ExpectantScheduler;
import h.l.b.d.e.m.v_2;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

public class UIExpectantHelper implements LifecycleObserver {

    public final ExpectantSource expectantSource;
    public final ExpectantScheduler scheduler;
    public final SceneProvider sceneProvider;

    public UIExpectantHelper(ExpectantSource expectantSource, ExpectantScheduler scheduler, SceneProvider sceneProvider) {
        this.expectantSource = expectantSource;
        this.scheduler = scheduler;
        this.sceneProvider = sceneProvider;
    }

    public Expectation getExpectant() {
        return expectantSource.getCurrentExpectation();
    }

    public Expectation getExpectantById(long id) {
        return expectantSource.getExpectation(id);
    }

    public void showExpectant(UIExpectant expectant) {
        BaseScene scene = sceneProvider.getScene();
        // With no scene, the expectant is neither applied nor kept for later; the only effect is
        // the v_2.p call with a message.
        if (scene != null) {
            scene.applyExpectant(expectant);
        } else {
            v_2.p(v_2.b, "Scene can't be null");
        }
    }

    public <Expectant extends UIExpectant> void showExpectantWhen(final Expectant expectant, ExpectationCondition... conditions) {
        // The callback goes through showExpectant, so the same null-scene check applies when the
        // conditions are met later.
        scheduler.subscribe(expectantSource.waitFor(conditions), () -> showExpectant(expectant));
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        scheduler.disposables.dispose();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        scheduler.clear();
    }
}
