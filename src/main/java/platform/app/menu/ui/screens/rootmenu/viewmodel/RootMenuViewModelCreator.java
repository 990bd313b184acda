/*
 * Dagger factory: each get() draws a ChangeLogInteractor from the provider and builds a new
 * RootMenuViewModel, whose constructor at once subscribes to the changelog request.
 */
package platform.app.menu.ui.screens.rootmenu.viewmodel;

import dagger.internal.Factory;
import javax.inject.Provider;
import platform.app.menu.features.changelog.domain.interactor.ChangeLogInteractor;

public class RootMenuViewModelCreator implements Factory<RootMenuViewModel> {
    public final Provider<ChangeLogInteractor> interactor;

    public RootMenuViewModelCreator(Provider<ChangeLogInteractor> interactor) {
        this.interactor = interactor;
    }

    @Override
    public RootMenuViewModel get() {
        return new RootMenuViewModel(interactor.get());
    }
}
