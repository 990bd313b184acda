/*
 * Runs the login screen. onCreate builds its own dependency graph from the AppComponent held in
 * ComponentRegistry, fills the public fields, and only then calls the base onCreate and lays out
 * the views. Google sign-in starts from an intent that the view model emits on signInRequests.
 * Facebook sign-in goes through the login button, whose callbacks are bound from
 * facebookLoginConfig. Email sign-in and sign-up open other screens with request code 324. All
 * results come back through onActivityResult. It passes social results to the view model and
 * closes this screen when a child screen reports result code 6785.
 */
package com.norbenor.app.auth.presentation.screens.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.internal.CallbackManagerImpl;
import com.facebook.login.widget.LoginButton;
import com.norbenor.app.common.data.models.data.rest.responces.mapper.UserResponceMapper_Factory;
import com.norbenor.tools.routing.navigator.holder.NavigationHolderActivityObserver;

import app.core.common.di.ComponentRegistry;
import app.core.common.navigation.screens.ScreenRegistry;
import app.core.common.navigation.screens.auth.AuthScreens;
import app.core.common.ui.base.activity.BaseActivity;
import app.core.common.ui.base.activity.delegate.ActivityDelegate;
import app.core.common.ui.base.activity.di.ActivityDelegate_Factory;
import app.core.common.ui.click.SafeClickListener;
import app.core.common.ui.error.handler.ErrorHandler;
import app.core.common.ui.error.handler.ErrorInfo;
import app.core.feature.auth.R;
import app.core.feature.auth.di.component.provision.LoginGetAuthRepository;
import app.core.feature.auth.di.component.provision.LoginGetContext;
import app.core.feature.auth.di.component.provision.LoginGetDialogManager;
import app.core.feature.auth.di.component.provision.LoginGetLogger;
import app.core.feature.auth.di.component.provision.LoginGetPreferences;
import app.core.feature.auth.di.component.provision.LoginGetStringResources;
import app.core.feature.auth.di.component.provision.LoginGetUserCache;
import app.core.feature.auth.di.module.AuthModule;
import app.core.feature.auth.di.module.AuthModule_ProvideSignInClientFactory;
import app.core.feature.auth.di.module.AuthModule_ProvideSignInOptionsFactory;
import app.core.feature.auth.domain.interactor.login.LoginInteractor_Factory;
import app.core.feature.auth.domain.model.login.FacebookLoginConfig;
import app.core.feature.auth.presentation.screen.login.error.LoginErrorMapper;
import app.core.feature.auth.presentation.screen.login.error.LoginErrorMapper_Factory;
import app.core.feature.auth.presentation.screen.login.factory.LoginViewModelFactory;
import app.core.feature.auth.presentation.screen.login.factory.LoginViewModelFactory_Factory;
import app.core.feature.auth.presentation.screen.login.viewmodel.LoginViewModel;
import app.core.feature.auth.presentation.screen.login.viewmodel.LoginViewModel_Factory;
import app.core.feature.auth.social.SocialAuthResult;
import app.core.feature.auth.social.SocialAuthSources_Factory;
import app.core.feature.auth.social.source.impl.facebook.FacebookAuthSource_Factory;
import app.core.feature.auth.social.source.impl.facebook.FacebookCallbackManager_Factory;
import app.core.feature.auth.social.source.impl.google.GoogleAuthSource_Factory;
import app.core.feature.shared.data.repository.user.UserRepository_Factory;
import app.core.feature.shared.di.component.AppComponent;
import app.core.tools.dialogs.model.message.Message;
import app.core.tools.routing.Router;
import app.core.tools.routing.holder.ActivityNavigationHolder;
import app.core.tools.routing.holder.di.NavigationHolderActivityObserver_Factory;
import dagger.Lazy;
import dagger.internal.DoubleCheck;
import h.l.b.e.h0.l_2;
import javax.inject.Provider;

public class LoginActivity extends BaseActivity {

    public LoginViewModelFactory viewModelFactory;
    public NavigationHolderActivityObserver navigationHolderObserver;
    /**
     * The Router taken from the component. Its navigator opens the sign-in and sign-up screens,
     * and onStart also passes it in to build the terms text.
     */
    public Router analytics;
    /**
     * The ScreenRegistry taken from the component. onCreate hands it to the
     * ActivityNavigationHolder.
     */
    public ScreenRegistry appComponent;
    /**
     * DoubleCheck.lazy creates the mapper on the first get() and reuses it afterwards, so no
     * mapper exists until the first error reaches handleError.
     */
    public Lazy<LoginErrorMapper> errorMapperProvider;
    /**
     * Set by bindLoginState and cleared in onDestroy. While it is non-null, the Facebook button
     * has a callback registered that has to be unregistered.
     */
    public FacebookLoginConfig loginState;

