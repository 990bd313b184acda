package app.game.feature.presentation.ui.screens.scenes.table;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.LinearLayout;

import app.game.feature.Ids;
import app.game.feature.Layouts;
import app.game.feature.presentation.ui.screens.scenes.base.SceneFragment;
import app.mechanic.base.scenes.GameScene;
import app.mechanic.core.controller.GameMechanicController;

import com.norbenor.logic.data.models.player.GameUserInfo;
import com.norbenor.mechanic.fennelio.data.models.events.CardEventModel;
import com.zenvevan.data.models.table.cards.GameCard;

/**
 * The table scene's page: the cards put on the table, each with its player's name, and the
 * player's hand, a card put by a tap while the table is not locked. (The table and cards views are
 * not built yet: the cards are shown by their names.)
 */
public class TableFragment extends SceneFragment {
    /** Whether the table takes the player's moves. */
    public static class LockState {
        public boolean locked;

        public boolean isLocked() {
            return locked;
        }
    }

    public final LockState lockState = new LockState();

    @Override
    public int getSceneId() {
        return GameScene.TABLE;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(Layouts.fragment_game_table, container, false);
        GameMechanicController mechanic = mechanic();
        StringBuilder table = new StringBuilder();
        for (CardEventModel move : mechanic.table) {
            table.append(name(mechanic, move.getPlayerId())).append(": ").append(text(move.getCard())).append('\n');
        }
        ((TextView) view.findViewById(Ids.table_textView)).setText(table.toString().trim());
        LinearLayout hand = view.findViewById(Ids.hand_layout);
        for (GameCard card : mechanic.hand) {
            Button button = new Button(requireContext());
            button.setText(text(card));
            button.setOnClickListener(v -> {
                if (!lockState.isLocked()) {
                    mechanic.playCard(card);
                }
            });
            hand.addView(button);
        }
        return view;
    }

    private static String name(GameMechanicController mechanic, String playerId) {
        for (GameUserInfo player : mechanic.players) {
            if (player.getPlayerId().equals(playerId)) {
                return player.getName();
            }
        }
        return playerId;
    }

    public static String text(GameCard card) {
        return card.getName() + " " + card.getSuit();
    }
}
