package com.studio.core.routes.app;

/** The screens' resolver under the account-link screens' name: the router's keys and their activities. */
public interface ScreenResolver extends h.project.base.navigation.ScreenResolver {
}
