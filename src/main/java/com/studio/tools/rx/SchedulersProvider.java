package com.studio.tools.rx;

/** The account-link view models' schedulers; the screens run their calls on io and end them on the main thread. */
public class SchedulersProvider {
}
