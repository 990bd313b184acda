package h.project.base.ui.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import javax.inject.Provider;

/** A screen's view-model factory: the view model comes from the screen's provider. */
public class ViewModelFactory<M extends ViewModel> implements ViewModelProvider.Factory {
    public final Provider<M> viewModel;

    public ViewModelFactory(Provider<M> viewModel) {
        this.viewModel = viewModel;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        return modelClass.cast(viewModel.get());
    }
}
