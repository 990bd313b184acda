/*
 * Adds nothing to the root menu screen; intentForOrientation picks it for "horizontal".
 */
package com.norbenor.app.menu.presentation.screens.root;

public class LandscapeRootMenuActivity extends RootMenuActivity {

}
