/*
 * Full-screen Android screen for typing one message and handing it to a route picked by a string
 * extra. onCreate resolves the presenters and router from the application component, builds the
 * input panel and sets up keyboard tracking. createIntent stores the routing key, and sendMessage
 * later reads it back, finds the route, passes the text to the receiver kept under key 324 and
 * closes the screen. Tapping the container closes it without sending, and onDestroy detaches the
 * keyboard handler's callbacks.
 */
package com.norbenor.chat.presentation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.app.base.components.ComponentStore;
import com.app.base.di.application.components.AppComponent;
import com.app.base.presentation.base.presenter.ActivityPresenter;
import com.app.base.presentation.screens.activity.BaseActivity;
import com.app.base.presentation.screens.activity.di.InputBarPresenterFactory;
import com.app.base.presentation.screens.activity.presenter.InputBarPresenter;
import com.app.chat.R;
import com.app.chat.di.ChatRepositoryProvider;
import com.app.chat.di.ResourceManagerProvider;
import com.app.chat.di.SchedulersProvider;
import com.app.chat.input.InputPanel;
import com.app.chat.input.KeyboardStateListener;
import com.app.core.routing.MessageRouter;
import com.app.core.routing.handlers.RouteHandler;
import com.app.core.ui.keyboard.height.KeyboardHeightHandler;

import dagger.internal.DoubleCheck;

import h.l.b.e.h0.l_2;

import java.util.function.Consumer;

import javax.inject.Provider;

public class TypeMessageActivity extends BaseActivity {

    private static final String ROUTING_SCHEME_KEY = "routing_scheme";

    /**
     * The routingScheme stored here is the key sendMessage later resolves to a route.
     */
    public static Intent createIntent(Context context, String routingScheme) {
        Intent intent = new Intent(context, TypeMessageActivity.class);
        intent.putExtra(ROUTING_SCHEME_KEY, routingScheme);
        return intent;
    }

    public KeyboardHeightHandler keyboardHandler;
    public MessageRouter messageRouter;
    public View containerLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The presenter, inputBarPresenter and messageRouter fields are all set before
        // super.onCreate, so they already hold values when the base class runs its own creation.
        AppComponent appComponent = ComponentStore.getInstance().getComponent(AppComponent.class);
        // Nothing can be resolved without the application component, so creation fails at once.
        if (appComponent == null) {
            throw new NullPointerException();
        }
        l_2.p(appComponent, AppComponent.class);
        ChatRepositoryProvider chatRepositoryProvider = new ChatRepositoryProvider(appComponent);
        SchedulersProvider schedulersProvider = new SchedulersProvider(appComponent);
        ResourceManagerProvider resourceManagerProvider = new ResourceManagerProvider(appComponent);
        // DoubleCheck.provider caches the first InputBarPresenter the factory builds and returns
        // that same instance on later get() calls.
        Provider inputBarPresenterProvider = h.e.b.a.a.Z(DoubleCheck.provider(
                new InputBarPresenterFactory(chatRepositoryProvider, schedulersProvider, resourceManagerProvider)));
        ActivityPresenter activityPresenter = appComponent.activityPresenter();
        l_2.u(activityPresenter, "Cannot return null from a non-@Nullable component method");
        presenter = activityPresenter;
        inputBarPresenter = (InputBarPresenter) inputBarPresenterProvider.get();
        MessageRouter router = appComponent.messageRouter();
        l_2.u(router, "Cannot return null from a non-@Nullable component method");
        messageRouter = router;
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_type_message);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        containerLayout = findViewById(R.id.containerLayoutId);
        // A tap on the container closes the screen without sending anything.
        containerLayout.setOnClickListener(v -> {
            finish();
        });

        // The panel is not stored in a field; it sends typed text to sendMessage and other input
        // actions to onInputAction.
        InputPanel inputLayout = new InputPanel(
                findViewById(R.id.bottomPanel),
                findViewById(R.id.input_editText),
                findViewById(R.id.send_button),
                this::sendMessage,
                this::onInputAction);

        keyboardHandler = new KeyboardHeightHandler(this);
        keyboardHandler.listener = new KeyboardStateListener(this);
        // Each reported height becomes the container's bottom padding in pixels, so the content
        // moves up by that amount.
        keyboardHandler.displayHeightSubscriber = padding -> {
            containerLayout.setPadding(0, 0, 0, padding);
        };
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing both callbacks removes the handler's references to this activity and its
        // container view, and keyboardHandler is null afterwards.
        KeyboardHeightHandler handler = keyboardHandler;
        handler.displayHeightSubscriber = null;
        handler.listener = null;
        keyboardHandler = null;
    }

    public void sendMessage(String message) {
        // The key comes from the launch intent, so an intent that was not built with createIntent
        // yields a null key.
        String routingKey = getIntent().getStringExtra(ROUTING_SCHEME_KEY);
        RouteHandler routeHandler = messageRouter.getRoute(routingKey);
        Integer messageType = 324;
        // Only the receiver mapped to 324 gets the text; if there is none, the text is dropped and
        // the screen still closes.
        Consumer<String> receiver = routeHandler.receivers.get(messageType);
        if (receiver != null) {
            receiver.accept(message);
        }
        finish();
    }
}
