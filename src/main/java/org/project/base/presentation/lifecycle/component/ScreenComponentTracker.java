package org.project.base.presentation.lifecycle.component;

import h.project.base.ui.screen.tracking.ScreenController;

/** The game creator's name for the client's tracker of the screen that is shown. */
public class ScreenComponentTracker extends sources.app.common.tracking.screen.ScreenTracker {
}
