/*
 * Builds a GameProgressInfoView outside any activity. It calls the view's buildPointsText and
 * createBadgeView directly and places their results in pointsInfoTextView and badgesContainer,
 * then checks the text, its colouring and the badge image. The points hold one combination, a
 * rejected Terz worth 20.
 */
package com.norbenor.app.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;

import com.fennelio.logic.client.data.models.Badge;
import com.norbenor.app.game.data.models.game.player.points.player.PointsDetailsModel;
import com.norbenor.app.game.data.models.mapper.CombinationModelMapper;
import com.norbenor.app.game.presentation.ui.views.points.GameProgressInfoView;
import com.norbenor.app.game.shared.combinations.text.CombinationsTextFormatter;
import com.norbenor.game.common.data.models.table.mappers.GameCardModelMapper;
import com.norbenor.logic.data.models.player.state.ByteState;
import com.norbenor.mechanic.fennelio.data.models.core.player.points.PlayerPoints;
import com.norbenor.mechanic.fennelio.data.models.core.player.points.combinations.Combination;
import com.norbenor.mechanic.fennelio.data.models.core.player.points.combinations.CombinationType;
import com.norbenor.resources.data.providers.badges.BadgeDrawableProvider;
import com.zenvevan.data.models.table.cards.Suit;

import h.a.g.c.c.c.a.e;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

/** The points info view shows a model's points with its rejected combinations, and a player's badge. */
@RunWith(RobolectricTestRunner.class)
public class GameProgressInfoViewTest {

    @Test
    public void showsTheModelsPointsAndRejectedCombinations() {
        Context context = RuntimeEnvironment.getApplication();
        PlayerPoints points = new PlayerPoints();
        // A Terz worth 20, marked "REJECTED".
        points.addPoint(new Combination(CombinationType.TERZ, "REJECTED", 20, (byte) 1, Collections.emptyList()));
        GameProgressInfoView view = new GameProgressInfoView(context, null);

        // The details model takes the points with NOT_BYTE and HEART; the text is built from that
        // model together with the same points, a formatter and a mapper.
        view.pointsInfoTextView.setText(view.buildPointsText(context,
                new PointsDetailsModel(context, points, ByteState.NOT_BYTE, Suit.HEART, new e()), points,
                new CombinationsTextFormatter(context), new CombinationModelMapper(new GameCardModelMapper())));
        // An N_BYTE badge with the value 2, whose drawable comes from a provider handed over as a
        // lambda.
        view.badgesContainer.addView(view.createBadgeView(new Badge(Badge.BadgeType.N_BYTE, 2),
                () -> new BadgeDrawableProvider(context)));

        CharSequence text = view.pointsInfoTextView.getText();
        // The text starts with the points figure "0", followed by the rejected combination with
        // its name and value.
        assertEquals("0, rejected combination: Terz 20", text.toString());
        // Spans are searched from index 2 onward, after "0,", and exactly one foreground colour
        // span lies in that part.
        assertEquals(1, ((Spanned) text).getSpans(2, text.length(), ForegroundColorSpan.class).length);
        assertNotNull(((ImageView) view.badgesContainer.getChildAt(0)).getDrawable());
        // These calls create no user info views.
        assertEquals(0, view.getUsersInfoViews().size());
    }
}
