/*
 * Hosts the sign-in screen. onCreate wires up the screen's providers by hand and stores the
 * results in fields. initViews binds the email and password inputs so that every keystroke is
 * written into the view model's form, and observeViewModel shows the view model's email and
 * password errors on their input layouts. A sign-in attempt starts from the send button or the
 * keyboard's done action; it validates the form in the activity and only then subscribes to the
 * interactor's sign-in stream, handing the resulting user to the view model. Errors go to a
 * screen-specific mapper first and to the app-wide handler otherwise.
 */
package com.norbenor.app.auth.presentation.screens.signin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.transition.TransitionManager;

import com.core.app.auth.R;
import com.core.app.auth.di.component.provider.SignInAuthApiProvider;
import com.core.app.auth.di.component.provider.SignInContextProvider;
import com.core.app.auth.di.component.provider.SignInErrorLoggerProvider;
import com.core.app.auth.di.component.provider.SignInPreferencesProvider;
import com.core.app.auth.di.component.provider.SignInResourcesProvider;
import com.core.app.auth.di.component.provider.SignInRouterProvider;
import com.core.app.auth.di.component.provider.SignInUserStorageProvider;
import com.core.app.auth.domain.interactor.signin.SignInInteractor_Factory;
import com.core.app.auth.domain.validation.model.AuthForm;
import com.core.app.auth.domain.validation.validator.EmailValidator_Factory;
import com.core.app.auth.domain.validation.validator.SignInValidator;
import com.core.app.auth.domain.validation.validator.SignInValidator_Factory;
import com.core.app.auth.presentation.screens.base.BaseAuthViewModel;
import com.core.app.auth.presentation.screens.signin.error.SignInErrorMapper;
import com.core.app.auth.presentation.screens.signin.error.SignInErrorMapper_Factory;
import com.core.app.auth.presentation.screens.signin.factory.SignInViewModelFactory;
import com.core.app.auth.presentation.screens.signin.factory.SignInViewModelFactory_Factory;
import com.core.app.auth.presentation.screens.signin.viewmodel.SignInViewModel;
import com.core.app.auth.presentation.screens.signin.viewmodel.SignInViewModel_Factory;
import com.core.app.common.data.repository.user.UserRepository_Factory;
import com.core.app.common.di.component.AppComponent;
import com.core.base.di.ComponentStore;
import com.core.base.error.handling.common.ErrorHandler;
import com.core.base.error.handling.common.ErrorInfo;
import com.core.base.error.ui.dialog.injection.ErrorPresenter_Factory;
import com.core.base.error.ui.dialog.presenter.ErrorPresenter;
import com.core.base.tracking.activity.ActivityTracker;
import com.core.tools.message.model.text.TextMessage;
import com.core.tools.routing.Router;
import com.core.tools.routing.navigator.holder.NavigationHolderActivityObserver_Factory;
import com.core.tools.rx.RxSchedulers;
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

public class SignInActivity extends BaseActivity {

    /**
     * Builds an explicit intent with no extras, so a caller only has to supply a context.
     */
    public static Intent getStartIntent(Context context) {
        return new Intent(context, SignInActivity.class);
    }

    /**
     * Set through DoubleCheck.lazy in onCreate, so the mapper is built on the first handleError
     * call and that one instance is reused after that.
     */
    public Lazy<SignInErrorMapper> errorMapperProvider;
    /**
     * Passed to obtainViewModel in observeViewModel; it comes from a memoizing provider, so each
     * onCreate graph yields exactly one factory.
     */
    public SignInViewModelFactory viewModelFactory;

    /**
     * Assigned in initViews. The edit texts feed the view model's form, and the layouts show that
     * form's validation errors.
     */
    public EditText emailEdit;
    public EditText passwordEdit;
    public TextInputLayout emailLayout;
    public TextInputLayout passwordLayout;

    @Override
    public boolean handleError(Throwable throwable) {
        // The mapper gets the first chance at the throwable. A non-null ErrorInfo is shown as a
        // text message and true reports the error as consumed here.
        ErrorInfo authenticationError = errorMapperProvider.get().map(throwable);
        if (authenticationError != null) {
            showMessage(new TextMessage(authenticationError.message));
            return true;
        }
        // A null mapping means the mapper gave no screen-specific result, so the app-wide handler
        // decides what happens and what is returned.
        return errorHandler.handleError(throwable);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sing_in;
    }

