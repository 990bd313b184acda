/*
 * Wraps a ViewModelProvider over the owner with its default factory. screenModel returns the view
 * model the owner's store already holds for a type, and creates it the first time.
 */
package sources.app.framework.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

/** The screen's view models, as its factory made them. */
public class StateController {
    public final ViewModelProvider viewModels;

    public StateController(ViewModelStoreOwner owner) {
        viewModels = new ViewModelProvider(owner);
    }

    public <VM extends ViewModel> VM screenModel(Class<VM> type) {
        return viewModels.get(type);
    }
}
