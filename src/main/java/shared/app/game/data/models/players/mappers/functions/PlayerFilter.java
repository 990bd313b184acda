/*
 * Widens a restored fake player to the table's player type. The same object comes back, with no
 * copy, and null passes through as null.
 */
package shared.app.game.data.models.players.mappers.functions;

import com.annimon.stream.function.Function;
import com.norbenor.mechanic.fennelio.data.models.core.player.FakePlayer;
import com.norbenor.mechanic.fennelio.data.models.core.player.FennelioPlayer;

/**
 * A restored fake player as a player of the table.
 */
public class PlayerFilter implements Function<FakePlayer, FennelioPlayer> {

    /**
     * One shared instance serves every caller, since the function keeps no state.
     */
    public static final PlayerFilter INSTANCE = new PlayerFilter();

    @Override
    public FennelioPlayer apply(FakePlayer player) {
        return player;
    }
}
