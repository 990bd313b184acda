/*
 * Attached menu for the earn-points stage with three items: show last bribe, throw away and
 * accept. The two mode methods switch which of the throw-away and accept items is ignored, then
 * have the base AttachedMenuView apply the menu angles.
 */
package com.norbenor.app.game.presentation.ui.views.users.menu;

import android.content.Context;
import android.util.AttributeSet;

import com.cardgame.app.main.R;
import com.cardgame.common.animation.AnimationResultListener;
import com.cardgame.shared.common.presentation.ui.views.menu.attached.AttachedMenuView;
import com.norbenor.game.common.presentation.ui.views.menu.attached.MenuItemView;

public class EarnPointsAttachedMenuView extends AttachedMenuView {

    public MenuItemView showLastBribeButton;
    public MenuItemView throwAwayButton;
    public MenuItemView acceptButton;

    public EarnPointsAttachedMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);

        inflate(getContext(), R.layout.viewgroup_earn_points_menu, this);
        showLastBribeButton = (MenuItemView) findViewById(R.id.show_last_bribe_button_menu);
        throwAwayButton = (MenuItemView) findViewById(R.id.throwAway_button_menu);
        acceptButton = (MenuItemView) findViewById(R.id.accept_button_menu);
    }

    @Override
    public AnimationResultListener applyMenuAngles(boolean animated) {
        // The current start and end angles are pushed through their setters before the base class
        // applies them.
        setStartAngle(startAngle);
        setEndAngle(endAngle);

        return super.applyMenuAngles(animated);
    }

    /**
     * Throw-away mode shows the throw-away item and marks accept as ignored; the flag is passed on
     * as the base applyMenuAngles argument.
     */
    public AnimationResultListener enterThrowAwayMode(boolean applyMenuAngles) {
        setStartAngle(startAngle);
        setEndAngle(endAngle);

        throwAwayButton.setIgnoreItem(false);
        acceptButton.setIgnoreItem(true);
        setStartAngle(startAngle);
        setEndAngle(endAngle);

        return super.applyMenuAngles(applyMenuAngles);
    }

    /**
     * Mirror of throw-away mode: accept is shown and throw-away is ignored, so exactly one of the
     * two is active after either call.
     */
    public AnimationResultListener enterAcceptMode(boolean applyMenuAngles) {
        setStartAngle(startAngle);
        setEndAngle(endAngle);

        acceptButton.setIgnoreItem(false);
        throwAwayButton.setIgnoreItem(true);
        setStartAngle(startAngle);
        setEndAngle(endAngle);

        return super.applyMenuAngles(applyMenuAngles);
    }
}
