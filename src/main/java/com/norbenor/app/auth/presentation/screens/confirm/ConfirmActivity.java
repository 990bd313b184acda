/*
 * Account-confirmation screen that reads a token from its launching intent, sends it for
 * confirmation as soon as it is created, and shows a spinner until the view model reports a
 * result. onCreate wires every dependency from the registered UserComponent, then builds the views
 * and subscribes the confirmation request. Observers on the view model's confirmed and
 * checkEmailEvent streams switch the screen to a success or failure state or open a dialog.
 * handleError turns mapped errors into a message, a dialog or a resend of the confirmation, and
 * onBackPressed falls back to the start screen when this activity is alone in its task.
 */
package com.norbenor.app.auth.presentation.screens.confirm;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.norbenor.tools.routing.navigator.holder.NavigationHolderActivityObserver;
import com.studio.app.auth.R;
import com.studio.app.auth.data.sources.account.SourceModule;
import com.studio.app.auth.di.component.providers.AccountModule;
import com.studio.app.auth.di.component.providers.AccountNetworkSourceModule;
import com.studio.app.auth.di.component.providers.AccountStorageSourceModule;
import com.studio.app.auth.di.component.providers.AuthModule;
import com.studio.app.auth.di.component.providers.AuthRepoModule;
import com.studio.app.auth.di.component.providers.AuthResourcesModule;
import com.studio.app.auth.ui.screens.confirm.errors.ConfirmErrorMapper;
import com.studio.app.auth.ui.screens.confirm.errors.ConfirmErrorMapperProvider;
import com.studio.app.auth.ui.screens.confirm.factory.ConfirmViewModelFactory;
import com.studio.app.auth.ui.screens.confirm.factory.ConfirmViewModelFactoryProvider;
import com.studio.app.auth.ui.screens.confirm.viewmodel.ConfirmViewModel;
import com.studio.app.auth.ui.screens.confirm.viewmodel.ConfirmViewModelProvider;
import com.studio.app.di.components.user.UserComponent;
import com.studio.core.app.ComponentRegistry;
import com.studio.core.di.components.holder.ComponentHolder;
import com.studio.core.routes.app.ScreenResolver;
import com.studio.core.routes.app.screens.AppScreens;
import com.studio.core.ui.errors.model.ErrorHandler;
import com.studio.core.ui.errors.model.ErrorInfo;
import com.studio.core.ui.screens.base.BaseActivity;
import com.studio.core.ui.screens.base.helper.ScreenHelper;
import com.studio.core.ui.screens.base.providers.ScreenHelperProvider;
import com.studio.core.ui.views.SafeClickListener;
import com.studio.core.ui.views.drawables.MultiColorProgressDrawable;
import com.studio.tools.errors.exceptions.ui.MessageException;
import com.studio.tools.navigation.Router;
import com.studio.tools.navigation.activity.ActivityNavigator;
import com.studio.tools.navigation.activity.di.NavigationObserverProvider;
import com.studio.tools.navigation.navigator.Navigator;
import com.studio.tools.navigation.screens.Screen;
import com.studio.tools.rx.SchedulersProvider;
import com.studio.tools.rx.SubscriptionManager;
import com.studio.tools.ui.dialogs.message.MessageDialog;
import com.studio.tools.ui.dialogs.message.manager.DialogManager;

