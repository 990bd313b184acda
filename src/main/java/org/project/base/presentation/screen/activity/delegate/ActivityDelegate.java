/*
 * Subclasses the client's activity delegate without adding behaviour. It forwards the context,
 * navigator holder and resources unchanged, so the delegate can be injected under this package's
 * type.
 */
package org.project.base.presentation.screen.activity.delegate;

import android.content.Context;
import android.content.res.Resources;

import h.project.base.navigation.NavigatorHolder;

/** The game creator's name for the client's activity delegate. */
public class ActivityDelegate extends h.project.base.ui.activity.base.delegate.ActivityDelegate {
    public ActivityDelegate(Context context, NavigatorHolder navigatorHolder, Resources resources) {
        super(context, navigatorHolder, resources);
    }
}
