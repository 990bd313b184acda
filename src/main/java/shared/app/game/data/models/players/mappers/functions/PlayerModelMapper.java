package shared.app.game.data.models.players.mappers.functions;

import com.annimon.stream.function.Function;
import com.norbenor.mechanic.fennelio.data.models.core.player.FakePlayer;
import com.norbenor.mechanic.fennelio.data.models.core.player.FennelioPlayer;

/**
 * A player of a client's table as the saved table stores it: the client's table holds fake
 * players (their cards as the client sees them), so each player is taken as a FakePlayer.
 */
public class PlayerModelMapper implements Function<FennelioPlayer, FakePlayer> {

    public static final PlayerModelMapper INSTANCE = new PlayerModelMapper();

    @Override
    public FakePlayer apply(FennelioPlayer player) {
        return (FakePlayer) player;
    }
}
