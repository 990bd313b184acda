/*
 * Password-reset screen built on BaseFormActivity: the user enters an email, which is validated
 * and sent as a reset request, and a confirmation dialog then finishes the screen with a result.
 * onCreate wires dependencies from the registered UserComponent before the base class runs, and
 * setupViews, getLayoutId and bindViewModel override the base hooks for the layout, view bindings
 * and observers. Edits to the email field are copied into the view model's form, and attemptSend
 * validates and sends that form. The view model's emailError and sent streams drive the field
 * error and the dialog.
 */
package com.norbenor.app.auth.presentation.screens.forgot_password;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.transition.TransitionManager;

import com.google.android.material.textfield.TextInputLayout;
import com.norbenor.tools.routing.navigator.holder.NavigationHolderActivityObserver;
import com.studio.app.auth.R;
import com.studio.app.auth.data.remote.users.UsersSourceFactory;
import com.studio.app.auth.data.sources.dialogs.DialogSourceFactory;
import com.studio.app.auth.di.component.providers.ErrorsNetworkSourceModule;
import com.studio.app.auth.di.component.providers.PasswordAccountModule;
import com.studio.app.auth.di.component.providers.PasswordAuthModule;
import com.studio.app.auth.di.component.providers.PasswordAuthRepoModule;
import com.studio.app.auth.di.component.providers.SourceDialogModule;
import com.studio.app.auth.di.component.providers.SourceUsersModule;
import com.studio.app.auth.ui.screens.forgot.errors.ForgotPasswordErrorMapper;
import com.studio.app.auth.ui.screens.forgot.errors.ForgotPasswordErrorMapperProvider;
import com.studio.app.auth.ui.screens.forgot.factory.ForgotPasswordViewModelFactory;
import com.studio.app.auth.ui.screens.forgot.factory.ForgotPasswordViewModelFactoryProvider;
import com.studio.app.auth.ui.screens.forgot.viewmodel.ForgotPasswordViewModel;
import com.studio.app.auth.ui.screens.forgot.viewmodel.ForgotPasswordViewModelProvider;
import com.studio.app.di.components.user.UserComponent;
import com.studio.core.app.ComponentRegistry;
import com.studio.core.di.components.holder.ComponentHolder;
import com.studio.core.routes.app.ScreenResolver;
import com.studio.core.ui.errors.model.ErrorHandler;
import com.studio.core.ui.errors.model.ErrorInfo;
import com.studio.core.ui.screens.base.helper.ScreenHelper;
import com.studio.core.ui.screens.base.providers.ScreenHelperProvider;
import com.studio.forms.input.TextChangeBinder;
import com.studio.forms.providers.FormErrorMapperProvider;
import com.studio.forms.screens.BaseFormActivity;
import com.studio.forms.screens.errors.FormErrorMapper;
import com.studio.tools.errors.exceptions.ui.MessageException;
import com.studio.tools.navigation.Router;
import com.studio.tools.navigation.activity.di.NavigationObserverProvider;
import com.studio.tools.rx.SchedulersProvider;
import com.studio.tools.rx.SubscriptionManager;
import com.studio.tools.ui.dialogs.message.MessageDialog;
import com.studio.tools.ui.dialogs.message.manager.DialogManager;
import com.studio.tools.ui.utils.keyboard.KeyboardUtils;

import dagger.Lazy;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import h.l.b.e.h0.l_2;

