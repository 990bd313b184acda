package org.project.app.common.di.component;

import com.norbenor.app.common.works.LoadResourcesWorker;

import app.game.GameRepository;
import io.reactivex.Scheduler;

import java.util.List;

import org.project.app.game.creator.data.mapper.RequestMapper;
import org.project.app.game.creator.domain.launcher.GameLauncher;
import org.project.base.domain.usecase.resources.loader.ResourcesHelper;
import org.project.base.presentation.lifecycle.component.ScreenComponentTracker;
import org.project.base.res.manager.ResourceManager;
import org.project.tools.routing.ProgressController;

/** The application component as the game creator and the resources worker read it (Injector). */
public interface AppComponent extends h.project.app.injection.components.application.AppComponent {
    ScreenComponentTracker componentTracker();

    ResourceManager resourceManager();

    ProgressController progressController();

    GameLauncher gameLauncher();

    Scheduler scheduler();

    GameRepository gameRepository();

    RequestMapper requestMapper();

    /** The names of the resource packs the game plays with. */
    List<String> gameResources();

    ResourcesHelper resourcesHelper();

    void inject(LoadResourcesWorker worker);

    /** The Glide subcomponent (AppComponentImpl.GlideComponentImpl). */
    Object glideComponent();
}
