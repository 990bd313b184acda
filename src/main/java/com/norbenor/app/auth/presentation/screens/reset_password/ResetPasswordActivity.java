/*
 * Runs the password reset form on top of BaseFormActivity. onCreate builds the screen's
 * dependencies from the AppComponent before calling the base onCreate. initViews, getLayoutResId
 * and observeViewModel are its overrides of the base class hooks. Each edit of the two password
 * fields is copied into the view model's PasswordForm. submitNewPassword validates that form,
 * records an error for each field on validator.errors, and only when both fields pass sends the
 * token from the start intent with the new password to the reset interactor.
 */
package com.norbenor.app.auth.presentation.screens.reset_password;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.transition.TransitionManager;

import com.google.android.material.textfield.TextInputLayout;
import com.norbenor.tools.routing.navigator.holder.NavigationHolderActivityObserver;

import app.core.common.di.ComponentRegistry;
import app.core.common.navigation.screens.ScreenRegistry;
import app.core.common.navigation.screens.main.MainScreens;
import app.core.common.ui.base.activity.delegate.ActivityDelegate;
import app.core.common.ui.base.activity.di.ActivityDelegate_Factory;
import app.core.common.ui.error.handler.ErrorHandler;
import app.core.common.ui.error.handler.ErrorInfo;
import app.core.feature.auth.R;
import app.core.feature.auth.di.component.provision.ResetPasswordGetAuthRepository;
import app.core.feature.auth.di.component.provision.ResetPasswordGetDialogManager;
import app.core.feature.auth.di.component.provision.ResetPasswordGetLogger;
import app.core.feature.auth.di.component.provision.ResetPasswordGetPreferences;
import app.core.feature.auth.di.component.provision.ResetPasswordGetStringResources;
import app.core.feature.auth.di.component.provision.ResetPasswordGetThemeSettings;
import app.core.feature.auth.domain.interactor.password.ResetPasswordInteractor_Factory;
import app.core.feature.auth.domain.model.password.PasswordForm;
import app.core.feature.auth.domain.model.validation.PasswordValidator;
import app.core.feature.auth.domain.model.validation.PasswordValidator_Factory;
import app.core.feature.auth.presentation.screen.reset.error.ResetPasswordErrorMapper;
import app.core.feature.auth.presentation.screen.reset.error.ResetPasswordErrorMapper_Factory;
import app.core.feature.auth.presentation.screen.reset.factory.ResetPasswordViewModelFactory;
import app.core.feature.auth.presentation.screen.reset.factory.ResetPasswordViewModelFactory_Factory;
import app.core.feature.auth.presentation.screen.reset.viewmodel.ResetPasswordViewModel;
import app.core.feature.auth.presentation.screen.reset.viewmodel.ResetPasswordViewModel_Factory;
import app.core.feature.shared.di.component.AppComponent;
import app.core.forms.activity.BaseFormActivity;
import app.core.forms.activity.decor.FormDecorator;
import app.core.forms.di.FormDecorator_Factory;
import app.core.forms.input.TextChangeBinder;
import app.core.tools.dialogs.model.message.Message;
import app.core.tools.routing.Router;
import app.core.tools.routing.holder.di.NavigationHolderActivityObserver_Factory;
import app.core.tools.routing.screen.Screen;
import app.core.tools.routing.stack.Navigator;
import app.core.tools.rx.RxDisposer;
import app.core.tools.ui.keyboard.util.KeyboardUtils;
import dagger.Lazy;
import dagger.internal.DoubleCheck;
import h.l.b.e.h0.l_2;
import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;
import javax.inject.Provider;

public class ResetPasswordActivity extends BaseFormActivity {

    /**
     * The key under which getStartIntent stores the reset token. submitNewPassword reads it back
     * as a CharSequence.
     */
    public static final String TOKEN_EXTRA = "token_extra";
    public ResetPasswordViewModelFactory viewModelFactory;

    public TextInputLayout passwordLayout;
    public TextInputLayout confirmPasswordLayout;
    public EditText passwordEditText;
    /**
     * Created on the first get() and reused afterwards, so the mapper exists only once an error is
     * handled.
     */
    public Lazy<ResetPasswordErrorMapper> errorMapperProvider;

    public static Intent getStartIntent(Context context, CharSequence token) {
        Intent intent = new Intent(context, ResetPasswordActivity.class);
        intent.putExtra(TOKEN_EXTRA, token);
        return intent;
    }

