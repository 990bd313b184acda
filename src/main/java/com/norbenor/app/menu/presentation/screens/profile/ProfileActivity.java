/*
 * Profile screen showing the user's avatar, name and, for email accounts, email and a
 * change-password link, with a button that signs in or out depending on the session. onCreate
 * wires dependencies by hand from the menu component, sets up the full-screen layout and
 * navigator, attaches click listeners and then observes the view model's user and session-button
 * streams. bindUser re-applies the whole view state on each user emission, choosing which optional
 * rows to show. The navigation observer added to the lifecycle in onCreate is removed, and the
 * dialog manager released, in onDestroy.
 */
package com.norbenor.app.menu.presentation.screens.profile;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.textfield.TextInputEditText;
import com.norbenor.base.data.entities.models.LocalUserInfoModel;
import com.norbenor.game.common.presentation.ui.views.users.UserInfoView;
import com.norbenor.tools.routing.navigator.holder.NavigationHolderActivityObserver;
import com.project.app.injection.components.menu.MenuComponent;
import com.project.app.menu.R;
import com.project.app.menu.injection.components.providers.ProfileAppContextProvider;
import com.project.app.menu.injection.components.providers.ProfileAvatarLoaderProvider;
import com.project.app.menu.injection.components.providers.ProfileLoggerProvider;
import com.project.app.menu.injection.components.providers.ProfileNavigationHolderProvider;
import com.project.app.menu.injection.components.providers.ProfileSessionInteractorProvider;
import com.project.app.menu.injection.components.providers.ProfileUserRepositoryProvider;
import com.project.app.menu.presentation.profile.avatar.ChangeAvatarFragment;
import com.project.app.menu.presentation.profile.screen.factory.ProfileViewModelFactory;
import com.project.app.menu.presentation.profile.screen.factory.ProfileViewModelFactorySupplier;
import com.project.app.menu.presentation.profile.screen.viewmodel.ProfileViewModel;
import com.project.app.menu.presentation.profile.screen.viewmodel.ProfileViewModelSupplier;
import com.project.core.common.injection.factories.InstanceHolder;
import com.project.core.data.avatar.cache.AvatarCache;
import com.project.core.injection.ComponentRegistry;
import com.project.core.presentation.errors.handling.ErrorHandler;
import com.project.core.presentation.listeners.SafeClickListener;
import com.project.core.presentation.screens.base.BaseActivity;
import com.project.core.presentation.screens.base.delegate.ScreenDelegate;
import com.project.core.presentation.screens.base.factory.ScreenDelegateFactory;
import com.project.core.session.holder.SessionHolder;
import com.project.core.session.holder.screens.Screens;
import com.project.tools.dialogs.manager.core.DialogBuilder;
import com.project.tools.dialogs.manager.core.impl.DialogManager;
import com.project.tools.routing.Router;
import com.project.tools.routing.navigator.ActivityNavigator;
import com.project.tools.routing.navigator.holder.NavigationHolderActivityObserverFactory;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import h.l.b.e.h0.l_2;

import javax.inject.Provider;

public class ProfileActivity extends BaseActivity {

    /**
     * Built on the first get() and cached; handed to the avatar view so the cache is only created
     * when an icon is loaded.
     */
    public Lazy<AvatarCache> avatarCacheProvider;

    /**
     * Factory passed to createViewModel to build the ProfileViewModel.
     */
    public ProfileViewModelFactory presenter;
    public Router screenRouter;
    public SessionHolder sessionHolder;
    public NavigationHolderActivityObserver navigationHolder;
    /**
     * Shows the logout confirmation; released in onDestroy.
     */
    public DialogManager<DialogBuilder> dialogManager;

    public UserInfoView userInfoView;
    public TextInputEditText nameEdit;
    public TextInputEditText emailEdit;
    public View emailLayout;
    public View changePasswordView;

    public Button sessionButton;

