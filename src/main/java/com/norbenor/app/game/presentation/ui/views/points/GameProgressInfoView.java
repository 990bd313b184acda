/*
 * A constraint layout holding a progress view, a points text view and a badge row, plus builders
 * for a player's styled points text. Two builders, buildPointsText and buildPartyPointsText, take
 * different model types but assemble the same three parts. First come the earned points, struck
 * through when the byte state is not NOT_BYTE. Then come bonuses or fines, bold from the third
 * character. Last is a bold, coloured plural phrase for rejected combinations. The returned
 * CharSequence is not set on pointsInfoTextView here, and user-bar lookup and ready marking are
 * passed on to the inner GameProgressView.
 */
package com.norbenor.app.game.presentation.ui.views.points;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.fennelio.logic.client.data.models.Badge;
import com.fennelio.logic.client.data.models.PointClause;
import com.fennelio.logic.client.data.models.PointViewModel;
import com.fennelio.logic.client.data.models.PointsViewModel;
import com.norbenor.app.game.R;
import com.norbenor.app.game.data.models.game.player.BadgeExt;
import com.norbenor.app.game.data.models.game.player.points.player.PointsDetailsModel;
import com.norbenor.app.game.data.models.mapper.CombinationModelMapper;
import com.norbenor.app.game.shared.combinations.text.CombinationsTextFormatter;
import com.norbenor.app.game.shared.combinations.text.TableCombinationsTextFormatter;
import com.norbenor.app.game.shared.points.text.clause.PointClauseFormatter;
import com.norbenor.game.common.presentation.ui.views.users.UserInfoView;
import com.norbenor.logic.data.models.player.state.ByteState;
import com.norbenor.mechanic.fennelio.data.models.core.player.points.PlayerPoints;
import com.norbenor.mechanic.fennelio.data.models.core.player.points.combinations.Combination;
import com.norbenor.resources.data.providers.badges.BadgeDrawableProvider;

import dagger.Lazy;
import h.l.b.e.h0.l_2;

import java.util.List;

public class GameProgressInfoView extends ConstraintLayout {

    public GameProgressView progressView;
    public TextView pointsInfoTextView;
    public LinearLayout badgesContainer;

