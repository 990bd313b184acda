/*
 * A panel with four suit buttons plus play and pass buttons that reports the player's choice
 * through ControlsCallbacks. The constructor inflates the layout, finds the buttons and icons, and
 * wraps each click handler in a SafeClickListener. Suit buttons send Optional.of(suit), the play
 * button sends Optional.empty() through onPassClick, and the pass button calls onPass.
 * showSuitButtons opens the panel with every suit except the given one, and hide collapses it
 * again. setControlsCallbacks must run before any click, because every handler uses
 * controlsCallbacks without a null check.
 */
package com.norbenor.game.common.presentation.ui.views.menu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.norbenor.core.ui.listeners.SafeClickListener;
import com.norbenor.game.common.R;
import com.norbenor.game.common.data.icons.SuitIconProvider;
import com.zenvevan.data.models.table.cards.Suit;

import com.annimon.stream.Optional;
import h.l.b.e.h0.l_2;

public class SelectSuitControlsView extends FrameLayout {

    /**
     * Tappable containers for the suits; hide, showSuitButtons and setEnabled change their
     * visibility and enabled state as a group.
     */
    public View diamondButton;
    public View spadeButton;
    public View heartButton;
    public View clubButton;

    /**
     * Icon images inside the suit buttons; setSuitIcons fills them, and the click logic never
     * touches them.
     */
    public ImageView diamondIcon;
    public ImageView spadeIcon;
    public ImageView heartIcon;
    public ImageView clubIcon;

    public Button playButton;
    public Button passButton;

    /**
     * Receiver of every click; it stays null until setControlsCallbacks is called, and each
     * handler dereferences it directly.
     */
    public ControlsCallbacks controlsCallbacks;

    public SelectSuitControlsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // isInEditMode is true in the layout editor preview, where the injection step is skipped.
        if (!isInEditMode()) {
            initInjection();
        }
        // Inflation must come before the findViewById lookups below, because the buttons and icons
        // come from this layout; getLayoutId can be overridden to supply another layout with the
        // same ids.
        inflate(getContext(), getLayoutId(), this);
        playButton    = findViewById(R.id.play_button);
        passButton    = findViewById(R.id.pass_button);
        diamondButton = findViewById(R.id.suit_diamond_button);
        spadeButton   = findViewById(R.id.suit_spade_button);
        heartButton   = findViewById(R.id.suit_heart_button);
        clubButton    = findViewById(R.id.suit_club_button);

        diamondIcon = findViewById(R.id.suit_diamond_icon);
        spadeIcon = findViewById(R.id.suit_spade_icon);
        heartIcon = findViewById(R.id.suit_heart_icon);
        clubIcon = findViewById(R.id.suit_club_icon);

        diamondButton.setOnClickListener(new SafeClickListener(this::onDiamondClick));
        spadeButton.setOnClickListener(new SafeClickListener(this::onSpadeClick));
        heartButton.setOnClickListener(new SafeClickListener(this::onHeartClick));
        clubButton.setOnClickListener(new SafeClickListener(this::onClubClick));

        // The play button is routed to onPassClick, so it reports Optional.empty() to
        // onSuitSelected, while the pass button below calls onPass instead.
        playButton.setOnClickListener(new SafeClickListener(this::onPassClick));

        passButton.setOnClickListener(new SafeClickListener(view -> controlsCallbacks.onPass()));

        l_2.v3(diamondIcon, l_2.o1(getContext()));
        l_2.v3(spadeIcon, l_2.o1(getContext()));
        l_2.v3(heartIcon, l_2.o1(getContext()));
        l_2.v3(clubIcon, l_2.o1(getContext()));
    }

    /**
     * Collapses the panel and every button; showSuitButtons sets the visibility of each button
     * again, so this state does not carry into the next display.
     */
    public void hide() {
        setVisibility(GONE);
        playButton.setVisibility(GONE);
        passButton.setVisibility(GONE);
        diamondButton.setVisibility(GONE);
        spadeButton.setVisibility(GONE);
        heartButton.setVisibility(GONE);
        clubButton.setVisibility(GONE);
    }

    public void onDiamondClick(View button) {
        controlsCallbacks.onSuitSelected(Optional.of(Suit.DIAMOND));
    }

    public void onSpadeClick(View button) {
        controlsCallbacks.onSuitSelected(Optional.of(Suit.SPADE));
    }

    public void onHeartClick(View button) {
        controlsCallbacks.onSuitSelected(Optional.of(Suit.HEART));
    }

    public void onClubClick(View button) {
        controlsCallbacks.onSuitSelected(Optional.of(Suit.CLUB));
    }

    /**
     * Reports an empty Optional, meaning no suit was chosen.
     */
    public void onPassClick(View button) {
        controlsCallbacks.onSuitSelected(Optional.empty());
    }

    public int getLayoutId() {
        return R.layout.viewgroup_player_controls_select_suit;
    }

    public final void initInjection() {
    }

    /**
     * Shows the panel and the pass button, hides play, and offers the three suits other than the
     * given one; for example SPADE leaves diamond, heart and club visible. A null suit throws
     * NullPointerException in the switch, and any other value leaves the suit buttons as they
     * were.
     */
    public void showSuitButtons(Suit suit) {
        setVisibility(VISIBLE);
        passButton.setVisibility(VISIBLE);
        playButton.setVisibility(GONE);
        switch (suit) {
            case DIAMOND:
                diamondButton.setVisibility(GONE);
                spadeButton.setVisibility(VISIBLE);
                heartButton.setVisibility(VISIBLE);
                clubButton.setVisibility(VISIBLE);
                break;
            case SPADE:
                diamondButton.setVisibility(VISIBLE);
                spadeButton.setVisibility(GONE);
                heartButton.setVisibility(VISIBLE);
                clubButton.setVisibility(VISIBLE);
                break;
            case HEART:
                diamondButton.setVisibility(VISIBLE);
                spadeButton.setVisibility(VISIBLE);
                heartButton.setVisibility(GONE);
                clubButton.setVisibility(VISIBLE);
                break;
            case CLUB:
                diamondButton.setVisibility(VISIBLE);
                spadeButton.setVisibility(VISIBLE);
                heartButton.setVisibility(VISIBLE);
                clubButton.setVisibility(GONE);
                break;
        }
    }

    public void setControlsCallbacks(ControlsCallbacks controlsCallbacks) {
        this.controlsCallbacks = controlsCallbacks;
    }

    /**
     * Passes the flag to all six buttons, because disabling this FrameLayout alone does not stop
     * its child views from taking clicks.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);

        diamondButton.setEnabled(enabled);
        spadeButton.setEnabled(enabled);
        heartButton.setEnabled(enabled);
        clubButton.setEnabled(enabled);
        playButton.setEnabled(enabled);
        passButton.setEnabled(enabled);
    }

    /**
     * Loads each suit icon from the URI the provider returns; until this is called, the icons stay
     * as the layout defines them.
     */
    public void setSuitIcons(SuitIconProvider suitIconHelper) {
        clubIcon.setImageURI(suitIconHelper.getIconUri(Suit.CLUB));
        diamondIcon.setImageURI(suitIconHelper.getIconUri(Suit.DIAMOND));
        spadeIcon.setImageURI(suitIconHelper.getIconUri(Suit.SPADE));
        heartIcon.setImageURI(suitIconHelper.getIconUri(Suit.HEART));
    }
}
