/*
 * Hosts the sign-up screen, with the same flow as sign-in plus two more inputs, name and password
 * confirmation. onCreate wires up the providers, including a dialog manager, and stores them in
 * fields. initViews binds four inputs into the view model's form, and observeViewModel maps four
 * error streams onto their input layouts and a flag stream onto a check-email dialog. trySignUp
 * validates the form in the activity and, only when every check passes, subscribes to the
 * interactor's sign-up stream and passes the resulting user to the view model. Errors go to a
 * screen-specific mapper first and to the app-wide handler otherwise.
 */
package com.norbenor.app.auth.presentation.screens.singup;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.transition.TransitionManager;

import com.core.app.auth.R;
import com.core.app.auth.di.component.provider.SignUpAuthApiProvider;
import com.core.app.auth.di.component.provider.SignUpContextProvider;
import com.core.app.auth.di.component.provider.SignUpErrorLoggerProvider;
import com.core.app.auth.di.component.provider.SignUpPreferencesProvider;
import com.core.app.auth.di.component.provider.SignUpResourcesProvider;
import com.core.app.auth.di.component.provider.SignUpRouterProvider;
import com.core.app.auth.di.component.provider.SignUpUserStorageProvider;
import com.core.app.auth.domain.interactor.signup.SignUpInteractor_Factory;
import com.core.app.auth.domain.validation.model.AuthForm;
import com.core.app.auth.domain.validation.validator.EmailValidator_Factory;
import com.core.app.auth.domain.validation.validator.NameValidator_Factory;
import com.core.app.auth.domain.validation.validator.SignUpValidator;
import com.core.app.auth.domain.validation.validator.SignUpValidator_Factory;
import com.core.app.auth.presentation.screens.signup.error.SignUpErrorMapper;
import com.core.app.auth.presentation.screens.signup.error.SignUpErrorMapper_Factory;
import com.core.app.auth.presentation.screens.signup.factory.SignUpViewModelFactory;
import com.core.app.auth.presentation.screens.signup.factory.SignUpViewModelFactory_Factory;
import com.core.app.auth.presentation.screens.signup.viewmodel.SignUpViewModel;
import com.core.app.auth.presentation.screens.signup.viewmodel.SignUpViewModel_Factory;
import com.core.app.common.data.repository.user.UserRepository_Factory;
import com.core.app.common.di.component.AppComponent;
import com.core.base.di.ComponentStore;
import com.core.base.error.handling.common.ErrorHandler;
import com.core.base.error.handling.common.ErrorInfo;
import com.core.base.error.ui.dialog.injection.ErrorPresenter_Factory;
import com.core.base.error.ui.dialog.presenter.ErrorPresenter;
import com.core.base.tracking.activity.ActivityTracker;
import com.core.base.ui.dialogs.module.DialogModule;
import com.core.tools.message.model.text.TextMessage;
import com.core.tools.routing.Router;
import com.core.tools.routing.navigator.holder.NavigationHolderActivityObserver_Factory;
import com.core.tools.rx.RxSchedulers;
import com.core.tools.view.dialog.builder.DialogFactory;
import com.core.tools.view.dialog.builder.manager.DialogManager;
import com.core.tools.view.utils.keyboard.KeyboardUtils;
import com.core.ui.activity.BaseActivity;
import com.core.ui.activity.delegate.ActivityDelegate;
import com.core.ui.injection.ActivityDelegate_Factory;
import com.core.ui.text.TextChangeBinder;
import com.google.android.material.textfield.TextInputLayout;
import com.norbenor.app.common.data.models.data.rest.responces.mapper.UserResponceMapper_Factory;
import com.norbenor.base.data.entities.models.LocalUserInfoModel;
import com.norbenor.tools.routing.navigator.holder.NavigationHolderActivityObserver;

import dagger.Lazy;
import dagger.internal.DoubleCheck;

import h.l.b.e.h0.l_2;

import io.reactivex.schedulers.Schedulers;

import javax.inject.Provider;

public class SignUpActivity extends BaseActivity {

    /**
     * Builds an explicit intent with no extras, so the screen needs no launch arguments.
     */
    public static Intent getStartIntent(Context context) {
        return new Intent(context, SignUpActivity.class);
    }

    /**
     * Set through DoubleCheck.lazy in onCreate, so the mapper is built on first use in handleError
     * and then reused.
     */
    public Lazy<SignUpErrorMapper> errorMapperProvider;
    /**
     * Attached to this activity each time the check-email dialog is shown, and also used to
     * dismiss it when the flag turns false.
     */
    public DialogManager<DialogFactory> dialogManager;
    /**
     * Passed to obtainViewModel; taken from a memoizing provider, so one factory exists per
     * onCreate graph.
     */
    public SignUpViewModelFactory viewModelFactory;