    @Override
    public void initViews() {
        super.initViews();
        bindLogoPanel(findViewById(R.id.logo_panel));
        // inputsContainer is the root that showEmailError and showPasswordError animate, so it
        // must be found here before any error can arrive.
        inputsContainer = (ViewGroup) findViewById(R.id.include_inputs);

        emailEdit = (EditText) findViewById(R.id.edit_email);
        passwordEdit = (EditText) findViewById(R.id.edit_password);
        emailLayout = (TextInputLayout) findViewById(R.id.input_layout_email);
        passwordLayout = (TextInputLayout) findViewById(R.id.input_layout_password);

        // The listeners below capture this view model. Each keystroke writes straight into its
        // form, which trySignIn validates later.
        SignInViewModel viewModel = viewModels.get(SignInViewModel.class);
        l_2.R2(textInputHelper, emailLayout, emailEdit);
        l_2.R2(textInputHelper, passwordLayout, passwordEdit);

        // Both inputs push every text change into the form, so the form always holds what is on
        // screen when trySignIn reads it.
        textChangeBinder.bind(emailEdit, value -> updateEmail(viewModel, value));
        textChangeBinder.bind(passwordEdit, value -> updatePassword(viewModel, value));

        // Returning true consumes the done action. Any other action returns false and keeps the
        // keyboard's default handling, such as moving focus.
        passwordEdit.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                trySignIn();
                return true;
            }
            return false;
        });

        Button signInButton = (Button) findViewById(R.id.btn_send);
        l_2.S2(this, signInButton);
        // The button and the done key both call trySignIn, so validation and submission share one
        // path.
        signInButton.setOnClickListener(v -> trySignIn());

        View forgotButton = findViewById(R.id.forgot_password);
        forgotButton.setOnClickListener(v -> {
            // The keyboard is hidden before the view model hears of the click, so it is closed
            // whatever the view model does next.
            KeyboardUtils.hideKeyboard(SignInActivity.this);
            viewModel.onForgotPasswordClicked();
        });
    }

    @Override
    public void observeViewModel() {
        super.observeViewModel();
        // The instance comes from obtainViewModel with the injected factory. Its two error streams
        // drive the show methods, where a null value clears the matching error.
        BaseAuthViewModel viewModel = (SignInViewModel) obtainViewModel(viewModelFactory, SignInViewModel.class);
        observe(viewModel.emailError, this::showEmailError, true);
        observe(viewModel.passwordError, this::showPasswordError, true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Builds the screen's dependency graph and injects it before the activity is created.
        AppComponent appComponent = ComponentStore.getInstance().getComponent(AppComponent.class);
        l_2.p(appComponent, AppComponent.class);
        SignInContextProvider contextProvider = new SignInContextProvider(appComponent);
        SignInRouterProvider routerProvider = new SignInRouterProvider(appComponent);
        SignInErrorLoggerProvider errorLoggerProvider = new SignInErrorLoggerProvider(appComponent);
        // DoubleCheck.provider memoizes, so each wrapped provider returns a single instance within
        // this graph. The graph is rebuilt on every onCreate, so a recreated activity gets new
        // instances.
        Provider errorPresenterProvider = h.e.b.a.a.Z(DoubleCheck.provider(
                new ErrorPresenter_Factory(contextProvider, routerProvider, errorLoggerProvider)));
        Provider navigationObserverProvider = DoubleCheck.provider(new NavigationHolderActivityObserver_Factory(routerProvider));
        SignInPreferencesProvider preferencesProvider = new SignInPreferencesProvider(appComponent);
        Provider activityDelegateProvider = h.e.b.a.a.a0(h.e.b.a.a.b0(DoubleCheck.provider(
                new ActivityDelegate_Factory(preferencesProvider))));
        SignInResourcesProvider resourcesProvider = new SignInResourcesProvider(appComponent);
        Provider emailValidatorProvider = DoubleCheck.provider(new EmailValidator_Factory(resourcesProvider));
        // The email validator is handed into the sign-in validator; trySignIn later reaches it
        // through viewModel.validator.emailValidator.
        Provider validatorProvider = DoubleCheck.provider(new SignInValidator_Factory(resourcesProvider, emailValidatorProvider));
        SignInAuthApiProvider authApiProvider = new SignInAuthApiProvider(appComponent);
        SignInUserStorageProvider userStorageProvider = new SignInUserStorageProvider(appComponent);
        UserResponceMapper_Factory mapperFactory = UserResponceMapper_Factory.create();
        UserRepository_Factory userRepositoryFactory = new UserRepository_Factory(userStorageProvider, mapperFactory);
        // Dagger factories implement Provider, so these raw casts only adapt the declared
        // parameter types.
        SignInInteractor_Factory interactorFactory = new SignInInteractor_Factory(authApiProvider, (Provider) userRepositoryFactory);
        Provider signInViewModelProvider = DoubleCheck.provider(
                new SignInViewModel_Factory(validatorProvider, (Provider) interactorFactory, routerProvider));
        Provider viewModelFactoryProvider = DoubleCheck.provider(new SignInViewModelFactory_Factory(signInViewModelProvider));
        // This factory is not wrapped in a provider here; it is turned into a Lazy at the end of
        // onCreate.
        SignInErrorMapper_Factory errorMapperFactory = new SignInErrorMapper_Factory(resourcesProvider);

        ErrorHandler handler = appComponent.errorHandler();
        l_2.u(handler, "Cannot return null from a non-@Nullable component method");
        // The component's handler, router and tracker are stored in inherited fields. handleError
        // falls back to errorHandler, and onStart passes router along.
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
        viewModelFactory = (SignInViewModelFactory) viewModelFactoryProvider.get();
        errorMapperProvider = DoubleCheck.lazy(errorMapperFactory);

        // Every field above is assigned before super.onCreate runs, so any code in base creation
        // that reads them finds them set.
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The terms view comes from another module's resources. LinkMovementMethod makes links
        // inside its text respond to taps, and the text is set again on each start.
        TextView linkTextView = (TextView) findViewById(com.terms.ui.R.id.terms_and_policy);
        linkTextView.setMovementMethod(LinkMovementMethod.getInstance());
        linkTextView.setText(l_2.h1(this, router));
    }

    public void updateEmail(SignInViewModel viewModel, String email) {
        // Writes directly into the shared form; nothing is validated until trySignIn runs.
        viewModel.form.email = email;
        statusText.setText(email);
    }

    public void updatePassword(SignInViewModel viewModel, String password) {
        viewModel.form.password = password;
    }

    public void showEmailError(String errorText) {
        // A null transition makes TransitionManager use its default, which animates the layout
        // shift when the error row appears or disappears.
        TransitionManager.beginDelayedTransition(inputsContainer, null);
        emailLayout.setError(errorText);
        // A null errorText both clears the message and disables the error area, so the layout
        // collapses back to its plain height.
        emailLayout.setErrorEnabled(errorText != null);
    }

    public void showPasswordError(String errorText) {
        TransitionManager.beginDelayedTransition(inputsContainer, null);
        passwordLayout.setError(errorText);
        passwordLayout.setErrorEnabled(errorText != null);
    }

    public final void trySignIn() {
        // The keyboard is hidden first, so it closes even when validation fails.
        KeyboardUtils.hideKeyboard(this);
        SignInViewModel viewModel = viewModels.get(SignInViewModel.class);
        SignInValidator validator = viewModel.validator;
        AuthForm item = viewModel.form;
        // The password is checked and its error posted (null clears it) before the email check, so
        // the password message is refreshed on every attempt.
        boolean isPasswordValid = validator.isPasswordValid(item.getPassword());
        validator.errors.postPasswordError(isPasswordValid ? null : validator.strings.getString(R.string.invalid_password));
        // The email validator is the first operand of &&, so it runs on every attempt. The request
        // starts only if both checks pass.
        Boolean isValid = validator.emailValidator.validate(item) && isPasswordValid;
        if (isValid) {
            // The interactor stream is moved to the io scheduler and wrapped with the view model's
            // progress transformer. Only a success consumer is given: it casts the emitted user
            // and hands it to onSignedIn. The subscription is kept in viewModel.subscriptions.
            viewModel.subscriptions.subscribe(viewModel.signInInteractor.signIn(viewModel.form)
                    .compose(upstream -> RxSchedulers.applySchedulers(Schedulers.io(), upstream))
                    .compose(viewModel.applyProgress()), user -> viewModel.onSignedIn((LocalUserInfoModel) user));
        }
    }
}
