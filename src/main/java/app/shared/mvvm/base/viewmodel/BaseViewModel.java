package app.shared.mvvm.base.viewmodel;

/** The room service's name for the client's base view model. */
public abstract class BaseViewModel extends core.viewmodel.BaseViewModel {
}
