/*
 * Screen for editing the user's name. onCreate builds its collaborators by hand from the
 * application component, and initViews and observeViewModel override base-class hooks that wire
 * the widgets and the view model. The name from the view model's nameInfoState fills the text
 * field. Each edit is written back into the view model's screenState and the title. Messages from
 * validateErrorState appear on the input layout. The send button and the keyboard's Done action
 * both run submit, which validates the name and then either goes back or sends an update. Request
 * failures reach handleError.
 */
package com.norbenor.app.menu.presentation.screens.user_name;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;
import com.norbenor.tools.routing.navigator.holder.NavigationHolderActivityObserver;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import h.l.b.e.h0.l_2;
import javax.inject.Provider;
import sources.app.client.core.injection.component.AppComponent;
import sources.app.client.data.user.repository.local.UserRepositorySource;
import sources.app.client.menu.R;
import sources.app.client.menu.domain.user.interactor.UserInteractorSource;
import sources.app.client.menu.injection.component.provision.ContextProvision;
import sources.app.client.menu.injection.component.provision.DelegatesProvision;
import sources.app.client.menu.injection.component.provision.ErrorMessagesProvision;
import sources.app.client.menu.injection.component.provision.ResourcesProvision;
import sources.app.client.menu.injection.component.provision.RouterProvision;
import sources.app.client.menu.injection.component.provision.UserDataProvision;
import sources.app.client.menu.presentation.errors.mapper.ErrorMapper;
import sources.app.client.menu.presentation.errors.mapper.ErrorMapperSource;
import sources.app.client.menu.presentation.screens.username.factory.UserNameViewModelFactory;
import sources.app.client.menu.presentation.screens.username.factory.UserNameViewModelFactorySource;
import sources.app.client.menu.presentation.screens.username.viewmodel.UserNameViewModel;
import sources.app.client.menu.presentation.screens.username.viewmodel.UserNameViewModelSource;
import sources.app.common.errors.handling.model.ErrorHandler;
import sources.app.common.errors.handling.model.ErrorInfo;
import sources.app.common.errors.presentation.renderer.injection.ErrorRendererSource;
import sources.app.common.errors.presentation.renderer.view.ErrorRenderer;
import sources.app.common.injection.ComponentRegistry;
import sources.app.common.tracking.screen.ScreenTracker;
import sources.app.framework.binding.TextBinder;
import sources.app.framework.injection.ActivityDelegateSource;
import sources.app.framework.ui.BaseActivity;
import sources.app.framework.ui.delegate.ActivityDelegate;
import sources.app.tools.messages.model.text.TextMessage;
import sources.app.tools.navigation.Navigator;
import sources.app.tools.navigation.holder.injection.NavigationHolderActivityObserverSource;
import sources.app.tools.requests.RequestHandler;
import sources.app.tools.ui.keyboard.utils.KeyboardUtils;
import sources.support.build.outline.OutlineSupport;

import androidx.transition.TransitionManager;

import io.reactivex.Completable;
import io.reactivex.Scheduler;

public class UserNameActivity extends BaseActivity {

    /**
     * Builds an explicit intent for this activity; it carries no extras, so the screen takes its
     * data only from the view model.
     */
    public static Intent getStartIntent(Context context) {
        return new Intent(context, UserNameActivity.class);
    }

    /**
     * Set in onCreate from a memoizing provider and read in observeViewModel to obtain the
     * UserNameViewModel.
     */
    public UserNameViewModelFactory viewModelFactory;
    /**
     * Wrapped with DoubleCheck.lazy, so the ErrorMapper is built on the first handleError call and
     * the same instance is reused after that.
     */
    public Lazy<ErrorMapper> renderErrorMapper;
    public TextInputLayout userNameInputLayout;
    public EditText userNameEditText;

