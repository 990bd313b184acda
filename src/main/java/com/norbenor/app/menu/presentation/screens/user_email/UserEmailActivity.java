/*
 * Email entry form screen built on BaseFormActivity. onCreate assembles its dependencies by hand
 * from the AppComponent, fills the inherited and own fields, then calls super.onCreate. initViews
 * wires the email field, send button and keyboard Done action. Typing is copied into the view
 * model's form and the preview text, and submitEmail validates the form and sends the update
 * through the view model's repository. observeViewModel pushes the view model's email, error and
 * check-email dialog state back into the views, and handleError tries an EmailErrorMapper before
 * the shared error handler.
 */
package com.norbenor.app.menu.presentation.screens.user_email;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;
import com.norbenor.tools.routing.navigator.holder.NavigationHolderActivityObserver;

import platform.app.auth.data.repository.factory.AuthRepositoryFactory;
import platform.app.menu.R;
import platform.app.menu.data.repository.factory.EmailInteractorFactory;
import platform.app.menu.di.component.dependencies.UserEmailAuthDependency;
import platform.app.menu.di.component.dependencies.UserEmailErrorsDependency;
import platform.app.menu.di.component.dependencies.UserEmailKeyboardDependency;
import platform.app.menu.di.component.dependencies.UserEmailResourcesDependency;
import platform.app.menu.di.component.dependencies.UserEmailRouterDependency;
import platform.app.menu.di.component.dependencies.UserEmailSchedulersDependency;
import platform.app.menu.di.component.dependencies.UserEmailUserDependency;
import platform.app.menu.ui.errors.mapper.EmailErrorMapper;
import platform.app.menu.ui.errors.mapper.EmailErrorMapperFactory;
import platform.app.menu.ui.screens.useremail.factory.UserEmailViewModelFactory;
import platform.app.menu.ui.screens.useremail.factory.UserEmailViewModelFactoryCreator;
import platform.app.menu.ui.screens.useremail.viewmodel.UserEmailViewModel;
import platform.app.menu.ui.screens.useremail.viewmodel.UserEmailViewModelCreator;
import platform.app.shared.di.component.AppComponent;
import platform.core.injection.ComponentStore;
import platform.core.presentation.activity.base.factory.ScreenHelperFactory;
import platform.core.presentation.activity.base.helper.ScreenHelper;
import platform.core.presentation.errors.handling.ErrorHandler;
import platform.core.presentation.errors.handling.ErrorResolution;
import platform.core.settings.model.AppSettings;
import platform.core.ui.dialogs.di.DialogsModule;
import platform.forms.activity.BaseFormActivity;
import platform.forms.activity.keyboard.KeyboardController;
import platform.forms.factory.KeyboardControllerFactory;
import platform.forms.text.TextChangeBinder;
import platform.tools.android.dialogs.base.DialogBuilder;
import platform.tools.android.dialogs.base.manager.DialogManager;
import platform.tools.android.input.keyboard.KeyboardUtils;
import platform.tools.navigation.Analytics;
import platform.tools.navigation.android.observers.ActivityObserverFactory;
import platform.tools.rx.RxSubscriber;
import platform.tools.screen.contracts.messages.ErrorMessage;
import h.l.b.e.h0.l_2;

import androidx.transition.TransitionManager;

import dagger.Lazy;
import dagger.internal.DoubleCheck;

import io.reactivex.Completable;
import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Экран ввода Email
 */
public class UserEmailActivity extends BaseFormActivity {

    /**
     * Lazily yields the EmailErrorMapper that handleError uses; it is built on the first get and
     * reused after that.
     */
    public Lazy<EmailErrorMapper> viewModelProvider;

    /**
     * Shows the check-email alert; it is dismissed when that flag turns false and again in
     * onDestroy.
     */
    public DialogManager<DialogBuilder> dialogs;

    /**
     * Used only by observeViewModel to obtain the UserEmailViewModel.
     */
    public UserEmailViewModelFactory viewModelFactory;

    public EditText emailInput;

    public TextInputLayout emailLayout;

