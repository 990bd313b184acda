/*
 * Hands injected code the player's cards by asking the GameComponent on each get();
 * ServerGameComponent returns the controller's hand field itself, not a copy.
 */
package app.game.feature.di.providers;

import com.zenvevan.data.models.table.cards.GameCard;
import app.game.feature.di.providers.component.GameComponent;

import javax.inject.Provider;

public class CardsProvider implements Provider<java.util.List<GameCard>> {
    public final GameComponent component;

    public CardsProvider(GameComponent component) {
        this.component = component;
    }

    @Override
    public java.util.List<GameCard> get() {
        return component.cards();
    }
}