    public GameProgressInfoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Inflation must come before the lookups below, and whatever layout getLayoutId returns
        // must contain all three ids, or the matching fields are null.
        inflate(getContext(), getLayoutId(), this);
        progressView = findViewById(R.id.gameProgress_view);
        pointsInfoTextView = findViewById(R.id.earnedCurrent_pointsInfo_textView);
        badgesContainer = findViewById(R.id.badges_container);
    }

    /**
     * Called from the constructor and not final, so a subclass can supply another layout with the
     * same view ids.
     */
    public int getLayoutId() {
        return R.layout.view_game_progress_info;
    }

    public List<UserInfoView> getUsersInfoViews() {
        // Returns the very list GameProgressView refills in setInfo, so callers see the bars from
        // the latest setInfo call.
        return progressView.getUsersInfoViews();
    }

    /**
     * Builds a badge image but does not add it; the caller adds it to a container. Zero width with
     * weight 1 makes badges in a horizontal LinearLayout share the width equally, each padded on
     * all sides by progress_badges_padding.
     */
    public final View createBadgeView(Badge badge, Lazy<BadgeDrawableProvider> drawableProvider) {
        Drawable badgeDrawable = BadgeExt.getDrawable(getContext(), badge, drawableProvider);
        ImageView badgeView = new ImageView(getContext());
        badgeView.setImageDrawable(badgeDrawable);
        badgeView.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        int padding = getResources().getDimensionPixelOffset(R.dimen.progress_badges_padding);
        badgeView.setPadding(padding, padding, padding, padding);
        return badgeView;
    }

    public final CharSequence buildPointsText(Context context, PointsDetailsModel pointsDetails, PlayerPoints playerPoints,
                                              CombinationsTextFormatter pointsFormatter, CombinationModelMapper combinationsMapper) {
        String earnedPointsText = pointsDetails.getEarnedPointsCurrentGame().getPointsText();
        CharSequence text;
        // When the byte state is anything but NOT_BYTE, the text is padded with a space on each
        // side and struck through in full, e.g. "12" becomes " 12 " with the line across all four
        // characters.
        if (pointsDetails.getByteState() == ByteState.NOT_BYTE) {
            text = new SpannableString(earnedPointsText);
        } else {
            String byte_ = " " + earnedPointsText + " ";
            SpannableString byteSpannable = new SpannableString(byte_);
            byteSpannable.setSpan(new StrikethroughSpan(), 0, byte_.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            text = byteSpannable;
        }
        String partyPointsText = pointsDetails.getBonusesOrFinePointsCurrentGame().getPointsText();
        // Bonuses or fines are appended when their text is non-empty or their points are non-zero.
        if (!partyPointsText.isEmpty() || pointsDetails.getBonusesOrFinePointsCurrentGame().getPoints() != 0) {
            SpannableString partyPointsSpannable = new SpannableString(partyPointsText);
            // Bold starts at index 2, so the first two characters of the bonus text keep normal
            // weight.
            partyPointsSpannable.setSpan(new StyleSpan(Typeface.BOLD), 2, partyPointsText.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            text = TextUtils.concat(text, partyPointsSpannable);
        }

        // Rejected-combination text is added only when the player has combinations and at least
        // one passes both filters below.
        List<Combination> combinations = playerPoints.getCombinations();
        if (!combinations.isEmpty()) {
            // Keeps the combinations that pass CardsSetsPredicate and whose state is "REJECTED",
            // in their original order.
            List<Combination> rejectedCards = Stream.of(combinations)
                    .filter(new Combination.CardsSetsPredicate())
                    .filter(new Combination.StatePredicate(new String[]{"REJECTED"}))
                    .collect(Collectors.toList());

            if (!rejectedCards.isEmpty()) {
                // The rejected combinations are mapped to the formatter's model, turned into one
                // text each, then joined into a single string.
                String rejectedPoints = pointsFormatter.join(pointsFormatter.toTexts(combinationsMapper.mapToList(rejectedCards)));
                int rejected_combinations_s = R.plurals.Rejected_combinations;
                // The plural form follows the number of rejected combinations, and the joined text
                // fills the format argument.
                String rejected = context.getResources().getQuantityString(rejected_combinations_s, rejectedCards.size(),
                        rejectedPoints);
                rejected = context.getString(R.string.format_add_comma, rejected);
                SpannableString rejectedSpannable = new SpannableString(rejected);
                // Bold and the colour from l_2.q1(context) both start at index 1, leaving the
                // first character of the comma-formatted phrase unstyled.
                rejectedSpannable.setSpan(new StyleSpan(Typeface.BOLD), 1, rejected.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                rejectedSpannable.setSpan(new ForegroundColorSpan(l_2.q1(context)), 1, rejected.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                text = TextUtils.concat(text, rejectedSpannable);
            }
        }
        // With no bonus and no rejected combinations, this is just the earned-points text, struck
        // through or not.
        return text;
    }

    /**
     * Builds the same three-part text as buildPointsText, but from the fennelio view models.
     * Earned points and bonuses are formatted by PointClauseFormatter, and the rejected
     * combinations arrive already selected.
     */
    public final CharSequence buildPartyPointsText(Context context, PointsViewModel pointsDetails, PointViewModel playerPoints,
                                                   PointClauseFormatter pointsFormatter,
                                                   TableCombinationsTextFormatter rejectedCombinationsFormatter) {
        String earnedPointsText = pointsFormatter.format(context, playerPoints.getPartyEarnedPoints());
        CharSequence text;
        // This is the ByteState from the fennelio.logic package, not the one compared in
        // buildPointsText.
        if (pointsDetails.getByteState() == com.fennelio.logic.data.models.player.state.ByteState.NOT_BYTE) {
            text = new SpannableString(earnedPointsText);
        } else {
            String byte_ = " " + earnedPointsText + " ";
            SpannableString byteSpannable = new SpannableString(byte_);
            byteSpannable.setSpan(new StrikethroughSpan(), 0, byte_.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            text = byteSpannable;
        }
        PointClause bonusesOrFinePoints = playerPoints.getPartyBonusesOrFinesPoints();
        // Here the bonus part is added only when the clause is non-null, rather than by checking
        // its text or points as buildPointsText does.
        if (bonusesOrFinePoints != null) {
            String partyPointsText = pointsFormatter.format(context, bonusesOrFinePoints);
            SpannableString partyPointsSpannable = new SpannableString(partyPointsText);
            partyPointsSpannable.setSpan(new StyleSpan(Typeface.BOLD), 2, partyPointsText.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            text = TextUtils.concat(text, partyPointsSpannable);
        }

        List<com.fennelio.logic.data.models.table.combinations.Combination> rejectedPoints = playerPoints.getRejectedPoints();
        if (!rejectedPoints.isEmpty()) {
            // These combinations are already in the formatter's model, so they go straight to
            // toTexts with no mapping or filtering.
            String rejectedPointsText = rejectedCombinationsFormatter.join(rejectedCombinationsFormatter.toTexts(rejectedPoints));
            int rejected_combinations_s = R.plurals.Rejected_combinations;
            String rejected = context.getResources().getQuantityString(rejected_combinations_s, rejectedPoints.size(),
                    rejectedPointsText);
            rejected = context.getString(R.string.format_add_comma, rejected);
            SpannableString rejectedSpannable = new SpannableString(rejected);
            rejectedSpannable.setSpan(new StyleSpan(Typeface.BOLD), 1, rejected.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            rejectedSpannable.setSpan(new ForegroundColorSpan(l_2.q1(context)), 1, rejected.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            text = TextUtils.concat(text, rejectedSpannable);
        }
        return text;
    }

    /**
     * Passes the call to the inner progress view, which holds the user bars.
     */
    public void setPlayerIsReady(String userId) {
        progressView.setPlayerIsReady(userId);
    }
}
