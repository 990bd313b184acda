/*
 * Builds a new ChatSceneAdapter around one GameClient, which the provider returns for a d_2 made
 * from EpsilonDependencyTokenA, and repeats the lookup on every call.
 */
package app.di

import app.chat.scene.ChatSceneAdapter
import game.client.GameClient
import xo.h_2
import zo.d_2
import zo.i_2
import zo.r_2

object EpsilonBundleProvider : (h_2<*>) -> ChatSceneAdapter {
  override fun invoke(provider: h_2<*>): ChatSceneAdapter {
    // The dependency is resolved by its generic type token.
    val gameClient = provider.e().b(
        d_2(r_2.d(EpsilonDependencyTokenA().a()) as i_2<GameClient>, GameClient::class.java),
        null,
    ) as GameClient
    return ChatSceneAdapter(gameClient)
  }
}
