package core.main.base.presentation.common.dialogs;

/** The app's dialogs as the waiting room's panel and adapter are given them (they read none of it). */
public class DialogProvider {
}