    public static Intent createIntent(Context context) {
        return new Intent(context, ProfileActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Dependencies are wired by hand before the base class creates the screen.
        MenuComponent component = ComponentRegistry.getInstance().getComponent(MenuComponent.class);
        InstanceHolder componentInstance = h.e.b.a.a.o0(component, MenuComponent.class);
        ProfileAppContextProvider appContextProvider = new ProfileAppContextProvider(component);
        ProfileNavigationHolderProvider navigationHolderProvider = new ProfileNavigationHolderProvider(component);
        ProfileLoggerProvider loggerProvider = new ProfileLoggerProvider(component);
        // DoubleCheck.provider memoises the wrapped factory, so each get() returns the same
        // instance for this activity.
        Provider screenDelegateProvider = h.e.b.a.a.Z(DoubleCheck.provider(
                new ScreenDelegateFactory(appContextProvider, navigationHolderProvider, loggerProvider)));
        ProfileAvatarLoaderProvider avatarLoaderProvider = new ProfileAvatarLoaderProvider(component);
        ProfileUserRepositoryProvider userRepositoryProvider = new ProfileUserRepositoryProvider(component);
        ProfileSessionInteractorProvider sessionInteractorProvider = new ProfileSessionInteractorProvider(component);
        ProfileViewModelSupplier viewModelSupplier = new ProfileViewModelSupplier(userRepositoryProvider, sessionInteractorProvider, navigationHolderProvider);
        Provider viewModelFactoryProvider = DoubleCheck.provider(new ProfileViewModelFactorySupplier(viewModelSupplier));
        Provider navigationObserverProvider = DoubleCheck.provider(new NavigationHolderActivityObserverFactory(navigationHolderProvider));
        Provider dialogManagerProvider = h.e.b.a.a.V(componentInstance);
        ErrorHandler handler = component.getErrorHandler();
        l_2.u(handler, "Cannot return null from a non-@Nullable component method");
        errorHandler = handler;
        screenDelegate = (ScreenDelegate) screenDelegateProvider.get();
        avatarCacheProvider = DoubleCheck.lazy(avatarLoaderProvider);
        presenter = (ProfileViewModelFactory) viewModelFactoryProvider.get();
        Router router = component.getRouter();
        l_2.u(router, "Cannot return null from a non-@Nullable component method");
        screenRouter = router;
        navigationHolder = (NavigationHolderActivityObserver) navigationObserverProvider.get();
        SessionHolder holder = component.getSessionHolder();
        l_2.u(holder, "Cannot return null from a non-@Nullable component method");
        sessionHolder = holder;
        dialogManager = (DialogManager) dialogManagerProvider.get();
        // Layout work starts only after super.onCreate, which itself runs after every injected
        // field above is assigned.
        super.onCreate(savedInstanceState);

        // FLAG_FULLSCREEN hides the status bar for this screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_profile);

        // The holder gets an ActivityNavigator bound to this activity and the session holder, then
        // follows the activity lifecycle until onDestroy removes it.
        navigationHolder.navigator = new ActivityNavigator(this, sessionHolder, this);
        getLifecycle().addObserver(navigationHolder);

        ImageView imageBackground = findViewById(R.id.backgroundGame_imageView);
        l_2.U2(imageBackground, this, R.drawable.background_game);

        // Creates the view model that viewModels.get looks up by class further down.
        createViewModel(presenter, ProfileViewModel.class);

        l_2.v3(
                findViewById(R.id.profile_header),l_2.p1(this)
        );

        changePasswordView = findViewById(R.id.tv_change_password);
        changePasswordView.setOnClickListener(new SafeClickListener(v -> screenRouter.getNavigator().navigateTo(Screens.CHANGE_PASSWORD)));
        // The link starts hidden; bindUser shows it only for email accounts.
        changePasswordView.setVisibility(View.GONE);

        sessionButton = findViewById(R.id.btn_session);
        l_2.S2(this, sessionButton);

        userInfoView = findViewById(R.id.userInfoBar_view);
        nameEdit = findViewById(R.id.edit_name);
        emailEdit = findViewById(R.id.edit_email);
        emailLayout = findViewById(R.id.input_layout_email);

        emailEdit.setOnClickListener(new SafeClickListener(v -> screenRouter.getNavigator().navigateTo(Screens.CHANGE_EMAIL)));
        // The email row starts hidden for the same reason.
        emailLayout.setVisibility(View.GONE);

        // One listener shared by the avatar image and the edit icon, so both open the same picker.
        View.OnClickListener onChangeAvatarClickListener = new SafeClickListener(v -> openAvatarPicker(v));
        userInfoView.findViewById(R.id.avatar_imageView).setOnClickListener(onChangeAvatarClickListener);

        nameEdit.setOnClickListener(new SafeClickListener(v -> screenRouter.getNavigator().navigateTo(Screens.CHANGE_NAME)));

        ImageView changeAvatarImageView = findViewById(R.id.imageView_change_user_avatar);
        changeAvatarImageView.setOnClickListener(onChangeAvatarClickListener);
        changeAvatarImageView.setImageDrawable(l_2.B0(this, R.drawable.ic_edit, l_2.l1(this)));

        ProfileViewModel viewModel = viewModels.get(ProfileViewModel.class);
        // Each user emission re-runs bindUser, and each session-button flag shows or hides the
        // button.
        observe(viewModel.user, this::bindUser, false);
        observe(viewModel.sessionButtonVisible, visible -> sessionButton.setVisibility(visible ? View.VISIBLE : View.GONE), false);
    }

    public void openAvatarPicker(View v) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        ChangeAvatarFragment addDialogFragment = new ChangeAvatarFragment();

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(addDialogFragment, ChangeAvatarFragment.TAG);
        // commitNow adds the picker fragment synchronously under ChangeAvatarFragment.TAG, so it
        // is in the fragment manager before this method returns.
        transaction.commitNow();
    }

