/*
 * Creates a new BotGameStore from scope.a() on each call, using the player id held since
 * construction.
 */
package app.di

import game.scene.store.BotGameStore
import xo.h_2

class StringSingletonBinding(private val currentPlayerId: String): Function1<h_2<out Any>, BotGameStore> {
  override fun invoke(scope: h_2<out Any>): BotGameStore {
    return BotGameStore(scope.a(), currentPlayerId = currentPlayerId)
  }
}