    public static Intent newIntent(Context context) {
        return new Intent(context, UserEmailActivity.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_email;
    }

    @Override
    public boolean handleError(Throwable error) {
        ErrorResolution errorHandlerResult = viewModelProvider.get().map(error);
        if (errorHandlerResult != null) {
            showMessage(new ErrorMessage(errorHandlerResult.message));
            return true;
        }
        return errorHandler.handleError(error);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppComponent appComponent = ComponentStore.getInstance().getComponent(AppComponent.class);
        // h.e.b.a.a.o0 takes the component and its class and returns the DialogsModule from which
        // the dialog manager provider is later made.
        DialogsModule dialogsModule = h.e.b.a.a.o0(appComponent, AppComponent.class);
        UserEmailResourcesDependency resourcesDependency = new UserEmailResourcesDependency(appComponent);
        UserEmailRouterDependency routerDependency = new UserEmailRouterDependency(appComponent);
        UserEmailErrorsDependency errorsDependency = new UserEmailErrorsDependency(appComponent);
        Provider screenHelperProvider = h.e.b.a.a.Z(DoubleCheck.provider(
                new ScreenHelperFactory(resourcesDependency, routerDependency, errorsDependency)));
        Provider navigationObserverProvider = DoubleCheck.provider(new ActivityObserverFactory(routerDependency));
        UserEmailKeyboardDependency keyboardDependency = new UserEmailKeyboardDependency(appComponent);
        Provider keyboardControllerProvider = h.e.b.a.a.a0(h.e.b.a.a.b0(
                DoubleCheck.provider(new KeyboardControllerFactory(keyboardDependency))));
        UserEmailUserDependency userDependency = new UserEmailUserDependency(appComponent);
        EmailInteractorFactory emailInteractorFactory = new EmailInteractorFactory(userDependency);
        UserEmailSchedulersDependency schedulersDependency = new UserEmailSchedulersDependency(appComponent);
        UserEmailAuthDependency authDependency = new UserEmailAuthDependency(appComponent);
        Provider authRepositoryProvider = DoubleCheck.provider(new AuthRepositoryFactory(authDependency));
        // The email interactor factory is passed as a raw Provider, along with the router,
        // schedulers and the cached auth repository provider.
        Provider viewModelSource = DoubleCheck.provider(new UserEmailViewModelCreator(
                (Provider) emailInteractorFactory, routerDependency, schedulersDependency, authRepositoryProvider));
        Provider viewModelFactorySource = DoubleCheck.provider(new UserEmailViewModelFactoryCreator(viewModelSource));
        EmailErrorMapperFactory errorMapperFactory = new EmailErrorMapperFactory(authDependency);
        Provider dialogManagerProvider = h.e.b.a.a.V(dialogsModule);
        ErrorHandler componentErrorHandler = appComponent.errorHandler();
        l_2.u(componentErrorHandler, "Cannot return null from a non-@Nullable component method");
        errorHandler = componentErrorHandler;
        screenHelper = (ScreenHelper) screenHelperProvider.get();
        // A fresh binder for each activity instance; initViews binds the email field through it.
        textChangeBinder = new TextChangeBinder();
        Analytics componentAnalytics = appComponent.analytics();
        l_2.u(componentAnalytics, "Cannot return null from a non-@Nullable component method");
        analytics = componentAnalytics;
        navigationObserver = (NavigationHolderActivityObserver) navigationObserverProvider.get();
        AppSettings appSettings = appComponent.settings();
        l_2.u(appSettings, "Cannot return null from a non-@Nullable component method");
        settings = appSettings;
        keyboardController = (KeyboardController) keyboardControllerProvider.get();
        viewModelFactory = (UserEmailViewModelFactory) viewModelFactorySource.get();
        // The mapper is not built here; DoubleCheck.lazy defers it to the first handleError call.
        viewModelProvider = DoubleCheck.lazy(errorMapperFactory);
        dialogs = (DialogManager) dialogManagerProvider.get();

        // All fields, inherited ones included, are set before the base class onCreate runs.
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after base teardown, dismissing through the dialog manager this screen used for its
        // alert.
        dialogs.dismiss();
    }

    @Override
    public void initViews() {
        super.initViews();
        setupLogo(findViewById(R.id.logo_panel));

        // Fetched once and captured by the text change callback, so every edit writes to this same
        // view model's form.
        UserEmailViewModel viewModel = viewModels.get(UserEmailViewModel.class);

        inputsContainer = findViewById(R.id.include_inputs);
        emailInput = findViewById(R.id.edit_email);
        emailLayout = findViewById(R.id.input_layout_email);
        l_2.R2(scrollView, emailLayout, emailInput);

        // On focus, asks to show the field's full rectangle, from 0,0 to its width and height in
        // its own coordinates, so the whole field scrolls into view and not just the cursor.
        emailInput.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                emailInput.requestRectangleOnScreen(new Rect(0, 0, emailInput.getWidth(), emailInput.getHeight()));
            }
        });

        // Each text change writes to form.email and mirrors the text into the preview.
        textChangeBinder.bind(emailInput, (text) -> onEmailChanged(viewModel, text));
        Button sendButton = findViewById(R.id.btn_send);
        l_2.S2(this, sendButton);
        // The button and the keyboard Done action both go through submitEmail.
        sendButton.setOnClickListener(v -> submitEmail());

        emailInput.setOnEditorActionListener((v, actionId, event) -> {
            // Other editor actions return false, so their default handling still runs.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                submitEmail();
                return true;
            }
            return false;
        });
    }

    @Override
    public void observeViewModel() {
        super.observeViewModel();

        UserEmailViewModel viewModel = obtainViewModel(viewModelFactory, UserEmailViewModel.class);

        // The view model's email value refills the field with the cursor at the end.
        observe(viewModel.email, this::setEmailText, false);
        observe(viewModel.emailError, this::showEmailError, true);

        // true opens an alert with the check-email title, message and OK button, and tapping OK
        // logs action 6785; false dismisses through the dialog manager.
        observe(viewModel.checkEmailDialogVisible, show -> {
            if (show) {
                dialogs.with(this)
                        .showAlert(
                                getString(platform.app.auth.R.string.auth_sign_up_checkEmail_title),
                                getString(platform.app.auth.R.string.auth_sign_up_checkEmail_message),
                                getString(platform.app.auth.R.string.dialog_ok),
                                (dialog, which) -> analytics.tracker().logAction(6785),
                                null,
                                null);
            } else {
                dialogs.dismiss();
            }
        }, false);
    }

    /**
     * Stores the raw text in the form without validating it; validation happens only in
     * submitEmail.
     */
    public void onEmailChanged(UserEmailViewModel viewModel, String newValue) {
        viewModel.form.email = newValue;
        previewText.setText(newValue);
    }

    public final void submitEmail() {
        // The keyboard is hidden before validation, so it closes even when the form is rejected.
        KeyboardUtils.hide(this);
        UserEmailViewModel viewModel = viewModels.get(UserEmailViewModel.class);
        // A rejected form sends nothing.
        if (viewModel.validator.validate(viewModel.form)) {
            // When the entered email equals viewModel.email.getValue(), the session's email verification
            // state is reset before the update is sent.
            if (viewModel.email.getValue() != null && viewModel.email.getValue().equals(viewModel.form.getEmail())) {
                viewModel.session.emailVerification().reset();
            }
            RxSubscriber subscriber = viewModel.subscriber;
            Completable emailUpdate = viewModel.userRepository.updateEmail(viewModel.form.getEmail());
            Scheduler token = viewModel.tokenProvider.getToken();
            // h.e.b.a.a.p0 combines the token scheduler with the update, and the view model's
            // progress transformer is applied. onEmailSent runs only when the update completes.
            subscriber.subscribe(
                    h.e.b.a.a.p0(token, emailUpdate).compose(viewModel.progressTransformer()),
                    () -> viewModel.onEmailSent(),
                    null);
        }
    }

    public final void setEmailText(String email) {
        emailInput.setText(email);
        emailInput.setSelection(email.length());
    }

    public void showEmailError(String emailError) {
        // The error change on inputsContainer is animated. A null error clears the message and
        // turns the error state off; any other string shows it and turns it on.
        TransitionManager.beginDelayedTransition(inputsContainer, null);
        emailLayout.setError(emailError);
        emailLayout.setErrorEnabled(emailError != null);
    }

}