    public final void bindUser(LocalUserInfoModel user) {
        // Both branches set the button text, its listener and the optional rows, so switching
        // between signed-in and signed-out leaves no stale state.
        if (user.isUserLogged()) {
            //to logout text
            sessionButton.setText(R.string.profile_log_out);

            // Logout runs only after the user confirms, via onLogoutConfirmed; the cancel button
            // gets no action.
            sessionButton.setOnClickListener(new SafeClickListener(v -> dialogManager.with(this).showConfirmDialog(
                    getString(R.string.menu_sign_out),
                    getString(R.string.dialog_logout_message),
                    getString(R.string.profile_log_out),
                    this::onLogoutConfirmed,
                    getString(R.string.dialog_cancel), null)));

            // The email row and change-password link appear only for signed-in users with an email
            // and neither a Facebook nor a Google id. Example: email set and Google id set take
            // the else branch, so both stay hidden.
            if (user.getFacebookId() == null && user.getGoogleId() == null && user.getEmail() != null) {
                emailLayout.setVisibility(View.VISIBLE);
                emailEdit.setText(user.getEmail());
                changePasswordView.setVisibility(View.VISIBLE);
            } else {
                emailLayout.setVisibility(View.GONE);
                changePasswordView.setVisibility(View.GONE);
            }
        } else {
            emailLayout.setVisibility(View.GONE);
            changePasswordView.setVisibility(View.GONE);
            //to login text
            sessionButton.setText(R.string.auth_sign_in);
            sessionButton.setOnClickListener(new SafeClickListener(this::onSignInClicked));
        }

        ((ImageView) userInfoView.findViewById(R.id.avatar_imageView)).setImageResource(android.R.color.transparent);
        // The avatar is reset to transparent just before loadUserIcon, so the previous image is
        // not left in place.
        userInfoView.loadUserIcon(user.getAvatarPattern(), avatarCacheProvider);
        nameEdit.setText(user.getName());
    }

    /**
     * Signature matches DialogInterface.OnClickListener so it can be the confirm action; dialog
     * and which are unused.
     */
    public void onLogoutConfirmed(DialogInterface dialog, int which) {
        viewModels.get(ProfileViewModel.class).logout();
    }

    /**
     * Sign-in handler that bindUser attaches when no user is logged in.
     */
    public void onSignInClicked(View v) {
        viewModels.get(ProfileViewModel.class).signIn();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the lifecycle registration made in onCreate.
        getLifecycle().removeObserver(navigationHolder);
        dialogManager.release();
    }
}
