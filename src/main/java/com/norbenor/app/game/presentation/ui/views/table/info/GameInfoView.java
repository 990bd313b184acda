/*
 * Game info panel that shows the game type, trump and an optional play-info line in a vertical,
 * centered LinearLayout. It inflates its own layout in the constructor and builds an inset
 * background for itself. It also implements FirstPositionHolder and AnimatableView, so card-layout
 * animation code can read its first position and its in-animation flag.
 */
package com.norbenor.app.game.presentation.ui.views.table.info;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cardgame.app.main.R;

import h.l.b.e.h0.l_2;

import lib.cards.layout.views.AnimatableView;
import lib.cards.layout.views.FirstPosition;
import lib.cards.layout.views.FirstPositionHolder;

public class GameInfoView extends LinearLayout implements FirstPositionHolder, AnimatableView {

    public TextView gameTypeText;
    public ImageView trumpImage;
    public TextView trumpText;
    public TextView playInfoText;
    /**
     * Created once in the constructor and keyed by this view's hashCode.
     */
    public FirstPosition firstPosition;
    /**
     * Only stored and returned; this class never changes it on its own.
     */
    public boolean inAnimation;

    public GameInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Inflation must come first, since the findViewById calls below look up views from the
        // inflated layout.
        inflate(getContext(), getLayoutId(), this);
        firstPosition = new FirstPosition(hashCode());
        gameTypeText = (TextView) findViewById(R.id.gameType_textView);
        trumpImage = (ImageView) findViewById(R.id.trump_imageView);
        trumpText = (TextView) findViewById(R.id.trump_textView);
        playInfoText = (TextView) findViewById(R.id.play_info_text);

        // The background drawable is built from a tinted color and wrapped in an InsetDrawable
        // that uses the same inset on all four sides.
        final int color = l_2.v0(l_2.r1(getContext()), 0.4f);
        final Drawable drawable = l_2.w1(getContext(), R.drawable.drawable_game_info_background, color);
        final int size = l_2.V(2, getContext());
        setBackground(new InsetDrawable(drawable, size, size, size, size));
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER);
    }

    @Override
    public boolean isInAnimation() {
        return inAnimation;
    }

    @Override
    public void setInAnimation(boolean inAnimation) {
        this.inAnimation = inAnimation;
    }

    @Override
    public FirstPosition getFirstPosition() {
        return firstPosition;
    }

    /**
     * Public so a subclass can return a different layout, as long as it keeps the four view ids
     * looked up in the constructor.
     */
    public int getLayoutId() {
        return R.layout.viewgroup_game_info;
    }

    public void setGameMaxPoints(int gameMaxPoints) {
        // The points value is inserted as text into the game-type string resource.
        gameTypeText.setText(getContext().getString(R.string.game_selectSuit_gameType, String.valueOf(gameMaxPoints)));
    }

    public void setInfo(String playInfo) {
        // A null text hides the line completely, with no space left for it; any other text,
        // including an empty one, shows it.
        if (playInfo == null) {
            playInfoText.setVisibility(GONE);
        } else {
            playInfoText.setVisibility(VISIBLE);
            playInfoText.setText(playInfo);
        }
    }
}
