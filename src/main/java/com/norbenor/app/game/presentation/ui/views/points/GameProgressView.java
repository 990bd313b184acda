/*
 * A layout showing a player's total points with the current game's change, a progress bar toward a
 * target, and one user bar per player. setInfo drives the view: it formats the total and change,
 * sets the bar's maximum and progress, and rebuilds the user bars. It also refills usersInfoViews,
 * which setPlayerIsReady later searches by user id. GameProgressInfoView hands out this same list,
 * so it always reflects the latest setInfo call.
 */
package com.norbenor.app.game.presentation.ui.views.points;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.annimon.stream.Stream;
import com.norbenor.app.game.R;
import com.norbenor.app.game.data.models.game.player.points.game.GamePointsDetailsModel;
import com.norbenor.game.common.presentation.ui.views.users.UserInfoView;

import h.l.b.e.h0.l_2;

import java.util.ArrayList;
import java.util.List;

public class GameProgressView extends ConstraintLayout {

    public TextView allPointsTextView;
    public TextView currentPointsTextView;
    public LinearLayout userBarsContainer;
    public ProgressBar progressBar;

    /**
     * Holds the same bars as userBarsContainer in the same order; setInfo clears and refills both
     * together.
     */
    public List<UserInfoView> usersInfoViews;

    public GameProgressView(@NonNull Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        inflate(getContext(), getLayoutId(), this);
        allPointsTextView = findViewById(R.id.earnedAll_points_textView);
        currentPointsTextView = findViewById(R.id.earnedCurrent_points_textView);
        userBarsContainer = findViewById(R.id.userBars_container);
        progressBar = findViewById(R.id.gamePoints_progressBar);

        usersInfoViews = new ArrayList<>();
    }

    public int getLayoutId() {
        return R.layout.view_game_progress;
    }

    public List<UserInfoView> getUsersInfoViews() {
        return usersInfoViews;
    }

    public final UserInfoView createUserBar() {
        // The container is passed only for layout params and the bar is not attached, so the
        // caller must add it; the cast requires the layout root to be a UserInfoView.
        return (UserInfoView) LayoutInflater.from(getContext()).inflate(R.layout.partial_user_bar, userBarsContainer, false);
    }

    /**
     * The sign is written as a separate operator and the absolute value gets the styling. For
     * example, 120 and -15 give "120 - 15", with "15" bold, 1.2 times larger and coloured by
     * l_2.l1.
     */
    public final CharSequence formatPointsDelta(int pointsForAllGames, int pointsWithBonusesForCurrentGame) {
        if (pointsWithBonusesForCurrentGame != 0) {
            String delta = String.valueOf(Math.abs(pointsWithBonusesForCurrentGame));
            SpannableString deltaSpannable = new SpannableString(delta);
            deltaSpannable.setSpan(new ForegroundColorSpan(l_2.l1(getContext())), 0, delta.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            deltaSpannable.setSpan(new StyleSpan(Typeface.BOLD), 0, delta.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            deltaSpannable.setSpan(new RelativeSizeSpan(1.2f), 0, delta.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (pointsWithBonusesForCurrentGame > 0) {
                return TextUtils.concat(String.valueOf(pointsForAllGames), " + ", deltaSpannable);
            } else if (pointsWithBonusesForCurrentGame < 0) {
                return TextUtils.concat(String.valueOf(pointsForAllGames), " - ", deltaSpannable);
            }
        }
        // Reached only when the change is zero, since the branches above return for both positive
        // and negative values, e.g. 120 and 0 give "120".
        return String.valueOf(pointsForAllGames);
    }

    public void setInfo(GamePointsDetailsModel pointsDetails) {
        int earnedPointsAllGames = pointsDetails.getEarnedPointsAllGames();
        int earnedPointsCurrentGame = pointsDetails.getEarnedPointsWithBonusesCurrentGame();
        currentPointsTextView.setText(formatPointsDelta(earnedPointsAllGames, earnedPointsCurrentGame));
        // The maximum comes from getPoints and the progress is the total including the current
        // game, e.g. 80 + 15 = 95 of 100. ProgressBar clamps the value into its range.
        progressBar.setMax(pointsDetails.getPoints());
        progressBar.setProgressDrawable(l_2.R(getContext()));
        progressBar.setProgress(earnedPointsAllGames + earnedPointsCurrentGame);
        // Shows the same sum used for the progress, without the change split out.
        allPointsTextView.setText(String.valueOf(earnedPointsAllGames + earnedPointsCurrentGame));

        // Each call replaces the existing bars and list entries with playersCount new ones.
        userBarsContainer.removeAllViews();
        usersInfoViews.clear();
        // A player count of 0 leaves both the container and the list empty.
        for (int i = 0; i < pointsDetails.getPlayersCount(); i++) {
            UserInfoView userInfoView = createUserBar();
            userBarsContainer.addView(userInfoView);
            usersInfoViews.add(userInfoView);
        }
    }

    public void setPlayerIsReady(String userId) {
        // One bar is expected for the given user; if none is found, nothing changes.
        UserInfoView userInfo = Stream.of(usersInfoViews)
                .filter(infoView -> infoView.userId.equals(userId))
                .findFirst()
                .orElse(null);
        // Only a bar with avatarProgressEnabled has its attention stopped and its avatar progress
        // stopped; any other bar is left as it is.
        if (userInfo != null && userInfo.avatarProgressEnabled) {
            userInfo.stopAttention();
            userInfo.avatarProgress.stop(true);
        }
    }

}
