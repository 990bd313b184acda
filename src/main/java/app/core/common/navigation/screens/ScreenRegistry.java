package app.core.common.navigation.screens;

import h.project.base.navigation.ScreenResolver;

/** The screens' registry under the login screens' name: the router's keys and their activities. */
public interface ScreenRegistry extends ScreenResolver {
}
