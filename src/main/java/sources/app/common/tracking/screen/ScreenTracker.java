package sources.app.common.tracking.screen;

import h.project.base.ui.screen.tracking.ScreenController;

/** sources' name of the tracker of the screen that is shown. */
public class ScreenTracker extends ScreenController {
}