    public EditText emailEdit;
    public EditText passwordEdit;
    public TextInputLayout emailLayout;
    public TextInputLayout passwordLayout;
    /**
     * The confirm-password and name layouts are kept as fields because their show methods need
     * them; their edit texts stay local to initViews.
     */
    public TextInputLayout confirmPasswordLayout;
    public TextInputLayout nameLayout;

    @Override
    public boolean handleError(Throwable throwable) {
        // A non-null ErrorInfo from the screen mapper is shown as a text message and the error
        // counts as consumed (true).
        ErrorInfo authenticationError = errorMapperProvider.get().map(throwable);
        if (authenticationError != null) {
            showMessage(new TextMessage(authenticationError.message));
            return true;
        }
        // A null mapping leaves the decision, and the returned value, to the app-wide handler.
        return errorHandler.handleError(throwable);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sing_up;
    }

    @Override
    public void initViews() {
        super.initViews();
        bindLogoPanel(findViewById(R.id.logo_panel));
        // inputsContainer is the root that the four show-error methods animate, so it is found
        // before any error stream is observed.
        inputsContainer = (ViewGroup) findViewById(R.id.include_inputs);

        emailEdit = (EditText) findViewById(R.id.edit_email);
        passwordEdit = (EditText) findViewById(R.id.edit_password);
        emailLayout = (TextInputLayout) findViewById(R.id.input_layout_email);
        passwordLayout = (TextInputLayout) findViewById(R.id.input_layout_password);
        confirmPasswordLayout = (TextInputLayout) findViewById(R.id.input_layout_confirm_password);
        // The confirm edit text is only needed to bind its text and its done action below, so it
        // is not kept as a field.
        EditText confirmPasswordEdit = (EditText) findViewById(R.id.edit_comfirm_password);
        nameLayout = (TextInputLayout) findViewById(R.id.input_layout_name);

        // This view model is captured by all four text listeners, which write into its form.
        SignUpViewModel viewModel = viewModels.get(SignUpViewModel.class);

        EditText nameEdit = (EditText) findViewById(R.id.edit_name);
        l_2.R2(textInputHelper, nameLayout, nameEdit);
        l_2.R2(textInputHelper, emailLayout, emailEdit);
        l_2.R2(textInputHelper, passwordLayout, passwordEdit);
        l_2.R2(textInputHelper, confirmPasswordLayout, confirmPasswordEdit);

        // Each input keeps one form field up to date, so trySignUp always validates what is on
        // screen.
        textChangeBinder.bind(nameEdit, value -> updateName(viewModel, value));
        textChangeBinder.bind(emailEdit, value -> updateEmail(viewModel, value));
        textChangeBinder.bind(passwordEdit, value -> updatePassword(viewModel, value));
        textChangeBinder.bind(confirmPasswordEdit, value -> updateConfirmPassword(viewModel, value));

        Button signUpButton = (Button) findViewById(R.id.btn_sing_up);
        l_2.S2(this, signUpButton);
        // The button and the done key on the confirmation field both go through trySignUp.
        signUpButton.setOnClickListener(v -> trySignUp());

        // Done on the confirmation field, the last input, submits the form. Other actions return
        // false and keep the keyboard's default handling.
        confirmPasswordEdit.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                trySignUp();
                return true;
            }
            return false;
        });
    }

    @Override
    public void observeViewModel() {
        super.observeViewModel();
        // The view model from obtainViewModel feeds four error streams; a null value from any of
        // them clears that field's error.
        SignUpViewModel viewModel = obtainViewModel(viewModelFactory, SignUpViewModel.class);
        observe(viewModel.nameError, this::showNameError, true);
        observe(viewModel.emailError, this::showEmailError, true);
        observe(viewModel.passwordError, this::showPasswordError, true);
        observe(viewModel.confirmPasswordError, this::showConfirmPasswordError, true);
        // Observed with false as the last argument, unlike the error streams. A true flag shows
        // the dialog, and a false flag dismisses whatever dialog the manager holds.
        observe(viewModel.showCheckEmailDialog, checkEmail -> {
            if (checkEmail) {
                // Fills the dialog with a title, a message and an OK button; pressing OK calls the
                // router navigator's close. The three trailing nulls leave the other dialog
                // options unset.
                dialogManager.attach(this).showMessageDialog(
                        getString(R.string.auth_sign_up_checkEmail_title),
                        getString(R.string.auth_sign_up_checkEmail_message),
                        getString(R.string.dialog_ok),
                        (dialog, which) -> router.navigator().close(6785),
                        null,
                        null
                );
            } else {
                dialogManager.dismiss();
            }
        }, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Builds the screen's dependency graph and injects it before the activity is created.
        AppComponent appComponent = ComponentStore.getInstance().getComponent(AppComponent.class);
        // The DialogModule obtained here is used later to build the dialog manager provider.
        DialogModule dialogModule = h.e.b.a.a.o0(appComponent, AppComponent.class);
        SignUpContextProvider contextProvider = new SignUpContextProvider(appComponent);
        SignUpRouterProvider routerProvider = new SignUpRouterProvider(appComponent);
        SignUpErrorLoggerProvider errorLoggerProvider = new SignUpErrorLoggerProvider(appComponent);
        Provider errorPresenterProvider = h.e.b.a.a.Z(DoubleCheck.provider(
                new ErrorPresenter_Factory(contextProvider, routerProvider, errorLoggerProvider)));
        Provider navigationObserverProvider = DoubleCheck.provider(new NavigationHolderActivityObserver_Factory(routerProvider));
        SignUpPreferencesProvider preferencesProvider = new SignUpPreferencesProvider(appComponent);
        Provider activityDelegateProvider = h.e.b.a.a.a0(h.e.b.a.a.b0(DoubleCheck.provider(
                new ActivityDelegate_Factory(preferencesProvider))));
        SignUpResourcesProvider resourcesProvider = new SignUpResourcesProvider(appComponent);
        // The name and email validators are built separately and both handed to the sign-up
        // validator; trySignUp reaches them through its nameValidator and emailValidator fields.
        Provider nameValidatorProvider = DoubleCheck.provider(new NameValidator_Factory(resourcesProvider));
        Provider emailValidatorProvider = DoubleCheck.provider(new EmailValidator_Factory(resourcesProvider));
        Provider validatorProvider = DoubleCheck.provider(
                new SignUpValidator_Factory(resourcesProvider, nameValidatorProvider, emailValidatorProvider));
        SignUpAuthApiProvider authApiProvider = new SignUpAuthApiProvider(appComponent);
        SignUpUserStorageProvider userStorageProvider = new SignUpUserStorageProvider(appComponent);
        UserResponceMapper_Factory mapperFactory = UserResponceMapper_Factory.create();
        UserRepository_Factory userRepositoryFactory = new UserRepository_Factory(userStorageProvider, mapperFactory);
        SignUpInteractor_Factory interactorFactory = new SignUpInteractor_Factory(authApiProvider, (Provider) userRepositoryFactory);
        // Unlike sign-in, this view model factory receives no router provider, only the validator
        // and the interactor.
        Provider signUpViewModelProvider = DoubleCheck.provider(
                new SignUpViewModel_Factory(validatorProvider, (Provider) interactorFactory));
        Provider viewModelFactoryProvider = DoubleCheck.provider(new SignUpViewModelFactory_Factory(signUpViewModelProvider));
        SignUpErrorMapper_Factory errorMapperFactory = new SignUpErrorMapper_Factory(resourcesProvider);
        // The dialog manager provider comes from the DialogModule obtained at the start of
        // onCreate and is read once, at the end of the field assignments.
        Provider dialogManagerProvider = h.e.b.a.a.V(dialogModule);

        // The component's handler, router and tracker fill inherited fields. handleError falls
        // back to errorHandler, and the dialog's OK action uses router.
        ErrorHandler handler = appComponent.errorHandler();
        l_2.u(handler, "Cannot return null from a non-@Nullable component method");
        errorHandler = handler;
        errorPresenter = (ErrorPresenter) errorPresenterProvider.get();
        textChangeBinder = new TextChangeBinder();
        Router appRouter = appComponent.router();
        l_2.u(appRouter, "Cannot return null from a non-@Nullable component method");
        router = appRouter;
        navigationHolderObserver = (NavigationHolderActivityObserver) navigationObserverProvider.get();
        ActivityTracker tracker = appComponent.activityTracker();
        l_2.u(tracker, "Cannot return null from a non-@Nullable component method");
        activityTracker = tracker;
        activityDelegate = (ActivityDelegate) activityDelegateProvider.get();
        viewModelFactory = (SignUpViewModelFactory) viewModelFactoryProvider.get();
        errorMapperProvider = DoubleCheck.lazy(errorMapperFactory);
        dialogManager = (DialogManager) dialogManagerProvider.get();

        // All injected fields, including the dialog manager, are assigned before super.onCreate is
        // called.
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The terms view comes from another module's resources. LinkMovementMethod makes its links
        // respond to taps, and its text is set again every time the screen starts.
        TextView linkTextView = (TextView) findViewById(com.terms.ui.R.id.terms_and_policy);
        linkTextView.setMovementMethod(LinkMovementMethod.getInstance());
        linkTextView.setText(l_2.h1(this, router));
    }

    public void updateName(SignUpViewModel viewModel, String name) {
        // Writes into the shared form with no validation; checks happen only in trySignUp.
        viewModel.form.name = name;
        statusText.setText(name);
    }

    public void updateEmail(SignUpViewModel viewModel, String email) {
        viewModel.form.email = email;
        statusText.setText(email);
    }

    public void updatePassword(SignUpViewModel viewModel, String password) {
        // The password and its confirmation are stored in separate fields so that trySignUp can
        // compare the two strings.
        viewModel.form.password = password;
    }

    public void updateConfirmPassword(SignUpViewModel viewModel, String confirmPassword) {
        viewModel.form.confirmPassword = confirmPassword;
    }

    public void showNameError(String errorText) {
        // With a null transition the default one animates the row change; a null errorText clears
        // the message and disables the error area.
        TransitionManager.beginDelayedTransition(inputsContainer, null);
        nameLayout.setError(errorText);
        nameLayout.setErrorEnabled(errorText != null);
    }

    public void showEmailError(String errorText) {
        TransitionManager.beginDelayedTransition(inputsContainer, null);
        emailLayout.setError(errorText);
        emailLayout.setErrorEnabled(errorText != null);
    }

    public void showPasswordError(String errorText) {
        TransitionManager.beginDelayedTransition(inputsContainer, null);
        passwordLayout.setError(errorText);
        passwordLayout.setErrorEnabled(errorText != null);
    }

    public void showConfirmPasswordError(String errorText) {
        // Same pattern as the other show methods, applied to the confirmation layout.
        TransitionManager.beginDelayedTransition(inputsContainer, null);
        confirmPasswordLayout.setError(errorText);
        confirmPasswordLayout.setErrorEnabled(errorText != null);
    }

    public final void trySignUp() {
        // Validation runs in the activity against the view model's own validator and form, and
        // posts each error through validator.errors.
        SignUpViewModel viewModel = viewModels.get(SignUpViewModel.class);
        SignUpValidator validator = viewModel.validator;
        AuthForm item = viewModel.form;
        // The password and confirmation are checked and their errors posted (null clears them)
        // before name and email, so both messages refresh on every attempt.
        boolean isPasswordValid = validator.isPasswordValid(item.getPassword());
        validator.errors.postPasswordError(isPasswordValid ? null : validator.strings.getString(R.string.invalid_password));
        boolean isConfirmPasswordFormatValid = validator.isPasswordValid(item.getConfirmPassword());
        // The confirmation passes only when it is itself a valid password and equal to the
        // password. For example, two values that each pass the format check but differ by one
        // character give false here and post invalid_confirm_password.
        boolean isConfirmPasswordValid = isConfirmPasswordFormatValid && item.getPassword().equals(item.getConfirmPassword());
        validator.errors.postConfirmPasswordError(isConfirmPasswordValid ? null : validator.strings.getString(R.string.invalid_confirm_password));
        // Because && short-circuits, the email validator is called only when the name validator
        // returns true. The request starts only if all four checks pass.
        Boolean isValid = validator.nameValidator.validate(item) && validator.emailValidator.validate(item)
                && isPasswordValid && isConfirmPasswordValid;
        if (isValid) {
            // The interactor stream runs on the io scheduler with the view model's progress
            // transformer. Its success consumer casts the user and calls onSignedUp, and the
            // subscription is held in viewModel.subscriptions.
            viewModel.subscriptions.subscribe(viewModel.signUpInteractor.signUp(viewModel.form)
                    .compose(upstream -> RxSchedulers.applySchedulers(Schedulers.io(), upstream))
                    .compose(viewModel.applyProgress()), user -> viewModel.onSignedUp((LocalUserInfoModel) user));
        }
        // The keyboard is hidden after validation and any subscription, whether the form passed or
        // not.
        KeyboardUtils.hideKeyboard(this);
    }
}
