/*
 * Gives a view an oval outline inset by the shadow radius on each side, so clipping leaves the
 * shadow margin outside the avatar.
 */
package com.norbenor.game.common.presentation.ui.views.users;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * Clips an avatar to the circle inside its bar's shadow.
 */
public class AvatarOutlineProvider extends ViewOutlineProvider {
    public final View bar;
    public final int shadowRadius;

    public AvatarOutlineProvider(View bar, int shadowRadius) {
        this.bar = bar;
        this.shadowRadius = shadowRadius;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        // For a 100 by 100 view with shadowRadius 8, the oval spans 8 to 92 on both axes.
        outline.setOval(shadowRadius, shadowRadius, view.getWidth() - shadowRadius, view.getHeight() - shadowRadius);
    }
}
