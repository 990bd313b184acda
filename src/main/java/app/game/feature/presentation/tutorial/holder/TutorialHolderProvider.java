/*
 * Makes TutorialHolder instances for injection from a Resources provider.
 */
package app.game.feature.presentation.tutorial.holder;

import android.content.res.Resources;

import app.mechanic.core.tutorial.TutorialConfig;

import javax.inject.Provider;

public class TutorialHolderProvider implements Provider<TutorialHolder> {
    public final Provider<Resources> resources;
    public final Provider<TutorialConfig> tutorial;

    public TutorialHolderProvider(Provider<Resources> resources, Provider<TutorialConfig> tutorial) {
        this.resources = resources;
        this.tutorial = tutorial;
    }

    @Override
    public TutorialHolder get() {
        // Each get builds a fresh holder with the resources provider's current value, so holders
        // are never shared between callers.
        return new TutorialHolder(resources.get());
    }
}
