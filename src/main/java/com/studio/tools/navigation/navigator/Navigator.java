package com.studio.tools.navigation.navigator;

/** The router's navigator under the account-link screens' name; its back stack is the history. */
public class Navigator extends app.core.tools.routing.stack.Navigator {
    public final History backStack = history;

    public Navigator(h.project.base.navigation.Navigator navigator) {
        super(navigator);
    }

    public void finishWithResult(int resultCode) {
        close(resultCode);
    }
}