    /**
     * Assigned in onCreate before the facebookLoginConfig observer is added, because
     * bindLoginState dereferences it.
     */
    public LoginButton facebookLoginButton;

    public static Intent getStartIntent(Context context) {
        return new Intent(context, LoginActivity.class);
    }

    /**
     * Returns true when the login-specific mapper gives an ErrorInfo and its message is shown. A
     * null ErrorInfo means the mapper has no mapping, so the shared errorHandler set in onCreate
     * decides instead.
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
    public void onCreate(Bundle savedInstanceState) {
        // builds the dependency graph of this screen from the application component
        AppComponent component = ComponentRegistry.getInstance().get(AppComponent.class);
        // Without a registered AppComponent no dependency can be built, so the screen fails at
        // once rather than running with unset fields.
        if (component == null) {
            throw new NullPointerException();
        }
        l_2.p(component, AppComponent.class);
        AuthModule authModule = new AuthModule();
        LoginGetDialogManager dialogManager = new LoginGetDialogManager(component);
        LoginGetLogger logger = new LoginGetLogger(component);
        LoginGetPreferences preferences = new LoginGetPreferences(component);
        // DoubleCheck.provider memoizes, so every get() on this provider yields one
        // ActivityDelegate for this graph.
        Provider activityDelegateProvider = h.e.b.a.a.Z(
                DoubleCheck.provider(new ActivityDelegate_Factory(dialogManager, logger, preferences)));
        Provider navigationObserverProvider =
                DoubleCheck.provider(new NavigationHolderActivityObserver_Factory(logger));
        LoginGetContext appContext = new LoginGetContext(component);
        // The Google sign-in options and client are both built from the application context. The
        // client depends on the options factory.
        AuthModule_ProvideSignInOptionsFactory signInOptions =
                new AuthModule_ProvideSignInOptionsFactory(authModule, appContext);
        AuthModule_ProvideSignInClientFactory signInClient =
                new AuthModule_ProvideSignInClientFactory(authModule, appContext, signInOptions);
        GoogleAuthSource_Factory googleAuthSource = new GoogleAuthSource_Factory(signInClient);
        // The Facebook source is built on the shared INSTANCE callback manager factory.
        FacebookCallbackManager_Factory callbackManager = FacebookCallbackManager_Factory.INSTANCE;
        FacebookAuthSource_Factory facebookAuthSource = new FacebookAuthSource_Factory(callbackManager);
        SocialAuthSources_Factory socialAuthSources =
                new SocialAuthSources_Factory(googleAuthSource, facebookAuthSource);
        LoginGetAuthRepository authRepository = new LoginGetAuthRepository(component);
        LoginGetUserCache userCache = new LoginGetUserCache(component);
        UserResponceMapper_Factory userResponseMapper = UserResponceMapper_Factory.create();
        UserRepository_Factory userRepository = new UserRepository_Factory(userCache, userResponseMapper);
        // facebookAuthSource reaches the interactor twice: once inside socialAuthSources and once
        // as its own argument.
        LoginInteractor_Factory loginInteractor =
                new LoginInteractor_Factory(socialAuthSources, authRepository, userRepository, facebookAuthSource);
        Provider loginViewModel = DoubleCheck.provider(new LoginViewModel_Factory(loginInteractor, logger));
        Provider viewModelFactoryProvider = DoubleCheck.provider(new LoginViewModelFactory_Factory(loginViewModel));
        LoginGetStringResources stringResources = new LoginGetStringResources(component);
        LoginErrorMapper_Factory errorMapperFactory = new LoginErrorMapper_Factory(stringResources);
        ErrorHandler handler = component.errorHandler();
        l_2.u(handler, "Cannot return null from a non-@Nullable component method");
        // All injected fields are assigned before super.onCreate, so they are already set while
        // the base class runs its own onCreate.
        errorHandler = handler;
        activityDelegate = (ActivityDelegate) activityDelegateProvider.get();
        Router router = component.router();
        l_2.u(router, "Cannot return null from a non-@Nullable component method");
        analytics = router;
        navigationHolderObserver = (NavigationHolderActivityObserver) navigationObserverProvider.get();
        viewModelFactory = (LoginViewModelFactory) viewModelFactoryProvider.get();
        ScreenRegistry screenRegistry = component.screenRegistry();
        l_2.u(screenRegistry, "Cannot return null from a non-@Nullable component method");
        appComponent = screenRegistry;
        errorMapperProvider = DoubleCheck.lazy(errorMapperFactory);
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The navigator is set before the observer is added to the lifecycle. This way it is
        // present for the first lifecycle event the observer gets.
        navigationHolderObserver.navigator = new ActivityNavigationHolder(this, appComponent, this);
        getLifecycle().addObserver(navigationHolderObserver);
        setContentView(R.layout.activity_login);

        final View logo = findViewById(R.id.logo_panel);
        final View backButton = findViewById(R.id.back_button);
        l_2.Z2(logo, backButton);

        backButton.setOnClickListener(new SafeClickListener(view -> onBackPressed()));

        ImageView imageView = findViewById(R.id.backgroundGame_imageView);
        l_2.U2(imageView, this, R.drawable.background_game);

        View singInGoogle = findViewById(R.id.btn_sing_in_google);
        singInGoogle.setOnClickListener(this::onGoogleSignInClick);

        facebookLoginButton = findViewById(R.id.button_facebook_login);

        Button signUp = findViewById(R.id.signUp_button);
        signUp.setOnClickListener(v -> onSignUpClick());
        l_2.S2(this, signUp);

        Button signIn = findViewById(R.id.signIn_button);
        signIn.setOnClickListener(v -> onSignInClick());
        l_2.S2(this, signIn);

        // The logo is two tinted drawables stacked in a LayerDrawable. Index 0, the background, is
        // drawn first, and index 1, the logo, is drawn on top.
        Drawable logoBackground = l_2.w1(this, R.drawable.drawable_logo_background, l_2.l1(this));
        Drawable logo2 = l_2.w1(this, R.drawable.drawable_logo, l_2.k1(this));
        Drawable layers[] = new Drawable[2];
        layers[0] = logoBackground;
        layers[1] = logo2;
        LayerDrawable layerDrawable = new LayerDrawable(layers);
        ImageView logoImageView = findViewById(R.id.img_logo);
        logoImageView.setImageDrawable(layerDrawable);

        LoginViewModel viewModel = obtainViewModel(viewModelFactory, LoginViewModel.class);
        // Each sign-in request the view model emits is started with its own request code, so its
        // answer returns to onActivityResult.
        observe(viewModel.signInRequests, event -> startActivityForResult(event.getIntent(), event.getRequestCode()), false);
        // The observer is registered before the next line sets facebookLoginConfig, so that value
        // reaches bindLoginState and wires the Facebook button.
        observe(viewModel.facebookLoginConfig, this::bindLoginState, false);
        viewModel.facebookLoginConfig.setValue(viewModel.socialAuth.getFacebookLoginConfig());
    }

    /**
     * The Facebook callback is unregistered only if bindLoginState ran. The navigation observer
     * added in onCreate is detached after super.onDestroy.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loginState != null) {
            facebookLoginButton.unregisterCallback(loginState.getCallbackManager());
            loginState = null;
        }
        getLifecycle().removeObserver(navigationHolderObserver);
    }

    /**
     * Keeps the config so onDestroy can unregister the same callback manager. Permissions are set
     * on the button before the callback is registered.
     */
    public final void bindLoginState(FacebookLoginConfig loginState) {
        this.loginState = loginState;
        facebookLoginButton.setPermissions(loginState.getPermissions());
        facebookLoginButton.registerCallback(loginState.getCallbackManager(), loginState.getCallback());
    }