    /**
     * A non-null ErrorInfo from the reset-specific mapper is shown as a message and counts as
     * handled. Otherwise the shared errorHandler decides.
     */
    @Override
    public boolean handleError(Throwable throwable) {
        ErrorInfo errorInfo = errorMapperProvider.get().map(throwable);
        if (errorInfo != null) {
            showMessage(new Message(errorInfo.message));
            return true;
        } else {
            return errorHandler.handleError(throwable);
        }
    }

    @Override
    public void initViews() {
        // The base setup runs first. inputsContainer has to be assigned here because both error
        // methods animate it.
        super.initViews();
        final View logo = findViewById(R.id.logo_panel);
        setupLogoPanel(logo);

        inputsContainer = findViewById(R.id.include_inputs);

        passwordEditText = findViewById(R.id.edit_password);
        passwordLayout = findViewById(R.id.input_layout_password);

        EditText confirmPasswordEditText = findViewById(R.id.edit_comfirm_password);
        confirmPasswordLayout = findViewById(R.id.input_layout_confirm_password);

        l_2.R2(scrollContainer, confirmPasswordLayout, confirmPasswordEditText);

        // One view model instance is captured by both change lambdas, so both fields fill the same
        // form.
        ResetPasswordViewModel viewModel = viewModelProvider.get(ResetPasswordViewModel.class);
        // Both fields write straight into viewModel.form.
        textChangeBinder.bind(passwordEditText, value -> onPasswordChanged(viewModel, value));
        textChangeBinder.bind(confirmPasswordEditText, value -> onConfirmPasswordChanged(viewModel, value));

        // Pressing Done on the confirmation field submits just like the button does. Any other IME
        // action returns false and keeps its default handling.
        confirmPasswordEditText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                submitNewPassword();
                return true;
            }
            return false;
        });

        Button resetPassword = findViewById(R.id.btn_set_password);
        l_2.S2(this, resetPassword);
        resetPassword.setOnClickListener(v -> submitNewPassword());
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_new_password;
    }

    @Override
    public void observeViewModel() {
        super.observeViewModel();
        // viewModelFactory is set in onCreate before super.onCreate, so it is ready here. Each
        // error value is shown on its own field.
        ResetPasswordViewModel viewModel = obtainViewModel(viewModelFactory, ResetPasswordViewModel.class);
        observe(viewModel.passwordError, this::showPasswordError, true);
        observe(viewModel.confirmPasswordError, this::showConfirmPasswordError, true);
    }

    public void onPasswordChanged(ResetPasswordViewModel viewModel, String value) {
        viewModel.form.password = value;
    }

    public void onConfirmPasswordChanged(ResetPasswordViewModel viewModel, String value) {
        viewModel.form.confirmPassword = value;
    }

    @Override
    public void onBackPressed() {
        // When this screen is alone in its task, back does not just close it. The entry screen is
        // opened first, so the user lands there.
        if (isTaskRoot()) {
            // nothing to go back to: open the entry screen as a fresh history
            Navigator navigator = router.getNavigator();
            Screen screen = MainScreens.ENTRY;
            // The history is emptied before navigating, so the entry route becomes its only
            // screen.
            navigator.history.screens.clear();
            navigator.navigateTo(screen.route, null);
            super.finish();
        } else {
            super.onBackPressed();
        }
    }

    public void showPasswordError(String error) {
        // The delayed transition animates the error row appearing or disappearing. A null error
        // clears the text and also turns the error area off.
        TransitionManager.beginDelayedTransition(inputsContainer, null);
        passwordLayout.setError(error);
        passwordLayout.setErrorEnabled(error != null);
    }

    public void showConfirmPasswordError(String error) {
        TransitionManager.beginDelayedTransition(inputsContainer, null);
        confirmPasswordLayout.setError(error);
        confirmPasswordLayout.setErrorEnabled(error != null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // builds the dependency graph of this screen from the application component
        AppComponent component = ComponentRegistry.getInstance().get(AppComponent.class);
        // Without a registered AppComponent nothing below can be built, so the screen fails
        // immediately.
        if (component == null) {
            throw new NullPointerException();
        }
        l_2.p(component, AppComponent.class);
        ResetPasswordGetDialogManager dialogManager = new ResetPasswordGetDialogManager(component);
        ResetPasswordGetLogger logger = new ResetPasswordGetLogger(component);
        ResetPasswordGetPreferences preferences = new ResetPasswordGetPreferences(component);
        Provider activityDelegateProvider = h.e.b.a.a.Z(
                DoubleCheck.provider(new ActivityDelegate_Factory(dialogManager, logger, preferences)));
        Provider navigationObserverProvider =
                DoubleCheck.provider(new NavigationHolderActivityObserver_Factory(logger));
        ResetPasswordGetThemeSettings themeSettings = new ResetPasswordGetThemeSettings(component);
        // The FormDecorator provider is memoized by DoubleCheck, so one decorator serves this
        // graph.
        Provider formDecoratorProvider = h.e.b.a.a.a0(h.e.b.a.a.b0(
                DoubleCheck.provider(new FormDecorator_Factory(themeSettings))));
        ResetPasswordGetStringResources stringResources = new ResetPasswordGetStringResources(component);
        // The validator is memoized, and the view model receives that single instance through this
        // provider.
        Provider validatorProvider = DoubleCheck.provider(new PasswordValidator_Factory(stringResources));
        ResetPasswordGetAuthRepository authRepository = new ResetPasswordGetAuthRepository(component);
        ResetPasswordInteractor_Factory interactor = new ResetPasswordInteractor_Factory(authRepository);
        Provider resetViewModel = DoubleCheck.provider(
                new ResetPasswordViewModel_Factory(logger, validatorProvider, interactor));
        Provider viewModelFactoryProvider =
                DoubleCheck.provider(new ResetPasswordViewModelFactory_Factory(resetViewModel));
        ResetPasswordErrorMapper_Factory errorMapperFactory = new ResetPasswordErrorMapper_Factory(stringResources);
        ErrorHandler handler = component.errorHandler();
        l_2.u(handler, "Cannot return null from a non-@Nullable component method");
        errorHandler = handler;
        activityDelegate = (ActivityDelegate) activityDelegateProvider.get();
        // TextChangeBinder is created directly here rather than through the graph.
        textChangeBinder = new TextChangeBinder();
        Router appRouter = component.router();
        l_2.u(appRouter, "Cannot return null from a non-@Nullable component method");
        router = appRouter;
        navigationObserver = (NavigationHolderActivityObserver) navigationObserverProvider.get();
        ScreenRegistry registry = component.screenRegistry();
        l_2.u(registry, "Cannot return null from a non-@Nullable component method");
        screenRegistry = registry;
        formDecorator = (FormDecorator) formDecoratorProvider.get();
        viewModelFactory = (ResetPasswordViewModelFactory) viewModelFactoryProvider.get();
        errorMapperProvider = DoubleCheck.lazy(errorMapperFactory);
        // Every field, including textChangeBinder and viewModelFactory used by initViews and
        // observeViewModel, is set before super.onCreate runs.
        super.onCreate(savedInstanceState);
    }

    public final void submitNewPassword() {
        // to close the keyboard if it is opened
        KeyboardUtils.hideKeyboard(this);

        ResetPasswordViewModel viewModel = viewModelProvider.get(ResetPasswordViewModel.class);
        // The token is read from the start intent only at submit time.
        CharSequence token = getIntent().getCharSequenceExtra(TOKEN_EXTRA);
        PasswordValidator validator = viewModel.validator;
        PasswordForm form = viewModel.form;
        // Both fields are checked on every submit, so both error values are refreshed together and
        // a fixed field loses its old error.
        boolean passwordValid = validator.isValid(form.getPassword());
        validator.errors.setPasswordError(passwordValid
                ? null : validator.strings.getString(R.string.invalid_password));
        // isValid runs first, so equals is reached only when the confirmation passes on its own.
        // Example: if "abc12345" passes isValid but the confirmation is "abc1234", passwordValid
        // is true and confirmPasswordValid is false, so only the confirmation error is set and
        // nothing is sent.
        boolean confirmPasswordValid = validator.isValid(form.getConfirmPassword())
                && form.getPassword().equals(form.getConfirmPassword());
        validator.errors.setConfirmPasswordError(confirmPasswordValid
                ? null : validator.strings.getString(R.string.invalid_confirm_password));
        if (passwordValid && confirmPasswordValid) {
            RxDisposer disposer = viewModel.disposer;
            Completable request = viewModel.interactor.resetPassword(token.toString(), viewModel.form.getPassword());
            Scheduler scheduler = Schedulers.io();
            // The request is combined with the io scheduler and composed with withProgress. The
            // view model's disposer holds the subscription, and onPasswordReset runs when it
            // completes.
            disposer.subscribe(h.e.b.a.a.p0(scheduler, request).compose(viewModel.withProgress()),
                    () -> viewModel.onPasswordReset(), null);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The terms text is rebuilt on every start, and LinkMovementMethod makes its links
        // clickable.
        TextView textView = findViewById(R.id.terms_and_policy);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(l_2.h1(this, router));
    }
}
