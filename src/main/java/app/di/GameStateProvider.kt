/*
 * Resolves a PlayersViewModel from the given scope, keyed by GameStateTypeToken's a() result
 * together with the PlayersViewModel class, and casts the lookup result.
 */
package app.di

import players.PlayersViewModel
import xo.h_2

object GameStateProvider: Function1<h_2<out Any>, PlayersViewModel> {
  override fun invoke(provider: h_2<out Any>): PlayersViewModel {
    return provider.e().b(zo.d_2(zo.r_2.d(GameStateTypeToken().a()) as zo.i_2<PlayersViewModel>,players.PlayersViewModel::class.java), null) as PlayersViewModel
  }
}