    /**
     * Putting the Google request into signInRequests triggers the observer set in onCreate, which
     * starts the sign-in intent for a result.
     */
    public void onGoogleSignInClick(View view) {
        LoginViewModel viewModel = viewModelProvider.get(LoginViewModel.class);
        viewModel.signInRequests.setValue(viewModel.socialAuth.getGoogleSignInRequest());
    }

    public final void onSignUpClick() {
        // Sign-up and sign-in share request code 324, so onActivityResult handles both in one
        // branch.
        analytics.getNavigator().startForResult(324, AuthScreens.SIGN_UP);
    }

    public final void onSignInClick() {
        analytics.getNavigator().startForResult(324, AuthScreens.SIGN_IN);
    }

    /**
     * Dispatches on request code. The Facebook SDK's login request code goes to the Facebook
     * branch, 0 to the Google branch and 324 to the branch for screens opened from here. Any other
     * code goes to the base class.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode() == requestCode) {
            LoginViewModel viewModel = viewModelProvider.get(LoginViewModel.class);
            // The Facebook result is tagged "facebook" and also carries requestCode, while the
            // Google result is tagged "google".
            viewModel.onSocialAuthResult(new SocialAuthResult(data, "facebook", 1, resultCode, requestCode));
        } else if (requestCode == 0) {
            LoginViewModel viewModel = viewModelProvider.get(LoginViewModel.class);
            viewModel.onSocialAuthResult(new SocialAuthResult(data, "google", 0, resultCode));
        } else if (324 == requestCode) {
            // sign in / sign up screens report a finished authorization with this result code
            if (resultCode == 6785) {
                // Example: sign-up finishes with 6785 under request code 324, so this screen sets
                // 6785 for its own caller and finishes. Any other result code under 324 leaves
                // login open.
                setResult(6785);
                finish();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        TextView textView = findViewById(R.id.terms_and_policy);
        // The terms text is rebuilt on every start. LinkMovementMethod lets the links in that text
        // be clicked.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(l_2.h1(this, analytics));
    }
}