import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public class ForgotPasswordActivity extends BaseFormActivity {

    public EditText emailInput;
    public TextInputLayout emailLayout;

    /**
     * Holds the ForgotPasswordViewModelFactory that bindViewModel passes to obtainViewModel, not a
     * view model.
     */
    public ForgotPasswordViewModelFactory viewModel;
    public DialogManager<MessageDialog> dialogs;
    /**
     * Created on its first get and then cached, through DoubleCheck.lazy; only handleError uses
     * it.
     */
    public Lazy<ForgotPasswordErrorMapper> presenterProvider;

    public static Intent createIntent(Context context) {
        return new Intent(context, ForgotPasswordActivity.class);
    }

    /**
     * Every mapped error is shown as a plain message and counts as handled; a null mapping goes to
     * the shared errorHandler instead.
     */
    @Override
    public boolean handleError(Throwable t) {
        ErrorInfo errorDetails = presenterProvider.get().map(t);
        if (errorDetails != null) {
            showError(new MessageException(errorDetails.message));
            return true;
        }
        return errorHandler.handle(t);
    }

    @Override
    public void setupViews() {
        super.setupViews();
        setupLogo(findViewById(R.id.logo_panel));

        // inputsGroup is the container that showEmailError animates when the error text appears or
        // disappears.
        inputsGroup = (ViewGroup) findViewById(R.id.include_inputs);
        emailInput = (EditText) findViewById(R.id.edit_email);
        emailLayout = (TextInputLayout) findViewById(R.id.input_layout_email);
        l_2.R2(inputStyle, emailLayout, emailInput);

        final ForgotPasswordViewModel formViewModel = viewModels.get(ForgotPasswordViewModel.class);
        // Each text change is written into the form, which attemptSend later validates and sends.
        textChangeBinder.bind(emailInput, charSequence -> onEmailChanged(formViewModel, charSequence));
        emailInput.setOnEditorActionListener((TextView v, int actionId, KeyEvent event) -> {
            // The keyboard's Done action sends just as the button does and consumes the event by
            // returning true; other actions return false and keep their default handling.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                attemptSend();
                return true;
            }
            return false;
        });

        Button sendButton = (Button) findViewById(R.id.btn_send);
        l_2.S2(this, sendButton);
        sendButton.setOnClickListener(view -> attemptSend());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_forgot_password;
    }

    @Override
    public void bindViewModel() {
        super.bindViewModel();

        // The factory builds the ForgotPasswordViewModel that attemptSend later fetches through
        // viewModels.get.
        ForgotPasswordViewModel formViewModel = obtainViewModel(viewModel, ForgotPasswordViewModel.class);

        // emailError values go straight to showEmailError, where a null value clears the field
        // error.
        observe(formViewModel.emailError, this::showEmailError, true);

        // A true value opens the check-email dialog, whose OK button finishes this screen through
        // the router with result code 6785; a false value dismisses any open dialog.
        observe(formViewModel.sent, isSend -> {
            if (isSend) {
                dialogs.with(this)
                        .show(getString(R.string.forgotPassword_checkEmail_title),
                                getString(R.string.forgotPassword_checkEmail_message),
                                getString(R.string.dialog_ok),
                                (dialog, which) -> router.navigator().finishWithResult(6785),
                                null, null);
            } else {
                dialogs.dismiss();
            }
        }, false);
    }

    /**
     * Keeps both the form's email and emailText in step with the field, because attemptSend reads
     * the form rather than the view.
     */
    public void onEmailChanged(ForgotPasswordViewModel formViewModel, String s) {
        formViewModel.form.email = s;
        emailText.setText(s);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Dependencies are wired by hand before the base class sets up the screen.
        UserComponent userComponent = ComponentRegistry.getInstance().getComponent(UserComponent.class);
        if (userComponent == null) {
            throw null;
        }
        ComponentHolder componentHolder = h.e.b.a.a.o0(userComponent, UserComponent.class);
        PasswordAccountModule accountModule = new PasswordAccountModule(userComponent);
        PasswordAuthModule authModule = new PasswordAuthModule(userComponent);
        PasswordAuthRepoModule authRepoModule = new PasswordAuthRepoModule(userComponent);
        Provider presenterFactory = h.e.b.a.a.Z(DoubleCheck.provider(new ScreenHelperProvider(accountModule, authModule, authRepoModule)));
        Provider navigationObserverFactory
                = DoubleCheck.provider(new NavigationObserverProvider(authModule));
        ErrorsNetworkSourceModule errorsNetworkSourceModule = new ErrorsNetworkSourceModule(userComponent);
        Provider errorMapperProvider = h.e.b.a.a.a0(h.e.b.a.a.b0(
                DoubleCheck.provider(new FormErrorMapperProvider(errorsNetworkSourceModule))));
        SourceUsersModule sourceUsersModule = new SourceUsersModule(userComponent);
        Provider userRemoteSourceProvider = DoubleCheck.provider(new UsersSourceFactory(sourceUsersModule));
        SourceDialogModule sourceDialogModule = new SourceDialogModule(userComponent);
        DialogSourceFactory dialogSourceProvider = new DialogSourceFactory(sourceDialogModule);
        Provider formDataProvider = DoubleCheck.provider(new ForgotPasswordViewModelProvider(
                userRemoteSourceProvider,
                (Provider) dialogSourceProvider
        ));

        Provider viewModelFactoryProvider = DoubleCheck.provider(new ForgotPasswordViewModelFactoryProvider(formDataProvider));
        Provider dialogBuilderProvider = h.e.b.a.a.V(componentHolder);

        ForgotPasswordErrorMapperProvider presenterModule = new ForgotPasswordErrorMapperProvider(sourceUsersModule);

        ErrorHandler errorHandler = userComponent.errorHandler();
        l_2.u(errorHandler, "Cannot return null from a non-@Nullable component method");
        this.errorHandler = errorHandler;
        screenHelper = (ScreenHelper) presenterFactory.get();

        // textChangeBinder is created here because setupViews binds the email field through it.
        textChangeBinder = new TextChangeBinder();
        Router router = userComponent.router();
        l_2.u(router, "Cannot return null from a non-@Nullable component method");
        this.router = router;
        navigationObserver = (NavigationHolderActivityObserver) navigationObserverFactory.get();

        ScreenResolver screenResolver = userComponent.screenResolver();
        l_2.u(screenResolver, "Cannot return null from a non-@Nullable component method");
        this.screenResolver = screenResolver;
        // The form error mapper comes from the FormErrorMapperProvider chain built above on the
        // errors network module.
        formErrorMapper = (FormErrorMapper) errorMapperProvider.get();

        viewModel = (ForgotPasswordViewModelFactory) viewModelFactoryProvider.get();
        dialogs = (DialogManager) dialogBuilderProvider.get();
        // The error mapper stays lazy, so it is only built if handleError runs.
        presenterProvider = DoubleCheck.lazy(presenterModule);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Any open dialog is dismissed after the base teardown.
        dialogs.dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The terms text is rebuilt on every onStart from this activity and the router, and
        // LinkMovementMethod lets clickable spans in it respond to taps.
        TextView agreement = (TextView) findViewById(com.terms.ui.R.id.terms_and_policy);
        agreement.setMovementMethod(LinkMovementMethod.getInstance());
        agreement.setText(l_2.h1(this, router));
    }

    public void showEmailError(String errorString) {
        // beginDelayedTransition animates the resulting layout change in inputsGroup; a null
        // message clears the error and disables it, so the error space is removed.
        TransitionManager.beginDelayedTransition(inputsGroup, null);
        emailLayout.setError(errorString);
        emailLayout.setErrorEnabled(errorString != null);
    }

    public final void attemptSend() {
        // The keyboard is hidden even when validation fails, so any field error is left in view.
        KeyboardUtils.hideKeyboard(this);
        final ForgotPasswordViewModel formViewModel = viewModels.get(ForgotPasswordViewModel.class);
        // Only a form that passes the validator is sent; otherwise nothing is subscribed.
        if (formViewModel.validator.validate(formViewModel.form)) {
            SubscriptionManager subscriptions = formViewModel.subscriptions;
            Completable request = formViewModel.interactor.resetPassword(formViewModel.form.getEmail());
            SchedulersProvider schedulers = formViewModel.schedulers;
            Scheduler scheduler = Schedulers.io();
            // A missing schedulers provider aborts with a NullPointerException before the request
            // is subscribed.
            if (schedulers == null) {
                throw null;
            }
            // The reset request is wrapped with withProgress and its completion goes to
            // onSendComplete; no view-model error callback is attached here.
            subscriptions.subscribe(
                    h.e.b.a.a.p0(scheduler, request)
                            .compose(formViewModel.withProgress()),
                    () -> formViewModel.onSendComplete(), null);
        }
    }
}