import dagger.Lazy;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class ConfirmActivity extends BaseActivity {

    public ImageView confirmImage;
    public Button nextButton;
    public TextView statusText;
    public ProgressBar progressBar;

    public Router appRouter;
    public NavigationHolderActivityObserver navigationObserver;
    public ScreenResolver eventLogger;
    /**
     * Factory handed to obtainViewModel; the ConfirmViewModel it creates is fetched again through
     * viewModels.get in handleError and onRetryClicked.
     */
    public ConfirmViewModelFactory viewModelFactory;
    /**
     * Dialog manager shared by the error dialog and the check-email dialog; onDestroy dismisses it
     * after the base teardown.
     */
    public DialogManager<MessageDialog> dialogBuilder;
    /**
     * Wrapped with DoubleCheck.lazy, so the error mapper is built on the first get, which only
     * handleError makes, and then reused.
     */
    public Lazy<ConfirmErrorMapper> presenterProvider;

    /**
     * The token is stored under "token_extra", the same key onCreate reads back with
     * getCharSequenceExtra, so any launch must use this helper or supply that extra.
     */
    public static Intent createIntent(Context context, CharSequence token) {
        return new Intent(context, ConfirmActivity.class)
                .putExtra("token_extra", token);
    }

    /**
     * Returns true once the screen's own mapper recognises the error; a null mapping falls through
     * to the shared errorHandler, whose result is returned.
     */
    @Override
    public boolean handleError(Throwable t) {
        ErrorInfo errorDetails = presenterProvider.get().map(t);
        if (errorDetails != null) {
            // A mapping without a code only shows its message; code is unboxed in the comparisons
            // below, so this null check has to come first.
            if (errorDetails.code == null) {
                showError(new MessageException(errorDetails.message));
            } else if (errorDetails.code == 234) {
                // Code 234 shows the message in a dialog titled with the confirmAccount string,
                // and its OK button leaves through onBackPressed, so a task-root screen still
                // lands on the start screen.
                dialogBuilder.with(this)
                        .show(getString(R.string.confirmAccount),
                                errorDetails.message,
                                getString(R.string.dialog_ok),
                                (dialog, which) -> onBackPressed(),
                                null, null);
            } else if (errorDetails.code == 32) {
                // Code 32 resends the confirmation through the same view model, routing failures
                // to onResendError and completion to onResendComplete.
                final ConfirmViewModel viewModel = viewModels.get(ConfirmViewModel.class);
                SubscriptionManager subscriptions = viewModel.subscriptions;
                Completable resend = viewModel.interactor.resendConfirmation();
                SchedulersProvider schedulers = viewModel.schedulers;
                Scheduler scheduler = Schedulers.io();
                // A missing schedulers provider aborts with a NullPointerException before anything
                // is subscribed.
                if (schedulers == null) {
                    throw null;
                }
                Completable scheduled = h.e.b.a.a.p0(scheduler, resend);
                Consumer<Throwable> onError = error -> viewModel.onResendError(error);
                // doOnError sits before compose, so onResendError sees a failure before it passes
                // through the withProgress transformer.
                subscriptions.subscribe(scheduled.doOnError(onError)
                        .compose(viewModel.withProgress()), () -> viewModel.onResendComplete(), null);
            } else {
                showError(new MessageException(errorDetails.message));
            }
            return true;
        }
        return errorHandler.handle(t);
    }

    /**
     * Bound to the next button only in the failure state; the retry itself is handled by
     * ConfirmViewModel.
     */
    public void onRetryClicked(View view) {
        viewModels.get(ConfirmViewModel.class).retry();
    }

    @Override
    public void onBackPressed() {
        if (isTaskRoot()) {
            super.finish();
            // As the task root there is no screen to return to, so open the start screen.
            Navigator navigator = appRouter.navigator();
            Screen startScreen = AppScreens.START;
            // Emptying the recorded screens before navigateTo leaves START as the only back-stack
            // entry instead of stacking it on stale ones.
            navigator.backStack.screens.clear();
            navigator.navigateTo(startScreen.key, null);
        } else {
            // With screens below it, normal back behaviour applies.
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Dependencies are wired by hand before the base class sets up the screen.
        UserComponent userComponent = ComponentRegistry.getInstance().getComponent(UserComponent.class);
        if (userComponent == null) {
            throw null;
        }
        ComponentHolder componentHolder = h.e.b.a.a.o0(userComponent, UserComponent.class);
        AccountModule accountModule = new AccountModule(userComponent);
        AuthModule authModule = new AuthModule(userComponent);
        AuthRepoModule authRepoModule = new AuthRepoModule(userComponent);
        // DoubleCheck.provider memoises, so each get on these providers returns one shared
        // instance for this activity.
        Provider presenterFactory = h.e.b.a.a.Z(DoubleCheck.provider(new ScreenHelperProvider(accountModule, authModule, authRepoModule)));
        Provider navigationObserverFactory
                = DoubleCheck.provider(new NavigationObserverProvider(authModule));
        AccountNetworkSourceModule accountNetworkSourceModule = new AccountNetworkSourceModule(userComponent);
        AccountStorageSourceModule accountStorageSourceModule = new AccountStorageSourceModule(userComponent);
        // The account source is assembled from the network and storage modules and fed to
        // ConfirmViewModelProvider, whose provider in turn backs the view-model factory.
        SourceModule sourceModule = new SourceModule(accountNetworkSourceModule, accountStorageSourceModule);
        Provider sourceProvider = DoubleCheck.provider(new ConfirmViewModelProvider((Provider) sourceModule));
        Provider viewModelFactoryProvider =
                DoubleCheck.provider(new ConfirmViewModelFactoryProvider(sourceProvider));
        Provider dialogBuilderProvider = h.e.b.a.a.V(componentHolder);
        AuthResourcesModule authResourcesModule = new AuthResourcesModule(userComponent);
        ConfirmErrorMapperProvider presenterProviderModule = new ConfirmErrorMapperProvider(authResourcesModule);
        ErrorHandler errorHandler = userComponent.errorHandler();
        h.l.b.e.h0.l_2.u(errorHandler, "Cannot return null from a non-@Nullable component method");
        this.errorHandler = errorHandler;
        screenHelper = (ScreenHelper) presenterFactory.get();

        Router router = userComponent.router();
        h.l.b.e.h0.l_2.u(router, "Cannot return null from a non-@Nullable component method");
        appRouter = router;
        navigationObserver = (NavigationHolderActivityObserver) navigationObserverFactory.get();

        viewModelFactory = (ConfirmViewModelFactory) viewModelFactoryProvider.get();

        ScreenResolver screenResolver = userComponent.screenResolver();
        h.l.b.e.h0.l_2.u(screenResolver, "Cannot return null from a non-@Nullable component method");
        eventLogger = screenResolver;

        dialogBuilder = (DialogManager) dialogBuilderProvider.get();
        // Kept lazy; the mapper is only created when handleError first needs it.
        presenterProvider = DoubleCheck.lazy(presenterProviderModule);

        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The observer gets its ActivityNavigator before it is added, because addObserver
        // immediately brings a new observer up to the lifecycle state already reached.
        navigationObserver.navigator = new ActivityNavigator(this, eventLogger, this);
        getLifecycle().addObserver(navigationObserver);

        setContentView(R.layout.activity_confirm);

        View logoPanel = findViewById(R.id.logo_panel);
        View backButton = findViewById(R.id.back_button);
        h.l.b.e.h0.l_2.Z2(logoPanel, backButton);

        View.OnClickListener backListener = view -> onBackPressed();
        // The back button also goes through onBackPressed, so the task-root rule applies to it as
        // well as to the system back key.
        backButton.setOnClickListener(new SafeClickListener(backListener));
        h.l.b.e.h0.l_2.U2((ImageView) findViewById(R.id.backgroundGame_imageView),
                this, com.studio.app.design.R.drawable.background_game);

        confirmImage = (ImageView) findViewById(R.id.img_confirm);
        // The confirm icon starts with a yellow tint; the confirmed observer later swaps in a
        // drawable built from the current one with a green or red colour.
        confirmImage.setImageDrawable(h.l.b.e.h0.l_2.w1(
                this,
                R.drawable.ic_confirm_account,
                ContextCompat.getColor(this, R.color.yellow_F7D23E)));

        progressBar = (ProgressBar) findViewById(R.id.progressView);
        // The spinner is visible from the start because the confirmation request is sent further
        // down in this same onCreate.
        progressBar.setVisibility(View.VISIBLE);
        progressBar.setIndeterminateDrawable(
                new MultiColorProgressDrawable(
                        getResources().getIntArray(com.studio.app.design.R.array.google_colors)));

        nextButton = (Button) findViewById(R.id.next_button);
        statusText = (TextView) findViewById(R.id.textView);
        // The result views stay hidden until the confirmed observer reveals them.
        nextButton.setVisibility(View.GONE);
        h.l.b.e.h0.l_2.S2(this, nextButton);
        statusText.setVisibility(View.GONE);

        final ConfirmViewModel viewModel =
                obtainViewModel(viewModelFactory, ConfirmViewModel.class);

        Intent intent = getIntent();
        // If the activity is started without the "token_extra" extra, getCharSequenceExtra returns
        // null and toString throws.
        final String token = intent.getCharSequenceExtra("token_extra").toString();
        SubscriptionManager subscriptions = viewModel.subscriptions;
        // The token is sent on every onCreate call, with the same routing as the resend path in
        // handleError: failures go to onConfirmError and completion goes to onConfirmComplete.
        Completable confirmation = viewModel.interactor.confirmAccount(token);
        SchedulersProvider schedulers = viewModel.schedulers;
        Scheduler scheduler = Schedulers.io();
        if (schedulers == null) {
            throw null;
        }
        Completable scheduled = h.e.b.a.a.p0(scheduler, confirmation);
        Consumer<Throwable> onError = error -> viewModel.onConfirmError(error);
        subscriptions.subscribe(scheduled.doOnError(onError)
                .compose(viewModel.withProgress()), () -> viewModel.onConfirmComplete(), null);

        // A checkEmailEvent opens the sign-up check-email dialog, whose OK button leaves through
        // onBackPressed.
        observe(viewModel.checkEmailEvent, event ->
                dialogBuilder.with(this)
                        .show(getString(R.string.auth_sign_up_checkEmail_title),
                                getString(R.string.auth_sign_up_checkEmail_message),
                                getString(R.string.dialog_ok),
                                (dialog, which) -> onBackPressed(),
                                null, null), false);

        // Either result swaps the spinner for the status text and next button; the boolean then
        // picks the icon colour, the label and the click action.
        observe(viewModel.confirmed, isConfirmed -> {
            statusText.setVisibility(View.VISIBLE);
            nextButton.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);

            if (isConfirmed) {
                confirmImage.setImageDrawable(
                        h.l.b.e.h0.l_2.x1(
                                confirmImage.getDrawable(),
                                ContextCompat.getColor(this, R.color.green_34A350)));
                nextButton.setText(R.string.confirmAccount_exit);
                // Each state replaces the button's listener, so a success after a failure drops
                // the retry action.
                nextButton.setOnClickListener(view -> onBackPressed());
                statusText.setText(R.string.confirmAccount_success);
            } else {
                confirmImage.setImageDrawable(
                        h.l.b.e.h0.l_2.x1(
                                confirmImage.getDrawable(),
                                ContextCompat.getColor(this, R.color.red_a91313)));
                nextButton.setText(R.string.confirmAccount_tryAgain);
                nextButton.setOnClickListener(this::onRetryClicked);
                statusText.setText(R.string.confirmAccount_failure);
            }
        }, false);
    }

    @Override
    public void onDestroy() {
        // Any open dialog is dismissed and the navigation observer detached, undoing the
        // addObserver from onCreate.
        super.onDestroy();
        dialogBuilder.dismiss();
        getLifecycle().removeObserver(navigationObserver);
    }
}
