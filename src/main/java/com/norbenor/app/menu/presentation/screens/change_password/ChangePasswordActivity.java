/*
 * Screen where the user changes their password through three text fields. onCreate assembles its
 * dependencies from the menu component, caching most of them in single-instance providers, and
 * stores them in fields before handing over to the base form activity. initViews copies each
 * field's text into the view model's form, and bindViewModel shows the view model's per-field
 * errors under the matching inputs. Submitting, by button or by the keyboard's done action on the
 * confirmation field, runs attemptChangePassword, which validates the form and only then sends the
 * change request.
 */
package com.norbenor.app.menu.presentation.screens.change_password;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;
import com.norbenor.tools.routing.navigator.holder.NavigationHolderActivityObserver;
import com.project.app.account.R;
import com.project.app.account.password.form.model.PasswordForm;
import com.project.app.account.password.form.validation.PasswordValidator;
import com.project.app.account.password.form.validation.PasswordValidatorFactory;
import com.project.app.injection.components.menu.MenuComponent;
import com.project.app.menu.domain.password.interactor.ChangePasswordInteractor;
import com.project.app.menu.domain.password.interactor.ChangePasswordInteractorFactory;
import com.project.app.menu.injection.components.providers.ChangePasswordAppContextProvider;
import com.project.app.menu.injection.components.providers.ChangePasswordFormSettingsProvider;
import com.project.app.menu.injection.components.providers.ChangePasswordLoggerProvider;
import com.project.app.menu.injection.components.providers.ChangePasswordNavigationHolderProvider;
import com.project.app.menu.injection.components.providers.ChangePasswordRepositoryProvider;
import com.project.app.menu.injection.components.providers.ChangePasswordStringsProvider;
import com.project.app.menu.presentation.password.change.factory.ChangePasswordViewModelFactory;
import com.project.app.menu.presentation.password.change.factory.ChangePasswordViewModelFactorySupplier;
import com.project.app.menu.presentation.password.change.viewmodel.ChangePasswordViewModel;
import com.project.app.menu.presentation.password.change.viewmodel.ChangePasswordViewModelSupplier;
import com.project.app.menu.presentation.profile.errors.PasswordErrorMapper;
import com.project.app.menu.presentation.profile.errors.PasswordErrorMapperFactory;
import com.project.core.injection.ComponentRegistry;
import com.project.core.presentation.errors.handling.ErrorHandler;
import com.project.core.presentation.errors.handling.ErrorMessage;
import com.project.core.presentation.screens.base.delegate.ScreenDelegate;
import com.project.core.presentation.screens.base.factory.ScreenDelegateFactory;
import com.project.core.session.holder.SessionHolder;
import com.project.framework.binding.TextChangesBinder;
import com.project.framework.injection.FormControllerFactory;
import com.project.framework.screens.BaseFormActivity;
import com.project.framework.screens.form.FormController;
import com.project.tools.messages.ui.models.TextMessage;
import com.project.tools.routing.Router;
import com.project.tools.routing.navigator.holder.NavigationHolderActivityObserverFactory;
import com.project.tools.rx.RxSubscriber;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import h.l.b.e.h0.l_2;

import javax.inject.Provider;

import androidx.transition.TransitionManager;

