/*
 * Feeds a GameProgressView a GamePointsDetailsModel with a target of 162 and one player's details,
 * then checks the total, the delta, the progress bar and the user bars. It calls setInfo a second
 * time with the same model to check that the user bars are replaced, not added to.
 */
package com.norbenor.app.game;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.norbenor.app.game.data.models.game.player.points.game.GamePointsDetailsModel;
import com.norbenor.app.game.data.models.game.player.points.player.PointsDetailsModel;
import com.norbenor.app.game.presentation.ui.views.points.GameProgressView;
import com.norbenor.logic.data.models.player.state.ByteState;
import com.norbenor.mechanic.fennelio.data.models.core.player.points.PlayerPoints;
import com.norbenor.mechanic.fennelio.data.models.core.player.points.combinations.Combination;
import com.norbenor.mechanic.fennelio.data.models.core.player.points.combinations.CombinationType;
import com.zenvevan.data.models.table.cards.Suit;

import h.a.g.c.c.c.a.e;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

/** The points view shows a model's points: the total, this game's delta, the bar and one user bar a player. */
@RunWith(RobolectricTestRunner.class)
public class GameProgressViewTest {

    @Test
    public void showsTheModelsPoints() {
        Context context = RuntimeEnvironment.getApplication();
        PlayerPoints points = new PlayerPoints();
        // 40 earned points, plus an accepted bonus of 20 below.
        points.earnedPoints = 40;
        points.addPoint(new Combination(CombinationType.BONUS_AFTER_PLAYER_BYTE, "ACCEPTED", 20, (byte) 0, Collections.emptyList()));
        GameProgressView view = new GameProgressView(context, null);

        // 162 is the target that becomes the bar's maximum; the list holds one player's details.
        GamePointsDetailsModel model = new GamePointsDetailsModel(162, Collections.singletonList(
                new PointsDetailsModel(context, points, ByteState.NOT_BYTE, Suit.HEART, new e())));
        view.setInfo(model);

        // 40 + 20 = 60: the total counts the earned points and the accepted combination.
        assertEquals("60", view.allPointsTextView.getText().toString());
        // The delta shows its two parts separately.
        assertEquals("40 + 20", view.currentPointsTextView.getText().toString());
        // The bar stands at 60 of a maximum of 162.
        assertEquals(60, view.progressBar.getProgress());
        assertEquals(162, view.progressBar.getMax());
        // One user bar for the one details model.
        assertEquals(1, view.usersInfoViews.size());

        // Shown again, the points keep one user bar a player.
        view.setInfo(model);
        // The container still holds one child, so setInfo replaces the old bars instead of adding
        // to them.
        assertEquals(1, view.userBarsContainer.getChildCount());
        assertEquals(1, view.usersInfoViews.size());
    }
}
