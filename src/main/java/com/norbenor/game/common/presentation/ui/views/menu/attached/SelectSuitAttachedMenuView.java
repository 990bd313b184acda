/*
 * An attached menu that can switch into a suit-picking mode, which uses its own arc of angles and
 * its own set of items. selectSuit turns the mode on, picks start and end angles from the current
 * spread and side flags, and marks play, the first pass item and the table's suit as ignored
 * before showing the menu. While the mode is on, the spread and side setters recompute the picking
 * arc instead of handing off to the parent. setMenuPosition, setEnabled and hide turn the mode off
 * and then delegate.
 */
package com.norbenor.game.common.presentation.ui.views.menu.attached;

import android.content.Context;
import android.util.AttributeSet;

import com.norbenor.animation.listeners.AnimationResultListener;
import com.norbenor.game.common.R;
import com.norbenor.game.common.data.icons.SuitIconProvider;
import com.zenvevan.data.models.table.cards.Suit;

public class SelectSuitAttachedMenuView extends AttachedMenuView {

    public MenuItemView diamondItem;
    public MenuItemView spadeItem;
    public MenuItemView heartItem;
    public MenuItemView clubItem;
    public MenuItemView playItem;
    public MenuItemView passFirstItem;
    public MenuItemView passSecondItem;

    /**
     * True from selectSuit until the next setMenuPosition, setEnabled or hide; the position
     * setters check it to decide whether to use the picking angles.
     */
    public boolean suitSelectionMode;

    public SelectSuitAttachedMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(getContext(), R.layout.viewgroup_select_suit_menu, this);
        clubItem = findViewById(R.id.suit_club_button_menu);
        diamondItem = findViewById(R.id.suit_diamond_button_menu);
        heartItem = findViewById(R.id.suit_heart_button_menu);
        spadeItem = findViewById(R.id.suit_spade_button_menu);
        passFirstItem = findViewById(R.id.pass_button_first_circle_menu);
        passSecondItem = findViewById(R.id.pass_button_second_circle_menu);
        playItem = findViewById(R.id.play_button_menu);
    }

    /**
     * Picking angles by position: spread gives -40 to -140, right side gives -80 to -190, and
     * otherwise 10 to -100. For example, a menu on the left that is not spread gets an arc from 10
     * to -100 degrees.
     */
    public AnimationResultListener selectSuit(Suit tableSuit, boolean needToAnimate) {
        suitSelectionMode = true;
        if (this.attachedOnSpreed) {
            setStartAngle(-40);
            setEndAngle(-140);
        } else {
            if (this.attachedOnTheRight) {
                setStartAngle(-80);
                setEndAngle(-190);
            } else {
                setStartAngle(10);
                setEndAngle(-100);
            }
        }
        // During picking only the second pass item is offered; play and the first pass item are
        // flagged as ignored.
        passSecondItem.setIgnoreItem(false);
        playItem.setIgnoreItem(true);
        passFirstItem.setIgnoreItem(true);

        // Ignores exactly the table's suit and clears the flag on the other three, so flags left
        // by an earlier call are overwritten; for example HEART offers club, diamond and spade. A
        // null suit throws here, before show is reached.
        switch (tableSuit) {
            case DIAMOND:
                clubItem.setIgnoreItem(false);
                diamondItem.setIgnoreItem(true);
                heartItem.setIgnoreItem(false);
                spadeItem.setIgnoreItem(false);
                break;
            case SPADE:
                clubItem.setIgnoreItem(false);
                diamondItem.setIgnoreItem(false);
                heartItem.setIgnoreItem(false);
                spadeItem.setIgnoreItem(true);
                break;
            case HEART:
                clubItem.setIgnoreItem(false);
                diamondItem.setIgnoreItem(false);
                heartItem.setIgnoreItem(true);
                spadeItem.setIgnoreItem(false);
                break;
            case CLUB:
                clubItem.setIgnoreItem(true);
                diamondItem.setIgnoreItem(false);
                heartItem.setIgnoreItem(false);
                spadeItem.setIgnoreItem(false);
                break;
        }

        // The menu is shown only after the angles and ignore flags are set, so it appears with the
        // picking setup.
        return show(needToAnimate);
    }

    @Override
    public void setAttachedMenuOnSpreed(boolean spreed) {
        if (suitSelectionMode) {
            if (spreed) {
                startAngle = -40;
                endAngle = -140;
            } else {
                if (this.attachedOnTheRight) {
                    startAngle = -80;
                    endAngle = -190;
                } else {
                    startAngle = 10;
                    endAngle = -100;
                }
            }
            setStartAngle(startAngle);
            setEndAngle(endAngle);
            // The flag is stored after the angles, because they were computed from the parameter
            // rather than from this field.
            this.attachedOnSpreed = spreed;
        } else {
            super.setAttachedMenuOnSpreed(spreed);
        }
    }

    @Override
    public void setAttachedMenuOnTheRight(boolean onTheRight) {
        // While picking, the side chooses the arc here unless the menu is spread, which takes precedence.
        if (suitSelectionMode) {
            if (this.attachedOnSpreed) {
                startAngle = -40;
                endAngle = -140;
            } else if (onTheRight) {
                startAngle = -80;
                endAngle = -190;
            } else {
                startAngle = 10;
                endAngle = -100;
            }
            setStartAngle(startAngle);
            setEndAngle(endAngle);
            this.attachedOnTheRight = onTheRight;
        } else {
            super.setAttachedMenuOnTheRight(onTheRight);
        }
    }

    @Override
    public void setMenuPosition(boolean onTheRight, boolean onSpread) {
        suitSelectionMode = false;
        super.setMenuPosition(onTheRight, onSpread);
    }

    @Override
    public void setEnabled(boolean enabled) {
        suitSelectionMode = false;
        super.setEnabled(enabled);
    }

    @Override
    public AnimationResultListener hide(boolean animate) {
        suitSelectionMode = false;
        return super.hide(animate);
    }

    public void setSuitIcons(SuitIconProvider suitIconHelper) {
        clubItem.setIconUri(suitIconHelper.getIconUri(Suit.CLUB));
        diamondItem.setIconUri(suitIconHelper.getIconUri(Suit.DIAMOND));
        spadeItem.setIconUri(suitIconHelper.getIconUri(Suit.SPADE));
        heartItem.setIconUri(suitIconHelper.getIconUri(Suit.HEART));
    }
}