import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public class ChangePasswordActivity extends BaseFormActivity {

    /**
     * Factory that bindViewModel hands to createViewModel to build the ChangePasswordViewModel.
     */
    public ChangePasswordViewModelFactory presenter;
    /**
     * Builds one PasswordErrorMapper on the first get() and reuses it; only onError uses it.
     */
    public Lazy<PasswordErrorMapper> viewModelProvider;

    public TextInputLayout oldPasswordLayout;
    public TextInputLayout newPasswordLayout;
    public TextInputLayout confirmPasswordLayout;
    public EditText oldPasswordEdit;
    public EditText newPasswordEdit;
    public EditText confirmPasswordEdit;

    /**
     * The intent carries no extras, so the screen needs no input from its caller.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, ChangePasswordActivity.class);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Dependencies are wired by hand before the base class creates the screen.
        MenuComponent component = ComponentRegistry.getInstance().getComponent(MenuComponent.class);
        l_2.p(component, MenuComponent.class);
        ChangePasswordAppContextProvider appContextProvider = new ChangePasswordAppContextProvider(component);
        ChangePasswordNavigationHolderProvider navigationHolderProvider = new ChangePasswordNavigationHolderProvider(component);
        ChangePasswordLoggerProvider loggerProvider = new ChangePasswordLoggerProvider(component);
        // DoubleCheck.provider memoises the wrapped factory, so every get() on such a provider
        // returns the same instance for this activity.
        Provider screenDelegateProvider = h.e.b.a.a.Z(DoubleCheck.provider(
                new ScreenDelegateFactory(appContextProvider, navigationHolderProvider, loggerProvider)));
        Provider navigationObserverProvider = DoubleCheck.provider(new NavigationHolderActivityObserverFactory(navigationHolderProvider));
        ChangePasswordFormSettingsProvider formSettingsProvider = new ChangePasswordFormSettingsProvider(component);
        Provider formControllerProvider = h.e.b.a.a.a0(h.e.b.a.a.b0(DoubleCheck.provider(new FormControllerFactory(formSettingsProvider))));
        ChangePasswordStringsProvider stringsProvider = new ChangePasswordStringsProvider(component);
        PasswordErrorMapperFactory errorMapperFactory = new PasswordErrorMapperFactory(stringsProvider);
        ChangePasswordRepositoryProvider repositoryProvider = new ChangePasswordRepositoryProvider(component);
        ChangePasswordInteractorFactory interactorFactory = new ChangePasswordInteractorFactory(repositoryProvider);
        // The validator is memoised too, so anything built from viewModelSupplier that asks for it
        // more than once gets one shared instance.
        Provider validatorProvider = DoubleCheck.provider(new PasswordValidatorFactory(stringsProvider));
        Provider viewModelSupplier = DoubleCheck.provider(
                new ChangePasswordViewModelSupplier(interactorFactory, navigationHolderProvider, validatorProvider));
        Provider viewModelFactoryProvider = DoubleCheck.provider(new ChangePasswordViewModelFactorySupplier(viewModelSupplier));
        ErrorHandler handler = component.getErrorHandler();
        l_2.u(handler, "Cannot return null from a non-@Nullable component method");
        errorHandler = handler;
        screenDelegate = (ScreenDelegate) screenDelegateProvider.get();
        textBinder = new TextChangesBinder();
        Router screenRouter = component.getRouter();
        l_2.u(screenRouter, "Cannot return null from a non-@Nullable component method");
        router = screenRouter;
        navigationObserver = (NavigationHolderActivityObserver) navigationObserverProvider.get();
        SessionHolder holder = component.getSessionHolder();
        l_2.u(holder, "Cannot return null from a non-@Nullable component method");
        sessionHolder = holder;
        formController = (FormController) formControllerProvider.get();
        // DoubleCheck.lazy defers building the mapper until onError first needs it.
        viewModelProvider = DoubleCheck.lazy(errorMapperFactory);
        presenter = (ChangePasswordViewModelFactory) viewModelFactoryProvider.get();
        super.onCreate(bundle);
    }

    @Override
    public boolean onError(Throwable error) {
        // A non-null mapped message is shown as a text message and the error counts as handled; an
        // unmapped error falls through to the shared ErrorHandler, whose result is returned.
        ErrorMessage message = viewModelProvider.get().map(error);
        if (message != null) {
            showMessage(new TextMessage(message.text));
            return true;
        }
        return errorHandler.handle(error);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_password;
    }

    @Override
    public void initViews() {
        super.initViews();

        setLogoPanel(findViewById(R.id.logo_panel));

        inputsContainer = findViewById(R.id.include_inputs);

        oldPasswordLayout = findViewById(R.id.input_layout_old_password);
        newPasswordLayout = findViewById(R.id.input_layout_new_password);
        confirmPasswordLayout = findViewById(R.id.input_layout_confirm_password);

        oldPasswordEdit = findViewById(R.id.edit_old_password);
        newPasswordEdit = findViewById(R.id.edit_new_password);
        confirmPasswordEdit = findViewById(R.id.edit_confirm_password);

        l_2.R2(inputsDecorator, oldPasswordLayout, oldPasswordEdit);
        l_2.R2(inputsDecorator, newPasswordLayout, newPasswordEdit);
        l_2.R2(inputsDecorator, confirmPasswordLayout, confirmPasswordEdit);

        // The lambdas capture this one view model instance, so each text change writes straight
        // into its form; no checking happens until attemptChangePassword.
        ChangePasswordViewModel viewModel = viewModels.get(ChangePasswordViewModel.class);
        textBinder.bind(oldPasswordEdit, text -> onOldPasswordChanged(viewModel, text));
        textBinder.bind(newPasswordEdit, text -> onNewPasswordChanged(viewModel, text));
        textBinder.bind(confirmPasswordEdit, text -> onConfirmPasswordChanged(viewModel, text));

        Button changePasswordButton = findViewById(com.project.app.menu.R.id.btn_change_password);
        l_2.S2(this, changePasswordButton);
        changePasswordButton.setOnClickListener(v -> attemptChangePassword());

        // Done on the last field submits just like the button.
        confirmPasswordEdit.setOnEditorActionListener((v, actionId, event) -> {
            // Returning true consumes the done action; any other action returns false so the
            // keyboard keeps its default behaviour.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                attemptChangePassword();
                return true;
            }
            return false;
        });

    }

    @Override
    public void bindViewModel() {
        super.bindViewModel();
        final ChangePasswordViewModel viewModel = createViewModel(presenter, ChangePasswordViewModel.class);
        // Each error stream drives one input layout; a null value clears that field's error.
        observe(viewModel.oldPasswordError, this::showOldPasswordError, true);
        observe(viewModel.newPasswordError, this::showNewPasswordError, true);
        observe(viewModel.confirmPasswordError, this::showConfirmPasswordError, true);
    }

    /**
     * Handlers only store the raw text; a field never edited keeps whatever value the form already
     * held.
     */
    public void onOldPasswordChanged(ChangePasswordViewModel viewModel, final String text) {
        viewModel.form.oldPassword = text;
    }


    public void onNewPasswordChanged(ChangePasswordViewModel viewModel, final String text) {
        viewModel.form.newPassword = text;
    }

    public void onConfirmPasswordChanged(ChangePasswordViewModel viewModel, final String text) {
        viewModel.form.confirmPassword = text;
    }

    public void showOldPasswordError(String error) {
        // The delayed transition animates the layout change as the error line appears or
        // disappears; a null transition uses the default one. Disabling the error when it is null
        // removes the error space so the inputs close up.
        TransitionManager.beginDelayedTransition(inputsContainer, null);
        oldPasswordLayout.setError(error);
        oldPasswordLayout.setErrorEnabled(error != null);
    }


    public void showNewPasswordError(String error) {
        // Same pattern as showOldPasswordError, for the new-password field.
        TransitionManager.beginDelayedTransition(inputsContainer, null);
        newPasswordLayout.setError(error);
        newPasswordLayout.setErrorEnabled(error != null);
    }

    public void showConfirmPasswordError(String error) {
        // Same pattern as showOldPasswordError, for the confirmation field.
        TransitionManager.beginDelayedTransition(inputsContainer, null);
        confirmPasswordLayout.setError(error);
        confirmPasswordLayout.setErrorEnabled(error != null);
    }

    /**
     * Shared submit entry point for the button and the keyboard's done action.
     */
    public final void attemptChangePassword() {
        ChangePasswordViewModel viewModel = viewModels.get(ChangePasswordViewModel.class);
        PasswordValidator validator = viewModel.validator;
        PasswordForm form = viewModel.form;
        // The new password must differ from the old one, be valid and match its confirmation.
        boolean samePassword = form.oldPassword.equals(form.getNewPassword());
        // Every check runs and pushes either its message or null, so all three fields' errors are
        // refreshed on each attempt, not just the first failing one. Example: old "abc12345" and
        // new "abc12345" make samePassword true, so the invalid_new_password text is shown and no
        // request is made.
        validator.view.showInvalidNewPassword(!samePassword ? null : validator.strings.getString(R.string.invalid_new_password));
        boolean newPasswordValid = validator.isValid(form.getNewPassword());
        validator.view.showInvalidPassword(newPasswordValid ? null : validator.strings.getString(R.string.invalid_password));
        // The confirmation passes only if it is valid on its own and equal to the new password;
        // new "secret1A" with confirmation "secret1B" fails even if both are valid.
        boolean confirmPasswordValid = validator.isValid(form.getConfirmPassword())
                && form.getNewPassword().equals(form.getConfirmPassword());
        validator.view.showInvalidConfirmPassword(confirmPasswordValid ? null : validator.strings.getString(R.string.invalid_confirm_password));
        // The request is sent only when all three checks pass.
        if (!samePassword && newPasswordValid && confirmPasswordValid) {
            RxSubscriber subscriber = viewModel.subscriber;
            ChangePasswordInteractor interactor = viewModel.interactor;
            PasswordForm currentForm = viewModel.form;
            // The confirmation is sent as the new password; the checks above guarantee it equals
            // the new password here.
            Completable completable = interactor.changePassword(currentForm.oldPassword, currentForm.getConfirmPassword());
            Scheduler scheduler = Schedulers.io();
            // The request is built with the io scheduler and wrapped by the view model's progress
            // transformer; on completion onPasswordChanged runs, and no error callback is passed.
            subscriber.subscribe(h.e.b.a.a.p0(scheduler, completable).compose(viewModel.progressTransformer()),
                    () -> viewModel.onPasswordChanged(), null);
        }
    }
}
