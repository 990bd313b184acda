/*
 * Adds nothing to the root menu screen; intentForOrientation picks it for "vertical".
 */
package com.norbenor.app.menu.presentation.screens.root;

public class PortraitRootMenuActivity extends RootMenuActivity {

}
