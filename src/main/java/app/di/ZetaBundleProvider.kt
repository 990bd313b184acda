/*
 * Wraps one GameClient in a new GameClientHolder on each call, after looking the client up from
 * the provider through ZetaDependencyTokenA and a d_2.
 */
package app.di

import app.players.scene.GameClientHolder
import game.client.GameClient
import xo.h_2
import zo.d_2
import zo.i_2
import zo.r_2

object ZetaBundleProvider : (h_2<*>) -> GameClientHolder {
  override fun invoke(provider: h_2<*>): GameClientHolder {
    // The dependency is resolved by its generic type token.
    val gameClient = provider.e().b(
        d_2(r_2.d(ZetaDependencyTokenA().a()) as i_2<GameClient>, GameClient::class.java),
        null,
    ) as GameClient
    return GameClientHolder(gameClient)
  }
}