    @Override
    public boolean handleError(Throwable e) {
        // The screen-specific mapper is tried first; a non-null ErrorInfo means it recognized the
        // error.
        ErrorInfo errorInfo = renderErrorMapper.get().mapError(e);

        if (errorInfo != null) {
            // A recognized error is shown as a plain text message, and returning true reports it
            // as handled.
            showMessage(new TextMessage(errorInfo.message));
            return true;
        }
        // Errors the mapper returns null for are passed to the shared app-wide handler, whose
        // result is returned as is.
        return errorHandler.handle(e);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_name;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Builds this screen's dependencies from the application component
        AppComponent appComponent = ComponentRegistry.getInstance().getComponent(AppComponent.class);
        // A missing AppComponent stops creation at once, before any provider is built from it.
        if (appComponent == null) {
            throw new NullPointerException();
        }
        l_2.p(appComponent, AppComponent.class);
        ContextProvision contextProvision = new ContextProvision(appComponent);
        RouterProvision routerProvision = new RouterProvision(appComponent);
        ErrorMessagesProvision errorMessagesProvision = new ErrorMessagesProvision(appComponent);
        // DoubleCheck.provider memoizes each source, so every get on these providers returns a
        // single instance for this activity.
        Provider errorRendererProvider = OutlineSupport.scopedErrorRenderer(DoubleCheck.provider(
                new ErrorRendererSource(contextProvision, routerProvision, errorMessagesProvision)));
        Provider navigationObserverProvider = DoubleCheck.provider(
                new NavigationHolderActivityObserverSource(routerProvision));
        DelegatesProvision delegatesProvision = new DelegatesProvision(appComponent);
        Provider activityDelegateProvider = OutlineSupport.scopedActivityDelegate(OutlineSupport.scopedDelegateSource(
                DoubleCheck.provider(new ActivityDelegateSource(delegatesProvision))));
        UserDataProvision userDataProvision = new UserDataProvision(appComponent);
        UserInteractorSource userInteractorSource = new UserInteractorSource(userDataProvision);
        ResourcesProvision resourcesProvision = new ResourcesProvision(appComponent);
        Provider userRepositoryProvider = DoubleCheck.provider(new UserRepositorySource(resourcesProvision));
        // The view model source gets the interactor, the router and the memoized user repository;
        // the factory below wraps this single memoized view model provider.
        Provider viewModelProvider = DoubleCheck.provider(
                new UserNameViewModelSource(userInteractorSource, routerProvision, userRepositoryProvider));
        Provider viewModelFactoryProvider = DoubleCheck.provider(new UserNameViewModelFactorySource(viewModelProvider));
        ErrorMapperSource errorMapperSource = new ErrorMapperSource(resourcesProvision);
        // Each component accessor result is checked with a message before it is stored in the
        // base-class field.
        ErrorHandler handler = appComponent.errorHandler();
        l_2.u(handler, "Cannot return null from a non-@Nullable component method");
        errorHandler = handler;
        errorRenderer = (ErrorRenderer) errorRendererProvider.get();
        textBinder = new TextBinder();
        Navigator appNavigator = appComponent.navigator();
        l_2.u(appNavigator, "Cannot return null from a non-@Nullable component method");
        navigator = appNavigator;
        navigationObserver = (NavigationHolderActivityObserver) navigationObserverProvider.get();
        ScreenTracker tracker = appComponent.screenTracker();
        l_2.u(tracker, "Cannot return null from a non-@Nullable component method");
        screenTracker = tracker;
        activityDelegate = (ActivityDelegate) activityDelegateProvider.get();
        viewModelFactory = (UserNameViewModelFactory) viewModelFactoryProvider.get();
        renderErrorMapper = DoubleCheck.lazy(errorMapperSource);
        // Every injected field is assigned before super.onCreate is called, so any use of them
        // from the base class's onCreate finds them set.
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initViews() {
        super.initViews();
        initLogoPanel(findViewById(R.id.logo_panel));
        includeViews = findViewById(R.id.include_inputs);
        userNameInputLayout = findViewById(R.id.input_layout_user_name);
        userNameEditText = findViewById(R.id.edit_user_name);
        // The logo panel and includeViews are looked up first; showError animates includeViews
        // later.
        l_2.R2(focusHelper, userNameInputLayout, userNameEditText);

        // Each text change goes to onNameTextChanged, which keeps the view model's
        // screenState.name equal to the field's contents.
        textBinder.bind(userNameEditText, this::onNameTextChanged);

        Button continueButton = findViewById(R.id.btn_send);
        l_2.S2(this, continueButton);

        // The button and the Done action below share submit, so both paths run the same checks.
        continueButton.setOnClickListener(view -> {
            submit();
        });

        userNameEditText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                submit();
                return true;
            }
            // Returning false for other IME actions leaves them to the default editor handling.
            return false;
        });
    }

    public final void submit() {
        // The keyboard is hidden before validation, so it closes even when the name is rejected.
        KeyboardUtils.hideKeyboard(this);
        UserNameViewModel viewModel = stateController.screenModel(UserNameViewModel.class);
        // Nothing is sent unless the validator accepts screenState; any error display is left to
        // validateErrorState.
        if (viewModel.nameValidator.isValid(viewModel.screenState)) {
            // If the typed name equals the current nameInfoState value, the screen just navigates
            // back and skips the request; for example, opening with the stored name and pressing
            // send without editing makes no network call.
            if (viewModel.nameInfoState.getValue() != null && viewModel.nameInfoState.getValue().equals(viewModel.screenState.name)) {
                viewModel.router.navigation().back();
                return;
            }
            RequestHandler requestHandler = viewModel.connectionRequestHandler;
            Completable request = viewModel.userController.updateUserName(viewModel.screenState.name);
            Scheduler scheduler = viewModel.schedulers.background();
            // The update Completable is subscribed on the background scheduler and composed with
            // the view model's progress transformer; on completion onNameSaved runs.
            requestHandler.execute(
                    OutlineSupport.subscribeOnScheduler(scheduler, request)
                    .compose(viewModel.withProgress()),
                    () -> viewModel.onNameSaved(),
                    null);
        }
    }

    @Override
    public void observeViewModel() {
        super.observeViewModel();
        // The view model comes from viewModelFactory, so it is the single instance built in
        // onCreate.
        UserNameViewModel viewModel = obtainViewModel(viewModelFactory, UserNameViewModel.class);
        // nameInfoState fills the text field; validateErrorState drives the input layout's error
        // line.
        observe(viewModel.nameInfoState, this::setNameText, false);
        observe(viewModel.validateErrorState, this::showError, true);
    }

    public final void setNameText(String name) {
        userNameEditText.setText(name);
        // The cursor is placed after the last character, so a name of length 5 puts the selection
        // at index 5.
        userNameEditText.setSelection(name.length());
    }

    public void showError(String error) {
        // The delayed transition animates the layout change caused by showing or hiding the error
        // line.
        TransitionManager.beginDelayedTransition(includeViews, null);
        userNameInputLayout.setError(error);
        // A null error clears the message and also turns off the error state, so the space
        // reserved for it goes away.
        userNameInputLayout.setErrorEnabled(error != null);
    }

    public void onNameTextChanged(String s) {
        // The view model's screenState is the copy that submit validates and sends, so it must
        // follow every edit.
        stateController.screenModel(UserNameViewModel.class).screenState.name = s;
        // The title mirrors the text as it is typed.
        titleTextView.setText(s);
    }
}
